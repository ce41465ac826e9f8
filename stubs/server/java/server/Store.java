// Backend replacement (stand-in for the app's servers): the seed data and the in-memory state (users, sessions, comments, claims, ...).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Every method runs with the store locked (StubServer serves one request at a time against it). */
final class Store {
    final JsonObject data, update;
    final String apiBase, webBase;
    final Map<Integer, JsonObject> games = new LinkedHashMap<>(), news = new LinkedHashMap<>(),
            announcements = new LinkedHashMap<>(), bags = new LinkedHashMap<>(), topics = new LinkedHashMap<>();
    final Map<String, String> typeNames = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    // state
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();      // purpose|phone -> code
    final Map<String, String> lastCode = new HashMap<>();   // phone -> last code made
    final Map<String, String> phoneTokens = new HashMap<>(); // change-phone token -> uid|old phone
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Map<Integer, String>> claims = new HashMap<>(); // bag id -> (uid -> code), in claim order
    final Map<Integer, LinkedHashSet<Integer>> collections = new HashMap<>(), follows = new HashMap<>(),
            appointments = new HashMap<>(), played = new HashMap<>();
    final Map<Integer, Set<Integer>> readAnnouncements = new HashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Ticket> tickets = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final List<JsonObject> events = new ArrayList<>();
    boolean eventsDown; // app/dms answers an internal error (tests)
    final Set<String> failNext = java.util.concurrent.ConcurrentHashMap.newKeySet(); // paths whose next request answers HTTP 500 (tests)
    int nextUid, nextComment, nextNotice, nextTicket, nextUpload;

    static final class User {
        int uid, sex, grade;
        String phone = "", userName, password = "", nickName, head, introduce = "", birthday = "", email = "";
        String openKey = "";
        double money;
        final List<JsonObject> vouchers = new ArrayList<>();
    }

    static final class Comment {
        int id, gameId, uid, mainId, parentId, replyToUid, score;
        String content, phoneModel = "";
        long time;
        final Set<Integer> likes = new LinkedHashSet<>();
    }

    /** An event for one user: 2 reply to my comment, 3 like on my comment, 4 new follower. */
    static final class Notice {
        int id, toUid, fromUid, msgType, gameId, mainId;
        String title, second;
        long time;
        boolean read;
    }

    static final class Ticket {
        int id, uid, disposeState;
        String content, phone, mail, type;
        List<String> images = new ArrayList<>();
        long time;
    }

    Store(JsonObject data, String apiBase, String webBase) {
        this.data = data;
        this.apiBase = apiBase;
        this.webBase = webBase;
        this.update = data.getAsJsonObject("update");
        for (JsonElement e : data.getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            typeNames.put(t.get("typeId").getAsString(), t.get("typeName").getAsString());
        }
        index("games", "gameId", games);
        index("news", "id", news);
        index("announcements", "id", announcements);
        index("giftBags", "id", bags);
        index("topics", "id", topics);
        clear();
    }

    private void index(String key, String idKey, Map<Integer, JsonObject> into) {
        for (JsonElement e : data.getAsJsonArray(key)) into.put(e.getAsJsonObject().get(idKey).getAsInt(), e.getAsJsonObject());
    }

    void clear() {
        users.clear();
        sessions.clear();
        codes.clear();
        lastCode.clear();
        phoneTokens.clear();
        comments.clear();
        claims.clear();
        collections.clear();
        follows.clear();
        appointments.clear();
        played.clear();
        readAnnouncements.clear();
        notices.clear();
        tickets.clear();
        uploads.clear();
        orders.clear();
        events.clear();
        eventsDown = false;
        failNext.clear();
        nextUid = 10001;
        nextComment = 1;
        nextNotice = 1;
        nextTicket = 1;
        nextUpload = 1;
    }

    // ---- helpers over the seed data

    /** An absolute URL: paths of the data file are relative to the API host (img/, files/). */
    String abs(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return apiBase + path;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean flag(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
        return out;
    }

    JsonArray array(String key) {
        return data.getAsJsonArray(key);
    }

    List<JsonObject> objects(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(key)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject game(int id) {
        return games.get(id);
    }

    boolean released(JsonObject g) {
        return !flag(g, "upcoming");
    }

    List<JsonObject> gameList(List<Integer> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) if (games.containsKey(id)) out.add(games.get(id));
        return out;
    }

    List<JsonObject> bagsOf(int gameId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : bags.values()) if (num(b, "gameId") == gameId) out.add(b);
        return out;
    }

    List<JsonObject> newsOf(int gameId, int... types) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : news.values()) {
            if (gameId != 0 && num(n, "gameId") != gameId) continue;
            for (int t : types) if (num(n, "newsType") == t) out.add(n);
        }
        return out;
    }

    int remain(JsonObject bag) {
        return strings(bag, "codes").size() - claims.getOrDefault(num(bag, "id"), Map.of()).size();
    }

    // ---- users, sessions, codes

    User user(String uid) {
        try {
            return users.get(Integer.parseInt(uid.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    User userByAccount(String account) {
        for (User u : users.values()) if (account.equals(u.phone) || account.equals(u.userName)) return u;
        return null;
    }

    User newUser() {
        User u = new User();
        u.uid = nextUid++;
        u.userName = "user" + u.uid;
        u.nickName = "玩家" + u.uid;
        u.head = apiBase + "img/avatar-" + u.uid + ".png";
        for (JsonElement v : array("voucherTemplates")) u.vouchers.add(v.getAsJsonObject().deepCopy());
        users.put(u.uid, u);
        return u;
    }

    String newSession(User u) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, u.uid);
        return sid;
    }

    String makeCode(String purpose, String phone) {
        String code = String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(purpose + "|" + phone, code);
        lastCode.put(phone, code);
        return code;
    }

    boolean checkCode(String purpose, String phone, String code, boolean consume) {
        String key = purpose + "|" + phone;
        boolean ok = !code.isEmpty() && code.equals(codes.get(key));
        if (ok && consume) codes.remove(key);
        return ok;
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("stub:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format(java.util.Locale.ROOT, "%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- relations

    LinkedHashSet<Integer> set(Map<Integer, LinkedHashSet<Integer>> m, int uid) {
        return m.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    List<Integer> fansOf(int uid) {
        List<Integer> out = new ArrayList<>();
        for (Map.Entry<Integer, LinkedHashSet<Integer>> e : follows.entrySet()) if (e.getValue().contains(uid)) out.add(e.getKey());
        return out;
    }

    void markPlayed(int uid, int gameId) {
        LinkedHashSet<Integer> s = set(played, uid);
        s.remove(gameId);
        s.add(gameId);
    }

    /** Played games, most recent first. */
    List<JsonObject> playedGames(int uid) {
        List<Integer> ids = new ArrayList<>(played.getOrDefault(uid, new LinkedHashSet<>()));
        java.util.Collections.reverse(ids);
        return gameList(ids);
    }

    Notice notice(int toUid, int fromUid, int msgType, int gameId, int mainId, String title, String second) {
        Notice n = new Notice();
        n.id = nextNotice++;
        n.toUid = toUid;
        n.fromUid = fromUid;
        n.msgType = msgType;
        n.gameId = gameId;
        n.mainId = mainId;
        n.title = title;
        n.second = second;
        n.time = System.currentTimeMillis();
        notices.add(n);
        return n;
    }

    Set<Integer> readSet(int uid) {
        return readAnnouncements.computeIfAbsent(uid, k -> new HashSet<>());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new Date(millis));
    }
}
