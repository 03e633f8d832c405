/*
 * Part of the stand-in API server (see StubServer): its accounts. Sign-in is a plain stand-in:
 * a QR code, once confirmed (by its confirm page, which chooses the user, or at once when
 * STUB_QR_AUTO_CONFIRM is on: the first user of server.json not signed in, else the test user),
 * signs that user in with a fresh session key; User_token renews it.
 */
package stubserver;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Accounts {

    private static final long QR_LIFETIME_SECONDS = 300;
    private final SecureRandom random = new SecureRandom();
    private final boolean qrAutoConfirm;
    private final long sessionSeconds;
    /** code -> the uid_org it was confirmed for ("" while it waits); a code is gone once it has signed someone in. */
    private final Map<String, String> qrCodes = new ConcurrentHashMap<>();
    private final Map<String, Long> qrExpiry = new ConcurrentHashMap<>();
    final User testUser;
    /** Every user by uid_org: the test user first, then the other users of server.json. */
    final Map<String, User> users = new java.util.LinkedHashMap<>();

    Accounts(JsonObject server, boolean qrAutoConfirm) {
        this.qrAutoConfirm = qrAutoConfirm;
        this.sessionSeconds = server.get("session_seconds").getAsLong();
        this.testUser = new User(server.getAsJsonObject("test_user"));
        users.put(testUser.uidOrg(), testUser);
        for (com.google.gson.JsonElement o : server.getAsJsonArray("other_users")) {
            User u = new User(o.getAsJsonObject());
            users.put(u.uidOrg(), u);
        }
    }

    static final class Session {
        final String key;
        final int skVer;
        volatile long expires;

        Session(String key, int skVer, long expires) {
            this.key = key;
            this.skVer = skVer;
            this.expires = expires;
        }

        /** A key a renewal replaced stays valid until its own expiry, for the requests already under way with it. */
        boolean isValid() {
            return expires > now();
        }
    }

    /** A user with their session keys by sk_ver (older keys stay known so that they can be renewed) and their drive state. */
    static final class User {
        final JsonObject info;
        final Map<String, Session> sessions = new ConcurrentHashMap<>();
        volatile int skVer;
        final Drive.UserState state = new Drive.UserState();

        User(JsonObject info) {
            this.info = info;
        }

        String uidOrg() {
            return info.get("uid_org").getAsString();
        }

        String uidV2() {
            return info.get("uid_v2").getAsString();
        }
    }

    User byUidOrg(String uid) {
        return uid == null ? null : users.get(uid);
    }

    String createQr() {
        String code = token(12);
        qrCodes.put(code, "");
        qrExpiry.put(code, now() + QR_LIFETIME_SECONDS);
        return code;
    }

    /** Confirms the code for the user of uid (null: the first user not signed in, else the test user). */
    boolean confirmQr(String code, String uid) {
        Long exp = qrExpiry.get(code);
        if (exp == null || exp < now()) return false;
        User u = uid != null ? byUidOrg(uid) : users.values().stream().filter(x -> x.sessions.isEmpty()).findFirst().orElse(testUser);
        return u != null && qrCodes.replace(code, u.uidOrg()) != null;
    }

    /** The user a confirmed QR code (the confirm page address qrcode_create gave) signs in, or null while it waits; ApiError once it is unknown or expired. */
    User queryQr(String qrcode) {
        int at = qrcode == null ? -1 : qrcode.indexOf("code=");
        String code = at < 0 ? qrcode : qrcode.substring(at + 5);
        Long exp = code == null ? null : qrExpiry.get(code);
        if (exp == null || exp < now()) {
            throw new StubServer.ApiError(StubServer.FAIL, "qrcode expired");
        }
        if (qrAutoConfirm && "".equals(qrCodes.get(code))) confirmQr(code, null);
        User u = byUidOrg(qrCodes.get(code));
        if (u == null) return null;
        qrCodes.remove(code);
        qrExpiry.remove(code);
        return u;
    }

    /** A new session key for the user; it becomes the current one. */
    synchronized Session newSession(User user) {
        Session s = new Session(token(24), user.skVer + 1, now() + sessionSeconds);
        user.sessions.put(String.valueOf(s.skVer), s);
        user.skVer = s.skVer;
        return s;
    }

    void expire(String uidOrg) {
        User u = byUidOrg(uidOrg);
        Session s = u == null ? null : u.sessions.get(String.valueOf(u.skVer));
        if (s != null) s.expires = now() - 1;
    }

    void signOut(User user) {
        user.sessions.clear();
    }

    /** The user JSON of a sign-in: UserInfoModel's fields with the session. */
    JsonObject userJson(User user, Session s) {
        JsonObject o = user.info.deepCopy();
        o.addProperty("quota_used", user.state.quotaUsed);
        if (s != null) {
            o.addProperty("session_key", s.key);
            o.addProperty("sk_ver", String.valueOf(s.skVer));
            o.addProperty("uid_v2_exp", s.expires);
            o.addProperty("login_token", token(16));
        }
        return o;
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
