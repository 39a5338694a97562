// Stand-in for the app's backend: a small in-memory HTTP server answering the endpoints of
// com.selnelor.net.RetrofitService and the image upload path, for local runs and tests.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The stand-in server: parses each request (query, form, JSON or multipart), routes it by path to a
 * handler of {@link AuthApi}, {@link FeedApi}, {@link ShopApi}, {@link LiveApi} or {@link WalletApi}
 * and writes the answer as {@code {code, msg, data}} JSON. It also serves uploaded files and plain
 * one-colour placeholder images under {@code img/<name>.png}.
 */
public class StubServer {

    /** One endpoint: turns a request into the JSON answer. */
    interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    /** A parsed request: every scalar parameter (query, form, JSON body) in {@link #p}. */
    static class Req {
        String path;
        String method;
        String auth;
        final Map<String, String> p = new HashMap<>();
        JsonObject json = new JsonObject();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        byte[] body = new byte[0];

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    final Store store;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        store = new Store("http://localhost:" + http.getAddress().getPort() + "/", seedFile());
        AuthApi.register(this);
        FeedApi.register(this);
        ShopApi.register(this);
        LiveApi.register(this);
        WalletApi.register(this);
        http.createContext("/", this::serve);
    }

    /** Starts a server on the port (0 = a free one). */
    public static StubServer start(int port) {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            log("listening on " + s.getBaseUrl() + " (" + s.routes.size() + " routes)");
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot start on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public String getBaseUrl() {
        return store.base;
    }

    /** A copy of a table of the server's state ("items", "codes", "certifications"...), for a test to read. */
    public JsonArray rows(String table) {
        synchronized (store) {
            return store.table(table).deepCopy();
        }
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("selnelor.port", "8080"));
        start(port);
    }

    /** The seed file: system property selnelor.seed, else stubs/server/seed.json under the working directory. */
    private static File seedFile() {
        String path = System.getProperty("selnelor.seed", "stubs/server/seed.json");
        File f = new File(path);
        if (!f.isFile()) {
            throw new IllegalStateException("seed data not found: " + f.getAbsolutePath());
        }
        return f;
    }

    void on(String path, Handler h) {
        routes.put(trim(path), h);
    }

    static void log(String msg) {
        System.out.println("[stub-server] " + msg);
    }

    private static String trim(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = parse(ex);
            byte[] file = r.method.equals("GET") ? staticFile(r.path) : null;
            if (file != null) {
                send(ex, 200, r.path.endsWith(".png") ? "image/png" : "application/octet-stream", file);
                return;
            }
            if (r.path.startsWith("vod/") && !r.method.equals("GET")) {
                store.files.put(r.path, r.body);
                send(ex, 200, "application/json;charset=utf-8", bytes(GSON.toJson(ok(null))));
                return;
            }
            Handler h = routes.get(r.path);
            if (h == null) {
                send(ex, 404, "application/json;charset=utf-8", bytes(GSON.toJson(fail(404, "接口不存在: " + r.path))));
                return;
            }
            JsonElement answer;
            synchronized (store) {
                answer = h.handle(r);
            }
            send(ex, 200, "application/json;charset=utf-8", bytes(GSON.toJson(answer)));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", bytes(GSON.toJson(fail(500, "服务器错误: " + e))));
        }
    }

    private byte[] staticFile(String path) throws IOException {
        if (path.startsWith("img/") && path.endsWith(".png")) {
            return placeholder(path.substring(4, path.length() - 4));
        }
        return store.files.get(path);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = trim(ex.getRequestURI().getRawPath());
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        form(r, ex.getRequestURI().getRawQuery());
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            r.body = buf.toByteArray();
        }
        String rawType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String type = rawType.toLowerCase();
        if (type.contains("multipart/form-data")) {
            multipart(r, rawType.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim());
        } else if (type.contains("json") || (r.body.length > 0 && r.body[0] == '{')) {
            JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                r.json = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> en : r.json.entrySet()) {
                    if (en.getValue().isJsonPrimitive()) {
                        r.p.put(en.getKey(), en.getValue().getAsString());
                    }
                }
            }
        } else if (!r.path.startsWith("vod/")) {
            form(r, new String(r.body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void form(Req r, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            r.p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body; parts with a filename go to files (by field name), others to p. */
    private static void multipart(Req r, String boundary) {
        byte[] sep = bytes("--" + boundary);
        int at = indexOf(r.body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(r.body, sep, start);
            if (next < 0 || start >= r.body.length) {
                break;
            }
            int headEnd = indexOf(r.body, bytes("\r\n\r\n"), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(r.body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(r.body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                if (filename != null) {
                    r.files.put(name == null ? "file" : name, content);
                    r.p.put((name == null ? "file" : name) + ".filename", filename);
                } else if (name != null) {
                    r.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private final Map<String, byte[]> images = new HashMap<>();

    /** A 240x240 PNG of one colour: a named colour word in the name, else a colour hashed from it. */
    private byte[] placeholder(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            Color c = null;
            for (String word : name.toLowerCase().split("[^a-z]+")) {
                try {
                    c = (Color) Color.class.getField(word).get(null);
                    break;
                } catch (ReflectiveOperationException | IllegalArgumentException e) {
                    c = null;
                }
            }
            if (c == null) {
                c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
            }
            BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(c);
            g.fillRect(0, 0, 240, 240);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(name, png);
        }
        return png;
    }

    // ---- answer helpers shared by the handlers ----

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "请求成功");
        if (data != null) {
            o.add("data", json(data));
        }
        return o;
    }

    static JsonObject done(String msg) {
        JsonObject o = ok(null);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject fail(String msg) {
        return fail(201, msg);
    }

    /** Builds an object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object o : (List<?>) v) {
                a.add(json(o));
            }
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
