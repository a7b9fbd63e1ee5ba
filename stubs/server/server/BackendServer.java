// Stand-in for the app's unreachable HTTP backend: a small working replacement on
// 127.0.0.1 (JDK HttpServer + Gson). API under /public/index.php/api/, files under /public/,
// the third-party sign-in stand-ins at the root. State lives in memory (see Store).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    static final String API = "/public/index.php/api/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String[] PROPERTIES = {"yanduoduo.server", "yanduoduo.qq", "yanduoduo.weibo", "yanduoduo.weixin"};

    interface Handler { Object handle(Req r, Store s) throws Exception; }

    static class Req {
        String method, path;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        boolean has(String k) { return p.containsKey(k); }
    }

    /** A non-JSON reply: an HTML page or a file. */
    static class Page {
        final int status; final String type; final byte[] body;
        Page(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Page html(String html) { return new Page(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)); }
    }

    static final Map<String, Handler> routes = new HashMap<>();
    static Store store;
    private static String root;

    /**
     * Starts the replacement on 127.0.0.1 (port 0 = any free port) and returns its root
     * "http://127.0.0.1:PORT". Later calls return the running server's root. It also sets the
     * system properties yanduoduo.server/.qq/.weibo/.weixin to that root;
     * Url reads them once, when it is first loaded, so start the server before that.
     */
    public static synchronized String start(int port) {
        if (root != null) return root;
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            String r = "http://127.0.0.1:" + http.getAddress().getPort();
            store = new Store(Store.readSeed(), r);
            UserApi.routes();
            ShowApi.routes();
            OrderApi.routes();
            Pages.routes();
            http.createContext("/", BackendServer::serve);
            http.setExecutor(Executors.newFixedThreadPool(4, task -> {
                Thread t = new Thread(task, "backend-replacement");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes its daemon flag from the thread that starts the server.
            Thread starter = new Thread(http::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            for (String k : PROPERTIES) System.setProperty(k, r);
            root = r;
            return r;
        } catch (Exception e) {
            throw new RuntimeException("backend replacement failed to start", e);
        }
    }

    /** Runs the replacement alone: java -cp ... server.BackendServer [port] (default 8080). */
    public static void main(String[] args) throws Exception {
        String r = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[server] backend replacement at " + r + "  (API " + r + API + ")");
        System.out.println("[server] run the app with -Dyanduoduo.server=" + r + " -Dyanduoduo.qq=" + r
                + " -Dyanduoduo.weibo=" + r + " -Dyanduoduo.weixin=" + r);
        Thread.currentThread().join();
    }

    /** The code last sent by SMS to mobile and not used yet (null if none): what that phone received. */
    public static String sms(String mobile) {
        synchronized (store) { Store.Sms s = store.sms.get(mobile); return s == null ? null : s.code; }
    }

    static void route(String path, Handler h) { routes.put(path, h); }

    static void api(String path, Handler h) { routes.put(API + path, h); }

    // ---------- replies ----------
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String msg, Object data) { return m("code", 0, "msg", msg, "data", data); }

    static Map<String, Object> fail(String msg) { return m("code", 1, "msg", msg); }

    // ---------- dispatch ----------
    private static void serve(HttpExchange ex) {
        try {
            Req r = parse(ex);
            Handler h = routes.get(r.path);
            Object out;
            if (h != null) {
                synchronized (store) { out = h.handle(r, store); }
            } else if (r.path.startsWith("/public/")) {
                synchronized (store) { out = file(r.path.substring("/public".length()), store); }
            } else {
                out = null;
            }
            if (out == null) out = new Page(404, "text/plain; charset=utf-8", ("not found: " + r.path).getBytes(StandardCharsets.UTF_8));
            Page page = out instanceof Page ? (Page) out
                    : new Page(200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            System.out.println("[server] " + r.method + " " + r.path + " " + r.p + (r.files.isEmpty() ? "" : " files=" + r.files.keySet())
                    + " -> " + page.status + (page.type.startsWith("application/json") ? " " + shorten(new String(page.body, StandardCharsets.UTF_8)) : ""));
            ex.getResponseHeaders().set("Content-Type", page.type);
            ex.sendResponseHeaders(page.status, page.body.length == 0 ? -1 : page.body.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(page.body); }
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

    private static String shorten(String s) { return s.length() > 300 ? s.substring(0, 300) + "..." : s; }

    private static Req parse(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r);
        }
        return r;
    }

    private static void form(String s, Req r) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            r.p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int i = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || i < 0) continue;
            String head = part.substring(0, i), value = part.substring(i + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = NAME.matcher(head);
            if (!name.find()) continue;
            byte[] raw = value.getBytes(StandardCharsets.ISO_8859_1);
            if (FILENAME.matcher(head).find()) r.files.put(name.group(1), raw);
            else r.p.put(name.group(1), new String(raw, StandardCharsets.UTF_8));
        }
    }

    // ---------- files under /public ----------
    private static final Map<String, byte[]> placeholders = new HashMap<>();

    /** An uploaded file, or a placeholder for a path the seed names; null otherwise. */
    static Page file(String path, Store s) throws Exception {
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        if (s.files.containsKey(path)) return new Page(200, type, s.files.get(path));
        if (!s.seedFiles.contains(path)) return null;
        String kind = path.split("/")[2];
        if (!path.endsWith(".png")) {
            // No real media: a few bytes naming what the file stands for.
            return new Page(200, type, ("placeholder " + kind + " file " + path).getBytes(StandardCharsets.UTF_8));
        }
        if (!placeholders.containsKey(kind)) placeholders.put(kind, png(colour(kind)));
        return new Page(200, type, placeholders.get(kind));
    }

    private static Color colour(String kind) {
        switch (kind) {
            case "poster": return new Color(0xC0392B);
            case "banner": return new Color(0x2980B9);
            case "type": return new Color(0x8E44AD);
            case "theatre": return new Color(0x16A085);
            case "news": return new Color(0xF39C12);
            case "video": return new Color(0x2C3E50);
            case "vip": return new Color(0xD4AC0D);
            case "third": return new Color(0x7F8C8D);
            default: return new Color(0x95A5A6);
        }
    }

    /** A small solid-colour PNG. */
    private static byte[] png(Color c) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
