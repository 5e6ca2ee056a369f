// Writes the R class of each library package (the symbols of its R.txt, with the ids that aapt gave
// the app in target/android/R.txt), and adds R.navigation to the app's R (graphs are compiled from
// res/xml, since aapt 1 has no res/navigation). Called by prepare.sh:
//   java GenR.java APP_R_TXT OUT_DIR APP_PACKAGE APP_RES LIB_DIR...
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class GenR {
  public static void main(String[] args) throws IOException {
    // Each line of the app's R.txt is split into at most four fields: java type, resource type,
    // name and value. Only four-field lines are kept, so "int id title 0x7f0a0001" becomes key "id
    // title" and value "int 0x7f0a0001". An int[] value with spaces stays whole because the limit
    // is 4.
    Map<String, String> app = new HashMap<>();          // "type name" -> "javaType value"
    for (String line : Files.readAllLines(Paths.get(args[0]))) {
      String[] p = line.split(" ", 4);
      if (p.length == 4) app.put(p[1] + " " + p[2], p[0] + " " + p[3]);
    }
    Path out = Paths.get(args[1]);
    String appPkg = args[2];
    // Maps package to resource type to name to "javaType value". The TreeMaps keep the generated
    // classes and fields sorted. A package named by several LIB_DIRs merges into one R class.
    Map<String, TreeMap<String, TreeMap<String, String>>> byPkg = new TreeMap<>();
    List<String> missing = new ArrayList<>();
    Pattern pkgAttr = Pattern.compile("package=\"([^\"]+)\"");
    // Library dirs start at args[4]. A dir is skipped if it lacks R.txt or a manifest, if the
    // manifest has no package attribute, or if the package is the app's own, whose R.java is only
    // extended below.
    for (int i = 4; i < args.length; i++) {
      Path dir = Paths.get(args[i]);
      Path rtxt = dir.resolve("R.txt"), manifest = dir.resolve("AndroidManifest.xml");
      if (!Files.exists(rtxt) || !Files.exists(manifest)) continue;
      Matcher m = pkgAttr.matcher(Files.readString(manifest));
      if (!m.find() || m.group(1).equals(appPkg)) continue;
      TreeMap<String, TreeMap<String, String>> types = byPkg.computeIfAbsent(m.group(1), k -> new TreeMap<>());
      for (String line : Files.readAllLines(rtxt)) {
        String[] p = line.split(" ", 4);
        // Only the type and name of a library line are used; the id always comes from the app
        // table. A symbol the app lacks goes into the missing list instead of R.java.
        if (p.length < 3) continue;
        String v = app.get(p[1] + " " + p[2]);
        if (v == null) { missing.add(m.group(1) + " " + p[1] + " " + p[2]); continue; }
        types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], v);
      }
    }
    for (var e : byPkg.entrySet()) {
      StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      for (var t : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (var f : t.getValue().entrySet()) {
          String[] tv = f.getValue().split(" ", 2);
          // An int[] value has its braces stripped and put back with single spaces, so "{0x1,0x2}"
          // is written as "{ 0x1,0x2 }". Other values are copied unchanged.
          String val = tv[0].equals("int[]") ? "{ " + tv[1].replaceAll("[{}]", "").trim() + " }" : tv[1];
          sb.append("    public static ").append(tv[0]).append(' ').append(f.getKey()).append(" = ").append(val).append(";\n");
        }
        sb.append("  }\n");
      }
      // The package becomes a path, so a.b.c is written to OUT_DIR/a/b/c/R.java.
      Path file = out.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(file.getParent());
      Files.writeString(file, sb.append("}\n"));
    }
    // genr-missing.txt sits next to APP_R_TXT and is rewritten on each run, even when the list is
    // empty.
    Files.write(Paths.get(args[0]).resolveSibling("genr-missing.txt"), missing);
    // R.navigation.<graph> = R.xml.<graph>
    Path nav = Paths.get(args[3], "navigation");
    // Each file in APP_RES/navigation must also exist in the app's R.txt as an xml symbol of the
    // same name, since its id is taken from that entry.
    if (Files.isDirectory(nav)) {
      Path appR = out.resolve(appPkg.replace('.', '/')).resolve("R.java");
      StringBuilder sb = new StringBuilder("    public static final class navigation {\n");
      try (var files = Files.list(nav)) {
        // Sorting the listing keeps the order of the navigation fields the same from run to run.
        for (Path f : (Iterable<Path>) files.sorted()::iterator) {
          String name = f.getFileName().toString().replaceAll("\\.xml$", "");
          sb.append("        public static final int ").append(name).append(" = ")
            .append(app.get("xml " + name).split(" ", 2)[1]).append(";\n");
        }
      }
      String r = Files.readString(appR);
      // The text is cut at the last closing brace, which ends the R class, and the navigation
      // class is inserted before a new brace. This needs the R.java that aapt wrote; running the
      // step again would add a second navigation class.
      int end = r.lastIndexOf('}');
      Files.writeString(appR, r.substring(0, end) + sb + "    }\n}\n");
    }
  }
}
