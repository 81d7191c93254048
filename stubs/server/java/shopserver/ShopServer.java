// Stands in for the app's backend at http://api.shop.example/ (net/Api.java): a small working replacement
// on 127.0.0.1:80 (JDK HttpServer + Gson), one handler per endpoint of net/RequestService.java, over an
// in-memory Store seeded from stubs/server/seed.json. Runs and tests map api.shop.example to 127.0.0.1
// with -Djdk.net.hosts.file=stubs/server/hosts.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShopServer {
    public static final String BASE = "http://api.shop.example";
    static final File DIR = new File("stubs/server");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static ShopServer running;

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final java.util.Set<String> failing = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply that is not JSON (images, videos). */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A business failure: answered with HTTP 200 and this code and message. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private ShopServer() throws Exception {
        store = Store.load(new File(DIR, "seed.json"));
        MemberApi.register(this);
        HomeApi.register(this);
        ProductApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        DiscoveryApi.register(this);
        FindApi.register(this);
        WalletApi.register(this);
        LiveApi.register(this);
        ImApi.register(this);
        GeoApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.createContext("/", this::serve);
        http.start();
    }

    public static synchronized ShopServer start() {
        if (running == null) {
            try {
                running = new ShopServer();
            } catch (Exception e) {
                throw new IllegalStateException("shop server failed to start", e);
            }
        }
        return running;
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("shop server on " + BASE + " (127.0.0.1:80)");
        Thread.currentThread().join();
    }

    /** The next request to this endpoint fails as a broken server would: HTTP 500, no body. */
    public void failNext(String name) {
        failing.add("/api/" + name);
    }

    void on(String name, Handler h) {
        handlers.put("/api/" + name, h);
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (failing.remove(path)) {
                ex.sendResponseHeaders(500, -1);
                return;
            }
            Object reply;
            if (path.startsWith("/media/")) {
                reply = media(path.substring(7));
            } else {
                Handler h = handlers.get(path);
                Req r = new Req(store, ex);
                try {
                    if (h == null) throw new Fail("404", "接口不存在");
                    synchronized (store) {
                        reply = h.handle(r);
                    }
                } catch (Fail f) {
                    reply = reply(f.code, f.getMessage());
                }
            }
            Raw raw = reply instanceof Raw ? (Raw) reply
                    : new Raw("application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.bytes.length == 0 ? 404 : 200, raw.bytes.length == 0 ? -1 : raw.bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** GET /media/KEY: an upload, a file of stubs/server/media, or (for .mp4) a few placeholder bytes. */
    private Raw media(String key) throws Exception {
        Store.Upload u;
        synchronized (store) {
            u = store.uploads.get(key);
        }
        if (u != null) return new Raw(u.contentType, u.bytes);
        File f = new File(DIR, "media/" + key);
        if (!key.contains("..") && f.isFile()) return new Raw(type(key), Files.readAllBytes(f.toPath()));
        if (key.endsWith(".mp4")) {
            byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '2'};
            return new Raw("video/mp4", ftyp);
        }
        return new Raw("text/plain", new byte[0]);
    }

    static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    // ---- reply helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> reply(String code, String message, Object... kv) {
        Map<String, Object> map = m("code", code, "message", message);
        map.putAll(m(kv));
        return map;
    }

    static Map<String, Object> ok(Object... kv) {
        return reply("200", "成功", kv);
    }

    static Fail fail(String message) {
        return new Fail("400", message);
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** An amount as the beans' numeric strings, e.g. "12.50". */
    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    /** An incoming request: query parameters (every parameter travels in the query), multipart files. */
    public static class Req {
        final Store st;
        final Map<String, String> q = new HashMap<>();
        final Map<String, Store.Upload> files = new HashMap<>();

        Req(Store st, HttpExchange ex) throws Exception {
            this.st = st;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) q.put(dec(pair.substring(0, i)), dec(pair.substring(i + 1)));
                }
            }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) {
                multipart(ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), readAll(ex));
            }
        }

        private static byte[] readAll(HttpExchange ex) throws Exception {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }

        /** Percent-decoding that keeps a literal '+' (OkHttp encodes '+' itself). */
        private static String dec(String s) throws Exception {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        }

        private void multipart(String boundary, byte[] body) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String delim = "--" + boundary;
            int at = text.indexOf(delim);
            while (at >= 0) {
                int start = at + delim.length() + 2;
                int next = text.indexOf("\r\n" + delim, start);
                if (next < 0) break;
                int headEnd = text.indexOf("\r\n\r\n", start);
                if (headEnd > 0 && headEnd < next) {
                    String head = text.substring(start, headEnd);
                    String name = attr(head, "name"), fileName = attr(head, "filename");
                    byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
                    if (name != null) files.put(name, new Store.Upload(fileName == null ? name : fileName, type(fileName == null ? "" : fileName), data));
                }
                at = next + 2;
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher mt = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return mt.find() ? new String(mt.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
        }

        /** A parameter, "" when absent. */
        public String p(String k) {
            String v = q.get(k);
            return v == null ? "" : v;
        }

        int num(String k, int dflt) {
            try {
                return Integer.parseInt(p(k).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** The member of the token; answers "请先登录" when there is none. */
        Store.Member member() {
            Store.Member mb = memberOrNull();
            if (mb == null) throw new Fail("401", "请先登录");
            return mb;
        }

        Store.Member memberOrNull() {
            String id = st.tokens.get(p("token"));
            return id == null ? null : st.member(id);
        }

        /** A Base64(JSON {"list":[...]}) parameter as its list of objects; empty when absent. */
        List<JsonObject> list(String k) {
            List<JsonObject> out = new ArrayList<>();
            if (p(k).isEmpty()) return out;
            try {
                String json = new String(Base64.getMimeDecoder().decode(p(k)), StandardCharsets.UTF_8);
                JsonElement e = new JsonParser().parse(json).getAsJsonObject().get("list");
                if (e != null) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
            } catch (RuntimeException e) {
                throw fail("参数格式错误");
            }
            return out;
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
