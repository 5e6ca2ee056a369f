// Stand-in for the photo-sharing service (its web host and its API host), and for the web
// translator's page that the app reads captions' translations from, used by the app's tests
// and start command. A JDK-only HTTP server on 127.0.0.1 that answers the paths the app requests,
// computed from the data set in stubs/server/data (dataset.json + media/). The app's HTTP clients
// rewrite scheme+host of both real hosts to baseUrl(), so both hosts share one path space here.
package servicestub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static servicestub.Json.obj;

public class ServiceStub {
    private static final Pattern FEED_BY_NAME = Pattern.compile("/api/v1/feed/user/([^/]+)/username");
    private static final Pattern FEED_BY_ID = Pattern.compile("/api/v1/feed/user/(\\d+)");
    private static final Pattern MEDIA = Pattern.compile("/media/([A-Za-z0-9._-]+)");
    private static final Pattern USER_INFO = Pattern.compile("/api/v1/users/(\\d+)/info");
    private static final Pattern POST_PAGE = Pattern.compile("/p/([A-Za-z0-9_-]+)");

    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, Object> data;
    private final Path mediaDir;
    private final long now;
    private final int loginStatus;
    private final Set<Long> following = new HashSet<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    /** One request: the stub's own base URL, whether a session cookie came, the query. */
    private record Req(String base, boolean login, Map<String, List<String>> q) {}

    private record Resp(int status, Object body) {}

