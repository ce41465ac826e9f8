// Backend replacement (stand-in for the app's servers): one JDK HTTP server on 127.0.0.1 at 4012 (app API), 4005 (verifyToken) and 4009 (web pages).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Start in-process with {@link #start()} (idempotent), or standalone with {@link #main}. The seed data is the
 * class path resource /server-data.json, else the file named by -Dstub.data, else stubs/server/data/server-data.json.
 * URLs in answers use host -Dstub.host (default 127.0.0.1). -Dstub.log=true prints one line per request.
 * When the ports are already held by a running replacement (another class loader's copy, or run.sh), start() attaches
 * to it and the static test hooks go through its /__test/ routes.
 */
public final class StubServer {
    public static final int API_PORT = 4012, TOKEN_PORT = 4005, WEB_PORT = 4009;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private static StubServer running;

    final Store store;   // null when attached to a replacement running elsewhere
    final String apiBase, webBase;
    private final boolean log;
    private final List<HttpServer> servers = new ArrayList<>();
    private final ExecutorService pool;
    private final Map<String, byte[]> imageCache = new ConcurrentHashMap<>();
    private final Map<String, byte[]> fileCache = new ConcurrentHashMap<>();
    private final AtomicInteger answering = new AtomicInteger();
    private volatile boolean downloadsHeld;

    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A finished answer: status, content type and bytes. Routes may return this, a String (HTML) or anything Gson writes. */
    static final class Resp {
        final int code;
        final String type;
        final byte[] body;

        Resp(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("stub.data", args[0]);
        if (System.getProperty("stub.log") == null) System.setProperty("stub.log", "true");
        start();
        System.out.println("backend replacement on 127.0.0.1: " + API_PORT + " app API, " + TOKEN_PORT
                + " verifyToken, " + WEB_PORT + " web pages (Ctrl-C to stop)");
    }

    /** Starts the three listeners once; later calls return the running instance. */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer();
            } catch (java.net.BindException e) {
                running = attach(e);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    private static StubServer attach(java.net.BindException cause) {
        StubServer s = new StubServer(System.getProperty("stub.host", "127.0.0.1"));
        try {
            if ("stub".equals(s.control("__test/ping").get("server").getAsString())) return s;
        } catch (RuntimeException ignored) {
        }
        throw new UncheckedIOException(cause);
    }

    public static synchronized void stop() {
        if (running != null && running.store != null) {
            for (HttpServer s : running.servers) s.stop(0);
            running.pool.shutdownNow();
        }
        running = null;
    }

    /** The last phone code the server made for this phone (any purpose), or null. */
    public static String lastPhoneCode(String phone) {
        StubServer s = start();
        if (s.store == null) {
            JsonElement c = s.control("__test/code?phone=" + java.net.URLEncoder.encode(phone, StandardCharsets.UTF_8)).get("code");
            return c == null || c.isJsonNull() ? null : c.getAsString();
        }
        synchronized (s.store) {
            return s.store.lastCode.get(phone);
        }
    }

    /** Forgets every user, session, comment, claim, follow, ... ; the seed data stays. */
    public static void reset() {
        StubServer s = start();
        if (s.store == null) {
            s.control("__test/reset");
            return;
        }
        synchronized (s.store) {
            s.store.clear();
        }
    }

    /** Records that a user has played a game (as an install/open event of app/dms would). */
    public static void markPlayed(int uid, int gameId) {
        StubServer s = start();
        if (s.store == null) {
            s.control("__test/played?uid=" + uid + "&gameId=" + gameId);
            return;
        }
        synchronized (s.store) {
            s.store.markPlayed(uid, gameId);
        }
    }

    /** The analytics events app/dms has received, oldest first. */
    public static List<JsonObject> events() {
        StubServer s = start();
        if (s.store == null) {
            List<JsonObject> out = new ArrayList<>();
            s.control("__test/events").getAsJsonArray("events").forEach(e -> out.add(e.getAsJsonObject()));
            return out;
        }
        synchronized (s.store) {
            return new ArrayList<>(s.store.events);
        }
    }

    /** Whether app/dms answers an internal error (YHYZXX_110) instead of storing the event. */
    public static void setEventsDown(boolean down) {
        StubServer s = start();
        if (s.store == null) {
            s.control("__test/events?down=" + down);
            return;
        }
        synchronized (s.store) {
            s.store.eventsDown = down;
        }
    }

    /** The next request to the API path answers HTTP 500 instead of its answer, as a server that fails once does. */
    public static void failNext(String path) {
        StubServer s = start();
        if (s.store == null) {
            s.control("__test/failNext?path=" + java.net.URLEncoder.encode(path, StandardCharsets.UTF_8));
        } else {
            s.store.failNext.add(path);
        }
    }

    /** How many requests the server is answering now (a download counts until its last byte is sent). */
    public static int busy() {
        StubServer s = start();
        return s.store == null ? s.control("__test/busy").get("busy").getAsInt() : s.answering.get();
    }

    /** Whether downloads stop sending (after their headers) until released, so a test sees a download while it runs. */
    public static void holdDownloads(boolean held) {
        StubServer s = start();
        if (s.store == null) {
            s.control("__test/hold?held=" + held);
        } else {
            s.downloadsHeld = held;
        }
    }

    /** The latest app version the update check (app/v2/init) reports. */
    public static void setLatestVersion(int versionCode, String versionName) {
        StubServer s = start();
        if (s.store == null) {
            s.control("__test/version?versionCode=" + versionCode + "&versionName="
                    + java.net.URLEncoder.encode(versionName, StandardCharsets.UTF_8));
            return;
        }
        synchronized (s.store) {
            s.store.update.addProperty("versionCode", versionCode);
            s.store.update.addProperty("versionName", versionName);
        }
    }

    /** Whether the update the check (app/v2/init) reports must be installed (no close). */
    public static void setUpdateForced(boolean forced) {
        StubServer s = start();
        if (s.store == null) {
            s.control("__test/forced?constraint=" + forced);
            return;
        }
        synchronized (s.store) {
            s.store.update.addProperty("constraint", forced);
        }
    }

    /** A GET of a /__test/ route of the API port, answered as JSON. */
    private JsonObject control(String pathAndQuery) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(apiBase + pathAndQuery).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(5000);
            try (InputStream in = c.getInputStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String apiBase() {
        return apiBase;
    }

    public String webBase() {
        return webBase;
    }

    private StubServer(String host) {
        apiBase = "http://" + host + ":" + API_PORT + "/";
        webBase = "http://" + host + ":" + WEB_PORT + "/";
        log = false;
        store = null;
        pool = null;
    }

    private StubServer() throws IOException {
        System.setProperty("java.awt.headless", "true");
        String host = System.getProperty("stub.host", "127.0.0.1");
        apiBase = "http://" + host + ":" + API_PORT + "/";
        webBase = "http://" + host + ":" + WEB_PORT + "/";
        log = Boolean.getBoolean("stub.log");
        store = new Store(loadData(), apiBase, webBase);
        Map<String, Route> api = new HashMap<>(), token = new HashMap<>(), web = new HashMap<>();
        new Api(this).register(api, token);
        new Web(this).register(web);
        api.put("getInformation", web.get("getInformation"));
        api.put("__test/busy", r -> Map.of("code", "0", "busy", answering.get() - 1));
        api.put("__test/hold", r -> {
            downloadsHeld = "true".equals(r.s("held"));
            return Map.of("code", "0", "held", downloadsHeld);
        });
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        try {
            bind(API_PORT, api);
            bind(TOKEN_PORT, token);
            bind(WEB_PORT, web);
        } catch (IOException e) {
            for (HttpServer s : servers) s.stop(0);
            pool.shutdownNow();
            throw e;
        }
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/server-data.json");
        String text;
        if (in != null) {
            try (InputStream i = in) {
                text = new String(i.readAllBytes(), StandardCharsets.UTF_8);
            }
        } else {
            Path p = Paths.get(System.getProperty("stub.data", "stubs/server/data/server-data.json"));
            text = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        }
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private void bind(int port, Map<String, Route> table) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", ex -> serve(ex, table));
        s.setExecutor(pool);
        s.start();
        servers.add(s);
    }

    private void serve(HttpExchange ex, Map<String, Route> table) {
        answering.incrementAndGet();
        try {
            Req r = Req.read(ex);
            Object out;
            if (r.path.startsWith("img/") && r.path.endsWith(".png")) {
                out = new Resp(200, "image/png", image(r.path.substring(4, r.path.length() - 4)));
            } else if (r.path.startsWith("files/")) {
                sendFile(ex, r, file(r.path.substring(6)));
                return;
            } else if (r.path.startsWith("upload/")) {
                byte[] b;
                synchronized (store) {
                    b = store.uploads.get(r.path.substring(7));
                }
                out = b == null ? new Resp(404, "text/plain", "no such file".getBytes()) : new Resp(200, "image/png", b);
            } else {
                Route route = table.get(r.path);
                if (route == null) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("status", "404");
                    m.put("code", "404");
                    m.put("msg", "no such path: " + r.path);
                    out = new Resp(404, "application/json; charset=utf-8", GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
                } else if (store.failNext.remove(r.path)) {
                    out = new Resp(500, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
                } else {
                    synchronized (store) {
                        out = route.handle(r);
                    }
                }
            }
            Resp resp = out instanceof Resp ? (Resp) out
                    : out instanceof String ? new Resp(200, "text/html; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8))
                    : new Resp(200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            if (log) System.out.println(ex.getLocalAddress().getPort() + " " + r.method + " /" + r.path + " -> " + resp.code
                    + (resp.type.startsWith("application/json") ? " " + abbreviate(new String(resp.body, StandardCharsets.UTF_8)) : ""));
            ex.getResponseHeaders().set("Content-Type", resp.type);
            if (r.method.equals("HEAD")) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(resp.body.length));
                ex.sendResponseHeaders(resp.code, -1);
            } else {
                ex.sendResponseHeaders(resp.code, resp.body.length == 0 ? -1 : resp.body.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(resp.body);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                byte[] b = ("{\"status\":\"YHYZXX_110\",\"code\":\"500\",\"msg\":" + GSON.toJson(String.valueOf(e)) + "}")
                        .getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(500, b.length);
                ex.getResponseBody().write(b);
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
            answering.decrementAndGet();
        }
    }

    private static String abbreviate(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }

    /** Serves a download with Content-Length and single-range (Range: bytes=a-b) support, as resumable downloaders need. */
    private void sendFile(HttpExchange ex, Req r, byte[] body) throws IOException {
        Headers h = ex.getResponseHeaders();
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        h.set("Content-Type", "application/vnd.android.package-archive");
        h.set("Accept-Ranges", "bytes");
        h.set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
        int from = 0, to = body.length - 1, code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        if (m != null && m.find()) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, body.length - Integer.parseInt(m.group(2)));
            } else {
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
            }
            if (from > to) {
                h.set("Content-Range", "bytes */" + body.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            code = 206;
            h.set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        }
        int len = to - from + 1;
        if (log) System.out.println(ex.getLocalAddress().getPort() + " " + r.method + " /" + r.path + " -> " + code + " " + len + " bytes");
        if (r.method.equals("HEAD")) {
            h.set("Content-Length", String.valueOf(len));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, len);
        // in pieces, as over a real network: a download takes a moment and has a progress to show
        try (OutputStream os = ex.getResponseBody()) {
            for (int at = from; at <= to; at += 4096) {
                while (downloadsHeld) Thread.sleep(10);
                os.write(body, at, Math.min(4096, to + 1 - at));
                os.flush();
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A small real zip (an APK is one) per file name: a text entry naming it and 32 KiB of fixed filler. */
    byte[] file(String name) {
        if (!name.matches("[A-Za-z0-9._-]+")) return null;
        return fileCache.computeIfAbsent(name, n -> {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bos)) {
                    ZipEntry about = new ZipEntry("assets/about.txt"), filler = new ZipEntry("assets/filler.bin");
                    about.setTime(946684800000L);
                    filler.setTime(946684800000L);
                    zip.putNextEntry(about);
                    zip.write(("placeholder download " + n + " from the backend replacement\n").getBytes(StandardCharsets.UTF_8));
                    zip.putNextEntry(filler);
                    byte[] bytes = new byte[32 * 1024];
                    new Random(n.hashCode()).nextBytes(bytes);
                    zip.write(bytes);
                }
                return bos.toByteArray();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /**
     * One solid shape per image name on a light ground (a dark one for the detail backgrounds "bg-", under white
     * text); hue and shape come from the name, the size from its prefix.
     */
    byte[] image(String name) {
        return imageCache.computeIfAbsent(name, n -> {
            String prefix = n.contains("-") ? n.substring(0, n.indexOf('-')) : n;
            int w, h;
            switch (prefix) {
                case "splash": case "guide": w = 360; h = 640; break;
                case "banner": case "topic": case "pop": w = 360; h = 160; break;
                case "bg": w = 360; h = 200; break;
                case "shot": w = 240; h = 400; break;
                case "news": w = 240; h = 135; break;
                case "buoy": w = 64; h = 64; break;
                case "icon": case "avatar": case "forum": w = 96; h = 96; break;
                default: w = 128; h = 128;
            }
            int hash = n.hashCode() * 0x9E3779B1;
            boolean dark = prefix.equals("bg");
            Color c = Color.getHSBColor(((hash >>> 8) & 0xFFFF) / 65536f, 0.75f, dark ? 0.45f : 0.85f);
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(new Color(dark ? 0x262626 : 0xF2F2F2));
            g.fillRect(0, 0, w, h);
            g.setColor(c);
            int s = Math.min(w, h) * 7 / 10, x = (w - s) / 2, y = (h - s) / 2;
            switch ((hash >>> 28) & 3) {
                case 0: g.fillOval(x, y, s, s); break;
                case 1: g.fillRect(x, y, s, s); break;
                case 2: g.fillPolygon(new int[]{x + s / 2, x + s, x}, new int[]{y, y + s, y + s}, 3); break;
                default: g.fillPolygon(new int[]{x + s / 2, x + s, x + s / 2, x}, new int[]{y, y + s / 2, y + s, y + s / 2}, 4);
            }
            g.dispose();
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                ImageIO.write(img, "png", bos);
                return bos.toByteArray();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** One request: its path (no leading slash), query, form fields, JSON body and uploaded files. */
    static final class Req {
        String method, path, contentType = "";
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        byte[] body = new byte[0];

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getRawPath();
            while (p.startsWith("/")) p = p.substring(1);
            while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            r.path = URLDecoder.decode(p, StandardCharsets.UTF_8);
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            try (InputStream in = ex.getRequestBody()) {
                r.body = in.readAllBytes();
            }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            r.contentType = ct == null ? "" : ct.toLowerCase();
            String text = new String(r.body, StandardCharsets.UTF_8).trim();
            if (r.contentType.startsWith("multipart/")) {
                r.parseMultipart(ct);
            } else if (text.startsWith("{")) {
                try {
                    r.json = new JsonParser().parse(text).getAsJsonObject();
                } catch (RuntimeException ignored) {
                }
            } else if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text, r.form);
            } else if (r.body.length > 0 && (r.contentType.startsWith("image/") || r.contentType.startsWith("application/octet-stream"))) {
                r.files.put("file", r.body);
            }
            return r;
        }

        private static void parseForm(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(String ct) {
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
            if (!bm.find()) return;
            byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (hdrEnd < 0) break;
                int next = indexOf(body, delim, hdrEnd + 4);
                if (next < 0) break;
                String hdrs = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
                Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(hdrs);
                String name = nm.find() ? nm.group(1) : "file";
                if (hdrs.contains("filename=")) files.put(name, data);
                else form.put(name, new String(data, StandardCharsets.UTF_8));
                pos = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        /** The value of the key in the JSON body, else the form, else the query; null if absent. */
        String get(String key) {
            JsonElement e = json.get(key);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            if (form.containsKey(key)) return form.get(key);
            return query.get(key);
        }

        /** The first non-empty value among the keys, else "". */
        String s(String... keys) {
            for (String k : keys) {
                String v = get(k);
                if (v != null && !v.trim().isEmpty()) return v.trim();
            }
            return "";
        }

        int i(int def, String... keys) {
            String v = s(keys);
            try {
                return v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean has(String key) {
            return get(key) != null;
        }

        /** The first uploaded file: a multipart file part, a raw image body, or base64 in file/image/img/avatar. */
        byte[] file() {
            if (!files.isEmpty()) return files.values().iterator().next();
            String b64 = s("file", "image", "img", "avatar");
            if (b64.isEmpty()) return null;
            if (b64.contains(",")) b64 = b64.substring(b64.indexOf(',') + 1);
            try {
                return java.util.Base64.getMimeDecoder().decode(b64);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }
}
