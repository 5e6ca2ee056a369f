// Stand-in for the photo-sharing service used by the app's tests and start command: a tiny JSON
// reader/writer (JDK only) for ServiceStub. Objects are LinkedHashMap, arrays ArrayList, numbers
// Long or Double, plus String, Boolean and null.
package servicestub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private final String s;
    private int i;

    private Json(String s) { this.s = s; }

    static Object parse(String text) {
        Json p = new Json(text);
        Object v = p.value();
        if (p.ws() != text.length()) throw p.err("trailing text");
        return v;
    }

    /** An object from key/value pairs, in order: obj("a", 1, "b", list). */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static String write(Object o) {
        StringBuilder b = new StringBuilder();
        write(o, b);
        return b.toString();
    }

    private static void write(Object o, StringBuilder b) {
        if (o == null || o instanceof Number || o instanceof Boolean) b.append(o);
        else if (o instanceof Map || o instanceof List) {
            boolean map = o instanceof Map, first = true;
            b.append(map ? '{' : '[');
            for (Object e : map ? ((Map<?, ?>) o).entrySet() : (List<?>) o) {
                if (!first) b.append(',');
                first = false;
                if (map) {
                    quote(String.valueOf(((Map.Entry<?, ?>) e).getKey()), b);
                    b.append(':');
                    e = ((Map.Entry<?, ?>) e).getValue();
                }
                write(e, b);
            }
            b.append(map ? '}' : ']');
        } else quote(o.toString(), b);
    }

    private static void quote(String v, StringBuilder b) {
        b.append('"');
        for (char c : v.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        b.append('"');
    }

    private int ws() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        return i;
    }

    private IllegalArgumentException err(String what) { return new IllegalArgumentException("JSON: " + what + " at " + i); }

    private char next(String allowed) {
        ws();
        char c = i < s.length() ? s.charAt(i++) : 0;
        if (allowed.indexOf(c) < 0) throw err("one of " + allowed + " expected");
        return c;
    }

    private Object value() {
        if (ws() >= s.length()) throw err("end of text");
        char c = s.charAt(i);
        if (c == '{' || c == '[') {
            i++;
            boolean map = c == '{';
            Map<String, Object> m = new LinkedHashMap<>();
            List<Object> l = new ArrayList<>();
            ws();
            if (i < s.length() && s.charAt(i) == (map ? '}' : ']')) { i++; return map ? m : l; }
            while (true) {
                if (map) {
                    next("\"");
                    i--;
                    String k = string();
                    next(":");
                    // A repeated key keeps its last value, since LinkedHashMap.put replaces it in
                    // its first position.
                    m.put(k, value());
                } else l.add(value());
                if (next(map ? ",}" : ",]") != ',') return map ? m : l;
            }
        }
        if (c == '"') return string();
        for (String w : new String[] {"true", "false", "null"})
            if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
        int start = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
        String num = s.substring(start, i);
        if (num.isEmpty()) throw err("value expected");
        // Only a plain integer such as -42 becomes a Long; 1.5, 1e3 or 2.0 become Double, so
        // readers must accept both Number types.
        return num.matches("-?\\d+") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
    }

    private String string() {
        StringBuilder b = new StringBuilder();
        i++;
        for (char c; (c = s.charAt(i++)) != '"'; ) {
            if (c != '\\') { b.append(c); continue; }
            char e = s.charAt(i++);
            int k = "nrtbf".indexOf(e);
            if (k >= 0) b.append("\n\r\t\b\f".charAt(k));
            else if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
            else b.append(e);
        }
        return b.toString();
    }
}
