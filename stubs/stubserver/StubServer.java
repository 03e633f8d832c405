/*
 * Stand-in for the app's API server, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers POST <host>/<module> with the v2 encrypted form (appid, crypto, data, sk_ver, uid, ...),
 * decrypts and checks it as http/v2/crypto/FebBoxApiEncryptV2 encrypts it and answers plain JSON
 * {code, msg, data} computed from its own state and the data folder stubs/server-data.
 * It also serves the bytes of the drive's files (GET /files/<fid>/<name>, with Range; with
 * ?line=<group_id> at the bandwidth (kbps) server.json gives that network line), the
 * subtitles the app uploaded (GET /uploads/<sid>/<name>), HLS playlists of the videos that have
 * renditions under server-data/hls (GET /hls/<fid>/master.m3u8, one quality's: /hls/<fid>/<quality>-master.m3u8), the trailer pages of the catalogue
 * (GET /watch?v=<fid>, a redirect to the file), the
 * offered release's APK (GET /release/<version_name>.apk) and the page a phone would open to confirm a QR
 * sign-in (GET /qrcode/confirm?code=..., which offers each user; &uid=<uid_org> confirms it for that user).
 *
 * Settings (system property, else environment variable):
 *   API_APP_KEY, API_APP_SKEY   the app key pair it accepts (the secrets stand-in hands the app the same)
 *   STUB_SERVER_DATA            data folder, default stubs/server-data
 *   STUB_SERVER_PORT            port of main() when no argument gives one, default 0
 *   STUB_QR_AUTO_CONFIRM        "false" makes a QR code wait for its confirm page, default true
 *   STUB_APP_RELEASE            version_name,version_code of a release app_release offers, e.g. 3.9,45; default server.json's
 * Start: java -cp target/classes:<gson jar> stubserver.StubServer [port]   (port 0 = any free port)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {

    static final int OK = 1;
    /** Any failure that is neither a session nor a sign-out matter. */
    static final int FAIL = -1;
    /** Codes after which the app signs the user out. */
    static final int FORCED_LOGIN = -10001;
    static final int SIGNED_OUT_ON_SERVER = -10022;
    /** The messages the app reads as "refresh the session key and retry". */
    static final String SESSION_INVALID = "session_key invalid";
    static final String CRYPTO_MODE_ERROR = "crypto mode error";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final byte[] appKey;
    private final byte[] appSkey;
    final Path data;
    final Accounts accounts;
    final Drive drive;
    final Modules modules;
    /** Bandwidth of each network line (group_id -> kilobytes a second) of server.json, for the speed test's file GETs (?line=). */
    private final Map<String, Long> lineKbps = new HashMap<>();

    private StubServer(int port, Path data, byte[] appKey, byte[] appSkey) throws IOException {
        this.data = data;
        this.appKey = appKey;
        this.appSkey = appSkey;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        JsonObject server = readJson(data.resolve("server.json")).getAsJsonObject();
        accounts = new Accounts(server, Boolean.parseBoolean(setting("STUB_QR_AUTO_CONFIRM", "true")));
        drive = new Drive(data.resolve("files"), this);
        // Files (paths under files/, comma-separated; a folder: the files in it) the test user has opened before: a start can show them as recent.
        for (String path : setting("STUB_OPENED", "").split(",")) {
            for (Drive.Entry e : drive.entries) {
                if (!e.dir && !path.isBlank() && (e.path.equals(path.trim()) || e.path.startsWith(path.trim() + "/"))) {
                    accounts.testUser.state.progress.put(e.fid, new long[] {0, e.runtime, Accounts.now()});
                }
            }
        }
        for (JsonElement g : server.getAsJsonArray("network_groups")) {
            JsonObject o = g.getAsJsonObject();
            lineKbps.put(o.get("group_id").getAsString(), o.has("kbps") ? o.get("kbps").getAsLong() : 0L);
        }
        modules = new Modules(this, server);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a server with the settings of this machine; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        String key = setting("API_APP_KEY", null);
        String skey = setting("API_APP_SKEY", null);
        if (key == null || skey == null) {
            throw new IllegalStateException("set API_APP_KEY and API_APP_SKEY (system property or environment)");
        }
        return new StubServer(port, Paths.get(setting("STUB_SERVER_DATA", "stubs/server-data")),
                key.getBytes(StandardCharsets.UTF_8), skey.getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : setting("STUB_SERVER_PORT", "0"));
        StubServer server = start(port);
        System.out.println("API_HOST=" + server.host());
    }

    /** The value for the app's API_HOST setting, e.g. http://127.0.0.1:8123. */
    public String host() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Ends the current session key of a user as its lifetime would; the key still renews through User_token. */
    public void expireSession(String uidOrg) {
        accounts.expire(uidOrg);
    }

    static String setting(String name, String fallback) {
        String v = System.getProperty(name);
        if (v == null || v.isEmpty()) v = System.getenv(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    static JsonElement readJson(Path p) throws IOException {
        return JsonParser.parseString(Files.readString(p));
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())) {
                if (path.startsWith("/files/")) {
                    serveFile(ex, path);
                } else if (path.startsWith("/hls/")) {
                    serveHls(ex, path);
                } else if (path.startsWith("/uploads/")) {
                    Upload u = modules.uploaded(path.split("/")[2]);
                    send(ex, u == null ? 404 : 200, "application/x-subrip", u == null ? new byte[0] : u.bytes);
                } else if (path.startsWith("/release/")) {
                    String name = modules.release().get("version_name").getAsString();
                    boolean ok = path.equals("/release/" + name + ".apk");
                    send(ex, ok ? 200 : 404, "application/vnd.android.package-archive", ok ? releaseApk(name) : new byte[0]);
                } else if (path.equals("/watch")) {
                    Drive.Entry e = drive.byFid(query(ex).get("v"));
                    if (e != null) ex.getResponseHeaders().set("Location", drive.url(e));
                    send(ex, e == null ? 404 : 302, "text/plain", new byte[0]);
                } else if (path.equals("/qrcode/confirm")) {
                    // without a uid the page offers each user; with one it confirms the code for that user
                    Map<String, String> q = query(ex);
                    String code = q.getOrDefault("code", ""), uid = q.get("uid");
                    StringBuilder page = new StringBuilder();
                    if (uid == null) {
                        for (Accounts.User u : accounts.users.values()) {
                            page.append("<p><a href=\"?code=").append(code).append("&uid=").append(u.uidOrg()).append("\">Sign in as ")
                                    .append(u.info.get("nickname").getAsString()).append("</a></p>\n");
                        }
                    }
                    boolean ok = uid == null || accounts.confirmQr(code, uid);
                    if (uid != null) page.append(ok ? "Signed in as " + accounts.byUidOrg(uid).info.get("nickname").getAsString() + "." : "Unknown or expired code.");
                    send(ex, ok ? 200 : 404, "text/html; charset=utf-8", page.toString().getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
                return;
            }
            String module = path.substring(1).replace('-', '/');
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = new HashMap<>();
            Map<String, Upload> files = new HashMap<>();
            if (type != null && type.startsWith("multipart/")) Multipart.parse(body, type, form, files);
            else form = parseQuery(new String(body, StandardCharsets.UTF_8));
            JsonObject reply = answer(module, form, files);
            // the translation's events go one a line (NDJSON), as the app reads its stream
            if (module.equals("subtitle_trans_v3") && reply.get("data") instanceof com.google.gson.JsonArray events) {
                StringBuilder lines = new StringBuilder();
                events.forEach(e -> lines.append(GSON.toJson(e)).append('\n'));
                send(ex, 200, "application/x-ndjson; charset=utf-8", lines.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                sendJson(ex, reply);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, reply(FAIL, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    /** Decrypts the request and hands it to its module. */
    JsonObject answer(String module, Map<String, String> form, Map<String, Upload> files) {
        String crypto = form.get("crypto");
        String data = form.get("data");
        if (data == null || !("app".equals(crypto) || "session".equals(crypto))) {
            return reply(FAIL, "missing data or crypto", null);
        }
        boolean session = crypto.equals("session");
        boolean renewal = module.equals("User_token");
        Accounts.User user = null;
        Accounts.Session key = null;
        byte[] skey = appSkey;
        if (session) {
            user = accounts.byUidOrg(form.get("uid"));
            if (user == null) return reply(FAIL, CRYPTO_MODE_ERROR, null);
            if (user.sessions.isEmpty()) return reply(SIGNED_OUT_ON_SERVER, "signed out, sign in again", null);
            key = user.sessions.get(form.getOrDefault("sk_ver", String.valueOf(user.skVer)));
            if (key == null) return reply(renewal ? FORCED_LOGIN : FAIL, SESSION_INVALID, null);
            skey = key.key.getBytes(StandardCharsets.UTF_8);
        }
        JsonObject params;
        try {
            params = decrypt(data, skey);
        } catch (Exception e) {
            // a wrong key: an app request is refused, a session one asks for a renewal, and a renewal
            // with a wrong key signs the user out
            if (!session) return reply(FAIL, "sign error", null);
            return reply(renewal ? FORCED_LOGIN : FAIL, SESSION_INVALID, null);
        }
        if (params.has("expired_date") && params.get("expired_date").getAsLong() < System.currentTimeMillis() / 1000) {
            return reply(FAIL, "request expired", null);
        }
        if (session && !renewal && !key.isValid()) return reply(FAIL, SESSION_INVALID, null);
        Call call = new Call(module, params, user, files);
        try {
            return reply(OK, "success", modules.answer(call));
        } catch (ApiError e) {
            return reply(e.code, e.getMessage(), null);
        }
    }

    /** Inverse of FebBoxApiEncryptV2.encrypt: checks app_key and the HMAC, then opens the AES-GCM payload. */
    JsonObject decrypt(String data, byte[] skey) throws Exception {
        JsonObject outer = JsonParser.parseString(new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8)).getAsJsonObject();
        String appKeyHex = hex(MessageDigest.getInstance("MD5").digest(appKey));
        if (outer.get("v").getAsInt() != 2 || !appKeyHex.equals(outer.get("app_key").getAsString())) {
            throw new SecurityException("app_key");
        }
        String nonce = outer.get("nonce").getAsString();
        String ciphertext = outer.get("ciphertext").getAsString();
        String tag = outer.get("tag").getAsString();
        byte[] key = MessageDigest.getInstance("SHA-256").digest(skey);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        byte[] verify = mac.doFinal((appKeyHex + nonce + ciphertext + tag).getBytes(StandardCharsets.UTF_8));
        if (!MessageDigest.isEqual(hex(verify).getBytes(StandardCharsets.UTF_8), outer.get("verify").getAsString().getBytes(StandardCharsets.UTF_8))) {
            throw new SecurityException("verify");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, Base64.getDecoder().decode(nonce)));
        byte[] ct = Base64.getDecoder().decode(ciphertext);
        byte[] t = Base64.getDecoder().decode(tag);
        byte[] joined = new byte[ct.length + t.length];
        System.arraycopy(ct, 0, joined, 0, ct.length);
        System.arraycopy(t, 0, joined, ct.length, t.length);
        return JsonParser.parseString(new String(cipher.doFinal(joined), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The offered release's package: a small zip naming its version (the stand-in builds no app). */
    private static byte[] releaseApk(String versionName) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("release.txt"));
            zip.write(("version_name=" + versionName + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x & 0xff));
        return s.toString();
    }

    static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        Drive.Entry e = parts.length > 2 ? drive.byFid(parts[2]) : null;
        if (e == null || e.dir) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        serveBytes(ex, e.file, e.mime(), 1024 * lineKbps.getOrDefault(query(ex).getOrDefault("line", ""), 0L));
    }

    /** GET /hls/<fid>/master.m3u8, /hls/<fid>/<quality>.m3u8 and the rendition bytes /hls/<fid>/<quality>.mp4. */
    private void serveHls(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        Drive.Entry e = parts.length > 3 ? drive.byFid(parts[2]) : null;
        String name = parts.length > 3 ? URLDecoder.decode(parts[3], StandardCharsets.UTF_8) : "";
        Path rendition = e == null ? null : drive.renditions(e).get(name.replaceAll("\\.(m3u8|mp4)$", "").toUpperCase(java.util.Locale.ROOT));
        if (e != null && name.endsWith("master.m3u8")) {
            String quality = name.equals("master.m3u8") ? null : name.replace("-master.m3u8", "").toUpperCase(java.util.Locale.ROOT);
            send(ex, 200, Hls.MIME, Hls.master(drive, e, quality).getBytes(StandardCharsets.UTF_8));
        } else if (rendition != null && name.endsWith(".m3u8")) {
            send(ex, 200, Hls.MIME, Hls.media(rendition, e.runtime, drive.hlsUrl(e, name.replace(".m3u8", ".mp4"))).getBytes(StandardCharsets.UTF_8));
        } else if (rendition != null) {
            serveBytes(ex, rendition, "video/mp4", 0);
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** Serves the file (or the asked Range), at most bytesPerSecond when that is above 0. */
    private static void serveBytes(HttpExchange ex, Path file, String mime, long bytesPerSecond) throws IOException {
        long size = Files.size(file);
        long from = 0, to = size - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        boolean partial = range != null && range.startsWith("bytes=");
        if (partial) {
            String[] r = range.substring(6).split(",")[0].trim().split("-", -1);
            if (r[0].isEmpty()) {
                from = Math.max(0, size - Long.parseLong(r[1]));
            } else {
                from = Long.parseLong(r[0]);
                if (!r[1].isEmpty()) to = Math.min(to, Long.parseLong(r[1]));
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + size);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", mime);
        long length = to - from + 1;
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(partial ? 206 : 200, head ? -1 : length);
        if (head) return;
        try (RandomAccessFile f = new RandomAccessFile(file.toFile(), "r"); OutputStream out = ex.getResponseBody()) {
            f.seek(from);
            byte[] buf = new byte[bytesPerSecond > 0 ? 1024 : 8192];
            long start = System.nanoTime(), sent = 0;
            while (length > 0) {
                int n = f.read(buf, 0, (int) Math.min(buf.length, length));
                if (n < 0) break;
                out.write(buf, 0, n);
                out.flush();
                length -= n;
                sent += n;
                long ahead = sent * 1000 / Math.max(1, bytesPerSecond) - (System.nanoTime() - start) / 1_000_000;
                if (bytesPerSecond > 0 && ahead > 0) {
                    try {
                        Thread.sleep(ahead);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
    }

    private static void sendJson(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        String q = ex.getRequestURI().getRawQuery();
        return parseQuery(q == null ? "" : q);
    }

    static Map<String, String> parseQuery(String s) {
        Map<String, String> m = new HashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** A decrypted request: its module, inner params, the signed-in user (session mode) and its uploaded files. */
    static final class Call {
        final String module;
        final JsonObject params;
        final Accounts.User user;
        final Map<String, Upload> files;

        Call(String module, JsonObject params, Accounts.User user, Map<String, Upload> files) {
            this.module = module;
            this.params = params;
            this.user = user;
            this.files = files;
        }

        Upload file(String name) {
            Upload u = files.get(name);
            if (u == null) throw new ApiError(FAIL, "missing file " + name);
            return u;
        }

        String str(String name, String fallback) {
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull()) return fallback;
            String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return s.isEmpty() ? fallback : s;
        }

        /** A list param: a JSON array, a JSON array in a string, or comma-separated values. */
        List<String> list(String name) {
            JsonElement e = params.get(name);
            List<String> out = new ArrayList<>();
            if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) e = JsonParser.parseString(e.getAsString());
            if (e == null || e.isJsonNull()) return out;
            if (e.isJsonArray()) {
                e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
            } else {
                for (String v : e.getAsString().split(",")) if (!v.isBlank()) out.add(v.trim());
            }
            return out;
        }

        int num(String name, int fallback) {
            String s = str(name, null);
            try {
                return s == null ? fallback : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The session's user; modules of a user's own data need one. */
        Accounts.User user() {
            if (user == null) throw new ApiError(FORCED_LOGIN, "please sign in");
            return user;
        }
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A file part of a multipart upload. */
    static final class Upload {
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** The form fields and file parts of a multipart upload. */
    static final class Multipart {
        static void parse(byte[] body, String type, Map<String, String> fields, Map<String, Upload> files) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) continue;
                String value = part.substring(head + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (file.find()) {
                    files.put(name.group(1), new Upload(URLDecoder.decode(file.group(1), StandardCharsets.UTF_8), bytes));
                } else {
                    fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }
}
