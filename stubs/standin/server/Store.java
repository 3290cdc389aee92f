/* Stand-in for the app's backends: the server's state (users, sessions, subscriptions, orders,
   one-time codes) and its content, loaded from data.json and changed by the requests. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Store {
    static final int[] ACCESS_STATUSES = {100, 400, 500, 700, 900};

    final JsonObject data;
    /** Moment the data was loaded; relative times in data.json count from here. */
    final long loadedAt;
    private final SecureRandom random = new SecureRandom();
    private final byte[] jwtKey = new byte[32];
    final Map<Integer, User> users = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Object> codes = new HashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    final Map<String, JsonObject> cardTokens = new HashMap<>();
    final Map<String, Sub> receipts = new HashMap<>();
    private int nextUserId = 1000;

    static final class User {
        int id;
        String uuid, email, password, firstName, lastName, cpf, phone, gender, gpId, partner, legacyToken, magicToken;
        boolean abroad, oldUser, retained, giftcardUsed;
        final List<Sub> subs = new ArrayList<>();
        final List<Integer> teams = new ArrayList<>();
        final Map<Integer, Integer> cheers = new HashMap<>();
    }

    static final class Sub {
        String id, paymentMethod;
        int plan, status;
        long startedAt;
    }

    static final class Session {
        String id, authorization, profile;
        User user;
        long expiresAt;
    }

    static final class Order {
        String id, offer;
        User user;
        Sub sub;
    }

    Store(JsonObject data) {
        this.data = data;
        this.loadedAt = now() / 60000 * 60000;
        random.nextBytes(jwtKey);
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.uuid = Http.str(o, "uuid");
            u.email = Http.str(o, "email");
            u.password = Http.str(o, "password");
            u.firstName = Http.str(o, "first_name");
            u.lastName = Http.str(o, "last_name");
            u.cpf = Http.str(o, "cpf");
            u.phone = Http.str(o, "phone");
            u.gender = Http.str(o, "gender");
            u.gpId = Http.str(o, "gp_id");
            u.partner = Http.str(o, "partner");
            u.abroad = Http.bool(o, "abroad");
            u.oldUser = Http.bool(o, "is_old_user");
            u.legacyToken = token(20);
            JsonArray subs = o.getAsJsonArray("subscriptions");
            if (subs != null) for (JsonElement s : subs) {
                JsonObject so = s.getAsJsonObject();
                Sub sub = new Sub();
                sub.id = Http.str(so, "id");
                sub.plan = Http.intOf(so.get("plan"), 1);
                sub.paymentMethod = Http.str(so, "payment_method");
                sub.status = Http.intOf(so.get("status"), 400);
                sub.startedAt = loadedAt - 20L * 86400000;
                u.subs.add(sub);
            }
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
    }

    static JsonObject loadData() throws IOException {
        String prop = System.getProperty("standin.data");
        Path file = Paths.get(prop != null ? prop : "stubs/standin/server/data.json");
        if (Files.exists(file)) return parse(Files.newInputStream(file));
        InputStream in = Store.class.getResourceAsStream("/standin/server/data.json");
        if (in == null) throw new IOException("data.json not found (stubs/standin/server/ or class path)");
        return parse(in);
    }

    private static JsonObject parse(InputStream in) throws IOException {
        try (InputStream s = in) {
            return JsonParser.parseString(new String(s.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** The wall clock as Date and Calendar read it (Robolectric swaps direct System.currentTimeMillis calls). */
    static long now() { return Instant.now().toEpochMilli(); }

    static String time(long millis) { return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(millis)); }

    // ---- users and sessions

    synchronized User byLogin(String identification) {
        if (identification == null) return null;
        String id = identification.trim();
        String digits = id.replaceAll("\\D", "");
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(id)) return u;
            if (!id.contains("@") && digits.length() == 11 && digits.equals(u.cpf)) return u;
            if (!id.contains("@") && u.phone != null && digits.equals("55" + u.phone)) return u;
        }
        return null;
    }

    synchronized User byEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    synchronized User byCpf(String cpf) {
        for (User u : users.values()) if (cpf != null && cpf.equals(u.cpf)) return u;
        return null;
    }

    synchronized User byGoogle(String gpId) {
        for (User u : users.values()) if (gpId.equals(u.gpId)) return u;
        return null;
    }

    synchronized User byLegacyToken(String header) {
        if (header == null || !header.startsWith("Token ")) return null;
        String t = header.substring(6).trim();
        for (User u : users.values()) if (t.equals(u.legacyToken)) return u;
        return null;
    }

    synchronized User create(String first, String last, String email, String cpf, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.uuid = UUID.randomUUID().toString();
        u.firstName = first;
        u.lastName = last;
        u.email = email;
        u.cpf = cpf;
        u.password = password;
        u.legacyToken = token(20);
        users.put(u.id, u);
        return u;
    }

    synchronized Session open(User u) {
        Session s = new Session();
        s.id = token(8);
        s.user = u;
        s.authorization = "Bearer " + token(24);
        s.profile = token(12);
        s.expiresAt = now() + Http.intOf(data.get("session_hours"), 12) * 3600000L;
        sessions.put(s.authorization, s);
        return s;
    }

    synchronized Session session(String authorization, String profile) {
        Session s = authorization == null ? null : sessions.get(authorization.trim());
        if (s == null || s.expiresAt < now()) return null;
        return profile == null || !profile.trim().equals(s.profile) ? null : s;
    }

    synchronized Session sessionById(String id) {
        for (Session s : sessions.values()) if (s.id.equals(id) && s.expiresAt >= now()) return s;
        return null;
    }

    synchronized Session rotate(String authorization) {
        Session s = authorization == null ? null : sessions.remove(authorization.trim());
        if (s == null || s.expiresAt < now()) return null;
        s.authorization = "Bearer " + token(24);
        sessions.put(s.authorization, s);
        return s;
    }

    synchronized void close(Session s) { sessions.remove(s.authorization); }

    /** A single-use code (partner and Apple sign-in) that stands for a value until taken. */
    synchronized String code(Object value) {
        String c = token(12);
        codes.put(c, value);
        return c;
    }

    synchronized Object take(String code) { return code == null ? null : codes.remove(code); }

    // ---- subscriptions and plans

    static boolean grantsAccess(int status) {
        for (int s : ACCESS_STATUSES) if (s == status) return true;
        return false;
    }

    synchronized boolean canAccess(User u) {
        for (Sub s : u.subs) if (grantsAccess(s.status)) return true;
        return false;
    }

    synchronized Sub active(User u) {
        for (Sub s : u.subs) if (grantsAccess(s.status)) return s;
        return null;
    }

    synchronized Sub subscribe(User u, int plan, String paymentMethod) {
        Sub s = new Sub();
        s.id = "sub-" + u.id + "-" + token(4);
        s.plan = plan;
        s.paymentMethod = paymentMethod;
        s.status = 400;
        s.startedAt = now();
        for (Sub old : u.subs) if (grantsAccess(old.status)) old.status = 1000;
        u.subs.add(s);
        return s;
    }

    JsonObject plan(int id) {
        for (JsonElement e : data.getAsJsonArray("plans")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    JsonObject planBy(String key, String value) {
        for (JsonElement e : data.getAsJsonArray("plans")) if (value != null && value.equals(Http.str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    JsonObject subJson(Sub s) {
        JsonObject plan = plan(s.plan);
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("payment_method", s.paymentMethod);
        o.addProperty("billing_period", plan == null ? null : Http.str(plan, "billing_period"));
        o.addProperty("price", plan == null ? null : Http.str(plan, "price"));
        o.addProperty("status", s.status);
        return o;
    }

    // ---- content

    JsonObject find(String array, String id) {
        for (JsonElement e : data.getAsJsonArray(array)) if (id.equals(Http.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    static int seconds(String hms) {
        int total = 0;
        for (String part : hms.split(":")) total = total * 60 + Integer.parseInt(part.trim());
        return total;
    }

    // ---- playback tokens: HS256 JWTs bound to a session and an item

    String jwt(Session s, String item) {
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", s.user.uuid);
        payload.addProperty("sid", s.id);
        payload.addProperty("item", item);
        payload.addProperty("iat", now() / 1000);
        payload.addProperty("exp", Math.min(s.expiresAt, now() + 4 * 3600000L) / 1000);
        String head = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64(payload.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + b64(hmac(head + "." + body));
    }

    /** The payload of a valid, unexpired token whose session is still open; null otherwise. */
    JsonObject verify(String jwt) {
        if (jwt == null) return null;
        String[] parts = jwt.split("\\.");
        if (parts.length != 3) return null;
        if (!MessageDigest.isEqual(b64(hmac(parts[0] + "." + parts[1])).getBytes(StandardCharsets.UTF_8), parts[2].getBytes(StandardCharsets.UTF_8))) return null;
        JsonObject payload;
        try {
            payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        if (payload.get("exp").getAsLong() * 1000 < now() || sessionById(Http.str(payload, "sid")) == null) return null;
        return payload;
    }

    private byte[] hmac(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }
}