    private ServiceStub(int port, Path dataDir) throws IOException {
        data = m(Json.parse(Files.readString(dataDir.resolve("dataset.json"))));
        mediaDir = dataDir.resolve("media");
        String n = System.getProperty("servicestub.now");
        // The clock is read once, so story times, their expiry and signed-link ends all derive
        // from this value and stories never age while the server runs.
        now = n != null ? Long.parseLong(n) : System.currentTimeMillis() / 1000;
        // Every request that needs a session and has none gets this one status, 400 unless the
        // servicestub.loginStatus property sets another.
        loginStatus = Integer.getInteger("servicestub.loginStatus", 400);
        // The followed users are read once from viewer.following; no route changes this set.
        for (Object id : l(m(data.get("viewer")).get("following"))) following.add(((Number) id).longValue());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Up to four exchanges run at once, which is why the request log is a synchronized list.
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "servicestub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the data dir from servicestub.data or stubs/server/data. */
    public static ServiceStub start(int port) {
        String p = System.getProperty("servicestub.data");
        return start(port, Paths.get(p != null ? p : "stubs/server/data"));
    }

    public static ServiceStub start(int port, Path dataDir) {
        try {
            return new ServiceStub(port, dataDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Requests served so far, as "GET /path?query [session] -> status". */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ServiceStub s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        String rawPath = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        boolean head = "HEAD".equals(ex.getRequestMethod());
        boolean login = hasSession(ex);
        int status;
        try {
            // Only GET and HEAD are answered; any other method gets 405 before routing.
            if (!head && !"GET".equals(ex.getRequestMethod())) {
                status = sendJson(ex, new Resp(405, fail("method not allowed")), false);
            } else {
                Matcher mm = MEDIA.matcher(rawPath);
                Map<String, List<String>> q = query(rawQuery);
                if (mm.matches()) {
                    // The oe expiry check applies to media paths only, and a media link without oe
                    // never expires.
                    status = expired(rawQuery) ? sendJson(ex, new Resp(403, fail("URL signature expired")), head)
                            : sendMedia(ex, mm.group(1), head);
                } else if (rawPath.equals("/") && q.getOrDefault("op", List.of()).contains("translate")) {
                    byte[] page = translatorPage(q).getBytes(StandardCharsets.UTF_8);
                    ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                    send(ex, 200, page, 0, page.length, head);
                    status = 200;
                } else {
                    InetSocketAddress local = ex.getLocalAddress();
                    // Links in answers are built from the address this request reached, so they
                    // point back at this server.
                    String base = "http://" + local.getAddress().getHostAddress() + ":" + local.getPort();
                    status = sendJson(ex, route(rawPath, new Req(base, login, query(rawQuery))), head);
                }
            }
        } catch (RuntimeException e) {
            // Any RuntimeException from routing, such as a missing numeric field in the data set,
            // becomes a 500 carrying the exception text.
            status = sendJson(ex, new Resp(500, fail(e.toString())), head);
        }
        log.add(ex.getRequestMethod() + " " + rawPath + (rawQuery != null ? "?" + rawQuery : "")
                + (login ? " [session]" : "") + " -> " + status);
    }

    private static boolean hasSession(HttpExchange ex) {
        for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String c : h.split(";")) {
                c = c.trim();
                // Any non-empty sessionid value counts as signed in; the value itself is never
                // checked, so every session is the same viewer.
                if (c.startsWith("sessionid=") && c.length() > "sessionid=".length()) return true;
            }
        return false;
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private static String first(Req r, String key) {
        List<String> v = r.q().get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static int sendJson(HttpExchange ex, Resp resp, boolean head) throws IOException {
        byte[] b = Json.write(resp.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, resp.status(), b, 0, b.length, head);
        return resp.status();
    }

    private int sendMedia(HttpExchange ex, String name, boolean head) throws IOException {
        Path f = mediaDir.resolve(name);
        if (!Files.isRegularFile(f)) return sendJson(ex, new Resp(404, fail("not found")), head);
        byte[] all = Files.readAllBytes(f);
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".m4a") ? "audio/mp4" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int from = 0, to = all.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        // A request for several ranges (with a comma) is ignored and the whole file comes back
        // with 200. For a 1000-byte file, bytes=-300 gives 700-999 and bytes=100- gives 100-999,
        // both with 206; a non-numeric bound sets from past the end, giving 416.
        if (range != null && range.startsWith("bytes=") && range.indexOf(',') < 0) {
            String[] p = range.substring(6).trim().split("-", 2);
            try {
                if (p[0].isEmpty()) from = Math.max(0, all.length - Integer.parseInt(p[1]));
                else {
                    from = Integer.parseInt(p[0]);
                    if (p.length > 1 && !p[1].isEmpty()) to = Math.min(to, Integer.parseInt(p[1]));
                }
            } catch (NumberFormatException e) {
                from = all.length;
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + all.length);
                send(ex, 416, new byte[0], 0, 0, head);
                return 416;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
        }
        send(ex, status, all, from, to - from + 1, head);
        return status;
    }

    private static void send(HttpExchange ex, int status, byte[] b, int off, int len, boolean head) throws IOException {
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(len));
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, len == 0 ? -1 : len);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b, off, len);
            }
        }
        ex.close();
    }

    // ---- Routes ----

    private Resp route(String rawPath, Req r) {
        String p = rawPath.length() > 1 && rawPath.endsWith("/") ? rawPath.substring(0, rawPath.length() - 1) : rawPath;
        switch (p) {
            case "/api/v1/users/web_profile_info": return webProfileInfo(r);
            case "/graphql/query": return graphql(r);
            default:
        }
        Matcher info = USER_INFO.matcher(p);
        if (info.matches()) return userInfo(Long.parseLong(info.group(1)), r);
        boolean needsLogin = p.equals("/web/search/topsearch") || p.startsWith("/api/v1/feed/") || p.equals("/api/v1/clips/music")
                || p.equals("/api/v1/clips/user") || POST_PAGE.matcher(p).matches();
        if (!needsLogin) return new Resp(404, fail("not found"));
        // The app maps HTTP 400 (ApiResultErrorListener) to ApiUnauthorized -> "LOGIN_REQUIRED".
        if (!r.login()) return new Resp(loginStatus, obj("message", "login_required", "status", "fail"));
        if (p.equals("/web/search/topsearch")) return topsearch(r);
        if (p.equals("/api/v1/feed/reels_media")) return reelsMedia(r);
        if (p.equals("/api/v1/feed/reels_tray")) return reelsTray(r);
        if (p.equals("/api/v1/clips/music")) return music(r);
        if (p.equals("/api/v1/clips/user")) return clips(r);
        Matcher page = POST_PAGE.matcher(p);
        if (page.matches()) return postPage(page.group(1), r);
        Matcher byName = FEED_BY_NAME.matcher(p), byId = FEED_BY_ID.matcher(p);
        if (byName.matches()) return feed(userByName(URLDecoder.decode(byName.group(1), StandardCharsets.UTF_8)), r);
        if (byId.matches()) return feed(userById(Long.parseLong(byId.group(1))), r);
        return new Resp(404, fail("not found"));
    }

    /** Users whose username or full name contains the query; parsed as users[].{position,user}. */
    private Resp topsearch(Req r) {
        String q = String.valueOf(first(r, "query")).toLowerCase().trim();
        List<Object> out = new ArrayList<>();
        // A missing query becomes the text null and is skipped like an empty one, so searching for
        // the literal word null finds nothing.
        if (!q.isEmpty() && !q.equals("null")) {
            for (Map<String, Object> u : users()) {
                if (!s(u, "username").toLowerCase().contains(q) && !s(u, "full_name").toLowerCase().contains(q)) continue;
                Map<String, Object> user = userSmall(u, r);
                user.put("latest_reel_media", latestReel(u, r));
                user.put("friendship_status", obj("following", follows(u, r)));
                out.add(obj("position", (long) out.size(), "user", user));
            }
        }
        return new Resp(200, obj("users", out, "status", "ok"));
    }

    /** A user's posts, newest first, `count` per page; max_id = id of the last item of the previous page. */
    private Resp feed(Map<String, Object> u, Req r) {
        if (u == null) return new Resp(404, fail("User not found"));
        if (!canSee(u, r)) return new Resp(403, fail("Not authorized to view user"));
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Object o : l(u.get("posts"))) posts.add(m(o));
        posts.sort(Comparator.comparingLong((Map<String, Object> x) -> n(x, "taken_at")).reversed());
        int count = 12;
        try {
            // count is clamped to 1..50 (100 gives 50, 0 gives 1); a non-number keeps the default
            // 12.
            if (first(r, "count") != null) count = Math.max(1, Math.min(50, Integer.parseInt(first(r, "count"))));
        } catch (NumberFormatException ignored) {
        }
        int start = 0;
        String maxId = first(r, "max_id");
        if (maxId != null) {
            // An unknown max_id starts past the end, giving an empty page with more_available
            // false rather than an error.
            start = posts.size();
            for (int k = 0; k < posts.size(); k++) if (s(posts.get(k), "pk").equals(maxId)) start = k + 1;
        }
        int end = Math.min(posts.size(), start + count);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> p : posts.subList(start, end)) items.add(feedItem(p, r));
        boolean more = end < posts.size();
        Map<String, Object> body = obj("items", items, "num_results", (long) items.size(), "more_available", more);
        if (more) body.put("next_max_id", s(posts.get(end - 1), "pk"));
        body.put("status", "ok");
        return new Resp(200, body);
    }

    private Map<String, Object> feedItem(Map<String, Object> p, Req r) {
        long type = n(p, "media_type");
        Map<String, Object> it = obj("id", s(p, "pk"), "pk", n(p, "pk"), "code", s(p, "code"),
                "media_type", type, "taken_at", n(p, "taken_at"));
        if (type == 8) {
            List<Object> kids = new ArrayList<>();
            for (Object o : l(p.get("children"))) {
                Map<String, Object> c = m(o);
                Map<String, Object> k = obj("id", s(c, "pk"), "media_type", n(c, "media_type"),
                        "image_versions2", images(r, s(c, "image")));
                if (c.get("video") != null) k.put("video_versions", videos(r, s(c, "video")));
                kids.add(k);
            }
            it.put("carousel_media", kids);
        } else {
            it.put("image_versions2", images(r, s(p, "image")));
            if (type == 2) it.put("video_versions", videos(r, s(p, "video")));
        }
        String cap = s(p, "caption");
        it.put("caption", cap == null || cap.isEmpty() ? null : obj("text", cap));
        if (Boolean.TRUE.equals(p.get("reel"))) {
            it.put("product_type", "clips");
            it.put("play_count", p.get("play_count"));
        }
        return it;
    }

    /**
     * A user's reels (posts marked reel), newest first: items[].media, page_size per page;
     * paging_info.max_id = pk of the last reel of the page when more follow.
     */
    private Resp clips(Req r) {
        Map<String, Object> u;
        try {
            // A missing or non-numeric target_user_id finds no user and answers 404.
            u = userById(Long.parseLong(String.valueOf(first(r, "target_user_id"))));
        } catch (NumberFormatException e) {
            u = null;
        }
        if (u == null) return new Resp(404, fail("User not found"));
        if (!canSee(u, r)) return new Resp(403, fail("Not authorized to view user"));
        List<Map<String, Object>> reels = new ArrayList<>();
        for (Object o : l(u.get("posts"))) if (Boolean.TRUE.equals(m(o).get("reel"))) reels.add(m(o));
        reels.sort(Comparator.comparingLong((Map<String, Object> x) -> n(x, "taken_at")).reversed());
        int size = 12;
        try {
            if (first(r, "page_size") != null) size = Math.max(1, Math.min(50, Integer.parseInt(first(r, "page_size"))));
        } catch (NumberFormatException ignored) {
        }
        int start = 0;
        String maxId = first(r, "max_id");
        if (maxId != null) {
            start = reels.size();
            for (int k = 0; k < reels.size(); k++) if (s(reels.get(k), "pk").equals(maxId)) start = k + 1;
        }
        int end = Math.min(reels.size(), start + size);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> p : reels.subList(start, end)) items.add(obj("media", feedItem(p, r)));
        boolean more = end < reels.size();
        Map<String, Object> paging = obj("more_available", more);
        if (more) paging.put("max_id", s(reels.get(end - 1), "pk"));
        return new Resp(200, obj("items", items, "paging_info", paging, "status", "ok"));
    }

    /** The post page's JSON form (?__a=1): data.shortcode_media, as the graphql query answers it. */
    private Resp postPage(String code, Req r) {
        for (Map<String, Object> u : users())
            for (Object o : l(u.get("posts")))
                if (code.equals(s(m(o), "code")) && canSee(u, r))
                    return new Resp(200, obj("data", obj("shortcode_media", shortcodeMedia(u, m(o), r)), "status", "ok"));
        return new Resp(404, fail("not found"));
    }

    /** reels[<key>] for each reel_ids value: a user id (current stories) or "highlight:<id>". */
    private Resp reelsMedia(Req r) {
        Map<String, Object> reels = new LinkedHashMap<>();
        List<Object> list = new ArrayList<>();
        for (String v : r.q().getOrDefault("reel_ids", List.of()))
            for (String id : v.split(",")) {
                id = id.trim();
                Map<String, Object> reel = null;
                if (id.startsWith("highlight:")) {
                    for (Map<String, Object> u : users())
                        for (Object h : l(u.get("highlights")))
                            if (("highlight:" + s(m(h), "id")).equals(id) && canSee(u, r)) reel = highlightReel(u, m(h), r);
                } else if (id.matches("\\d+")) {
                    Map<String, Object> u = userById(Long.parseLong(id));
                    if (u != null && latestReel(u, r) > 0) reel = storyReel(u, r);
                }
                // A repeated id is answered once, in the order of its first appearance.
                if (reel != null && !reels.containsKey(id)) {
                    reels.put(id, reel);
                    list.add(reel);
                }
            }
        return new Resp(200, obj("reels", reels, "reels_media", list, "status", "ok"));
    }

    /** Followed users that have stories, newest first; parsed as tray[]. Path not readable in the app code. */
    private Resp reelsTray(Req r) {
        List<Map<String, Object>> us = new ArrayList<>();
        for (Map<String, Object> u : users()) if (follows(u, r) && latestReel(u, r) > 0) us.add(u);
        us.sort(Comparator.comparingLong((Map<String, Object> u) -> latestReel(u, r)).reversed());
        List<Object> tray = new ArrayList<>();
        for (Map<String, Object> u : us)
            tray.add(obj("id", n(u, "pk"), "ranked_position", (long) tray.size() + 1,
                    "media_count", (long) l(u.get("stories")).size(), "latest_reel_media", latestReel(u, r),
                    "expiring_at", latestReel(u, r) + 86400, "user", userSmall(u, r)));
        return new Resp(200, obj("tray", tray, "status", "ok"));
    }

    /** Public: data.user with profile pictures and highlight covers (edge_highlight_reels). */
    private Resp webProfileInfo(Req r) {
        Map<String, Object> u = userByName(String.valueOf(first(r, "username")));
        if (u == null) return new Resp(404, fail("User not found"));
        return new Resp(200, obj("data", obj("user", profile(u, r)), "status", "ok"));
    }

    private Map<String, Object> profile(Map<String, Object> u, Req r) {
        Map<String, Object> user = userSmall(u, r);
        user.put("id", s(u, "pk"));
        user.put("profile_pic_url_hd", signed(url(r, s(u, "pic"))));
        List<Object> edges = new ArrayList<>();
        if (canSee(u, r))
            for (Object o : l(u.get("highlights"))) {
                Map<String, Object> h = m(o);
                edges.add(obj("node", obj("id", s(h, "id"), "title", s(h, "title"),
                        "cover_media_cropped_thumbnail", obj("url", url(r, s(h, "cover"))))));
            }
        user.put("edge_highlight_reels", obj("count", (long) edges.size(), "edges", edges));
        return user;
    }

    /** Public: variables {"shortcode":..} -> data.shortcode_media (null when unknown or private and not followed). */
    private Resp graphql(Req r) {
        Map<String, Object> vars;
        try {
            vars = m(Json.parse(String.valueOf(first(r, "variables"))));
        } catch (RuntimeException e) {
            return new Resp(400, fail("invalid variables"));
        }
        if (vars.get("shortcode") != null) {
            String code = String.valueOf(vars.get("shortcode"));
            for (Map<String, Object> u : users())
                for (Object o : l(u.get("posts")))
                    if (code.equals(s(m(o), "code")) && canSee(u, r))
                        return new Resp(200, obj("data", obj("shortcode_media", shortcodeMedia(u, m(o), r)), "status", "ok"));
            // An unknown shortcode, or one on a private account the viewer does not follow,
            // answers 200 with a null shortcode_media rather than 404.
            return new Resp(200, obj("data", obj("shortcode_media", null), "status", "ok"));
        }
        return new Resp(400, fail("unknown query"));
    }

    private Map<String, Object> shortcodeMedia(Map<String, Object> u, Map<String, Object> p, Req r) {
        long type = n(p, "media_type");
        String cap = s(p, "caption");
        Map<String, Object> sm = obj("__typename", type == 8 ? "GraphSidecar" : type == 2 ? "GraphVideo" : "GraphImage",
                "id", s(p, "pk"), "shortcode", s(p, "code"), "is_video", type == 2,
                "taken_at_timestamp", n(p, "taken_at"), "display_url", url(r, s(p, "image")),
                "owner", obj("id", s(u, "pk"), "username", s(u, "username")),
                "edge_media_to_caption", obj("edges", cap == null || cap.isEmpty() ? List.of()
                        : List.of(obj("node", obj("text", cap)))));
        if (type == 2) sm.put("video_url", url(r, s(p, "video")));
        if (type == 8) {
            List<Object> edges = new ArrayList<>();
            for (Object o : l(p.get("children"))) {
                Map<String, Object> c = m(o);
                boolean video = n(c, "media_type") == 2;
                Map<String, Object> node = obj("__typename", video ? "GraphVideo" : "GraphImage", "id", s(c, "pk"),
                        "display_url", url(r, s(c, "image")), "is_video", video);
                if (video) node.put("video_url", url(r, s(c, "video")));
                edges.add(obj("node", node));
            }
            sm.put("edge_sidecar_to_children", obj("edges", edges));
        }
        return sm;
    }

    /** Music info by id: the first query value that names a known music id. */
    private Resp music(Req r) {
        // Every query value under any parameter name is tried in order, so the parameter's name
        // does not matter.
        for (List<String> vs : r.q().values())
            for (String v : vs)
                for (Object o : l(data.get("music")))
                    if (s(m(o), "id").equals(v)) {
                        Map<String, Object> info = musicInfo(m(o), r);
                        info.put("status", "ok");
                        return new Resp(200, info);
                    }
        return new Resp(404, fail("music not found"));
    }

    // ---- The web translator (its host is pointed here too) ----

    /**
     * The translator's page for ?sl=..&tl=<language>&text=<text>&op=translate: the text put into the
     * language word by word with the data set's dictionary for tl, each line of the result in a
     * result span (jsname="W297wb") ending with its line break, as the page the app reads holds it.
     */
    private String translatorPage(Map<String, List<String>> q) {
        List<String> tl = q.getOrDefault("tl", List.of()), text = q.getOrDefault("text", List.of());
        Map<String, Object> dicts = data.get("translator") == null ? Map.of() : m(data.get("translator"));
        Map<String, Object> dict = tl.isEmpty() || dicts.get(tl.get(0)) == null ? Map.of() : m(dicts.get(tl.get(0)));
        // The -1 limit keeps trailing empty lines, so each input line, empty ones included, yields
        // one span.
        String[] lines = (text.isEmpty() ? "" : text.get(0)).split("\n", -1);
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><title>Translate</title></head><body><div class=\"result\">");
        for (int i = 0; i < lines.length; i++) {
            Matcher w = Pattern.compile("\\p{L}+").matcher(lines[i]);
            StringBuilder line = new StringBuilder();
            while (w.find()) {
                String word = w.group();
                Object found = dict.get(word.toLowerCase(java.util.Locale.ROOT));
                String t = found == null ? word : String.valueOf(found);
                // Only the first letter's case carries over: with hello mapped to hola, Hello
                // world gives Hola world and HELLO gives Hola; unknown words stay unchanged.
                if (Character.isUpperCase(word.charAt(0)) && !t.isEmpty()) t = Character.toUpperCase(t.charAt(0)) + t.substring(1);
                w.appendReplacement(line, Matcher.quoteReplacement(t));
            }
            w.appendTail(line);
            String escaped = line.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            page.append("<span jsname=\"W297wb\">").append(escaped).append(i < lines.length - 1 ? "\n" : "").append("</span>");
        }
        return page.append("</div></body></html>").toString();
    }

    // ---- Shapes shared by the routes ----

    private Map<String, Object> storyReel(Map<String, Object> u, Req r) {
        List<Object> items = new ArrayList<>();
        for (Object o : l(u.get("stories"))) {
            Map<String, Object> st = m(o);
            // A story's time is now minus its age_s, so an age of 3600 gives a story taken an hour
            // before start-up that expires 23 hours after it.
            long t = now - n(st, "age_s");
            Map<String, Object> it = item(st, u, t, r);
            it.put("expiring_at", t + 86400);
            stickers(it, st, u, r);
            items.add(it);
        }
        long latest = latestReel(u, r);
        return obj("id", s(u, "pk"), "latest_reel_media", latest, "expiring_at", latest + 86400,
                "media_count", (long) items.size(), "user", userSmall(u, r), "items", items);
    }

    /** A story or highlight item's music, mentions and stickers from its data set entry. */
    private void stickers(Map<String, Object> it, Map<String, Object> st, Map<String, Object> u, Req r) {
        if (st.get("music_id") != null)
            for (Object mu : l(data.get("music")))
                if (s(m(mu), "id").equals(s(st, "music_id"))) it.put("story_music_stickers", List.of(musicInfo(m(mu), r)));
        // The users the story mentions (usernames in the data set), each as the service names a user
        if (st.get("mentions") != null) {
            List<Object> mentions = new ArrayList<>();
            for (Object name : l(st.get("mentions"))) mentions.add(obj("user", userSmall(userByName(String.valueOf(name)), r)));
            it.put("reel_mentions", mentions);
        }
        // Its stickers: a post of the owner's (by code), a link, a location, hashtags
        if (st.get("shared_post") != null)
            for (Object p : l(u.get("posts")))
                if (s(m(p), "code").equals(s(st, "shared_post")))
                    it.put("story_feed_media", List.of(obj("media_id", s(m(p), "pk") + "_" + s(u, "pk"), "media_code", s(m(p), "code"))));
        if (st.get("link") != null) it.put("story_link_stickers", List.of(obj("story_link", st.get("link"))));
        if (st.get("location") != null) it.put("story_locations", List.of(obj("location", st.get("location"))));
        if (st.get("hashtags") != null) {
            List<Object> tags = new ArrayList<>();
            for (Object tag : l(st.get("hashtags"))) tags.add(obj("hashtag", obj("name", tag)));
            it.put("story_hashtags", tags);
        }
    }

    private Map<String, Object> highlightReel(Map<String, Object> u, Map<String, Object> h, Req r) {
        List<Object> items = new ArrayList<>();
        for (Object o : l(h.get("items"))) {
            Map<String, Object> it = item(m(o), u, n(m(o), "taken_at"), r);
            stickers(it, m(o), u, r);
            items.add(it);
        }
        return obj("id", "highlight:" + s(h, "id"), "title", s(h, "title"), "media_count", (long) items.size(),
                "user", userSmall(u, r), "items", items);
    }

    private Map<String, Object> item(Map<String, Object> x, Map<String, Object> owner, long takenAt, Req r) {
        long type = n(x, "media_type");
        Map<String, Object> it = obj("pk", n(x, "pk"), "id", s(x, "pk") + "_" + s(owner, "pk"), "taken_at", takenAt,
                "media_type", type, "image_versions2", images(r, s(x, "image")));
        if (type == 2) it.put("video_versions", videos(r, s(x, "video")));
        return it;
    }

    /** Field names follow the app's music models (the music sticker/clips answer classes are not in the code). */
    private Map<String, Object> musicInfo(Map<String, Object> mu, Req r) {
        return obj("musicId", s(mu, "id"), "musicName", s(mu, "title"), "artistName", s(mu, "artist"),
                "artistIgLink", s(mu, "artist_username"), "artistProfile", url(r, s(mu, "artist_pic")),
                "artistIgProfile", "https://www.instagram.com/" + s(mu, "artist_username") + "/",
                "musicUrl", url(r, s(mu, "audio")), "musicThumbnail", url(r, s(mu, "cover")),
                "musicIdForThumbnail", s(mu, "id"), "isVerified", Boolean.TRUE.equals(mu.get("is_verified")));
    }

    private Map<String, Object> userSmall(Map<String, Object> u, Req r) {
        return obj("pk", n(u, "pk"), "username", s(u, "username"), "full_name", s(u, "full_name"),
                "profile_pic_url", url(r, s(u, "pic")), "is_private", Boolean.TRUE.equals(u.get("is_private")),
                "is_verified", Boolean.TRUE.equals(u.get("is_verified")));
    }

    private static Map<String, Object> images(Req r, String file) {
        return obj("candidates", List.of(obj("url", url(r, file))));
    }

    private static List<Object> videos(Req r, String file) {
        return List.of(obj("url", url(r, file)));
    }

    private static String url(Req r, String file) { return r.base() + "/media/" + file; }

    private static Map<String, Object> fail(String message) { return obj("message", message, "status", "fail"); }

    private boolean follows(Map<String, Object> u, Req r) { return r.login() && following.contains(n(u, "pk")); }

    private boolean canSee(Map<String, Object> u, Req r) { return !Boolean.TRUE.equals(u.get("is_private")) || follows(u, r); }

    /** taken_at of the newest current story, 0 when there is none (or the user is private and not followed). */
    private long latestReel(Map<String, Object> u, Req r) {
        long latest = 0;
        // With now at 1000 and stories aged 50 and 300, the result is 950.
        if (canSee(u, r)) for (Object o : l(u.get("stories"))) latest = Math.max(latest, now - n(m(o), "age_s"));
        return latest;
    }

    // ---- Data access ----

    private List<Map<String, Object>> users() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : l(data.get("users"))) out.add(m(o));
        return out;
    }

    private Map<String, Object> userByName(String name) {
        for (Map<String, Object> u : users()) if (s(u, "username").equalsIgnoreCase(name)) return u;
        return null;
    }

    private Map<String, Object> userById(long id) {
        for (Map<String, Object> u : users()) if (n(u, "pk") == id) return u;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> m(Object o) { return (Map<String, Object>) o; }

    @SuppressWarnings("unchecked")
    private static List<Object> l(Object o) { return o == null ? List.of() : (List<Object>) o; }

    private static long n(Map<String, Object> x, String k) {
        Object v = x.get(k);
        return v instanceof Number ? ((Number) v).longValue() : Long.parseLong(String.valueOf(v));
    }

    private static String s(Map<String, Object> x, String k) {
        Object v = x.get(k);
        return v == null ? null : String.valueOf(v);
    }

    // ---- The signed-in user's info ----

    /** users/{id}/info -> {"user": ...}: needs a session; 404 for an unknown id. */
    private Resp userInfo(long id, Req r) {
        if (!r.login()) return new Resp(loginStatus, obj("message", "login_required", "status", "fail"));
        Map<String, Object> u = userById(id);
        if (u == null) return new Resp(404, fail("User not found"));
        Map<String, Object> user = userSmall(u, r);
        user.put("pk", u.get("pk"));
        return new Resp(200, obj("user", user, "status", "ok"));
    }

    // ---- Signed profile-picture links ----

    /** A profile-picture link as the service's CDN gives it: valid for three days (oe = its end, hex epoch seconds). */
    private String signed(String url) {
        // The end is the start time plus 259200 seconds in lowercase hex without a prefix; since
        // the clock is fixed, these links never expire during a run.
        return url + "?oe=" + Long.toHexString(now + 3 * 24 * 3600);
    }

    /** A media link whose oe has passed answers 403, as the CDN does once a link's signature expires. */
    private boolean expired(String rawQuery) {
        List<String> oe = query(rawQuery).get("oe");
        if (oe == null || oe.isEmpty()) return false;
        try {
            // An oe value that is not hex counts as expired and answers 403.
            return Long.parseLong(oe.get(0), 16) < now;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
