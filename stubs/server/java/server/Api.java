// Backend replacement (stand-in for the app's servers): the JSON endpoints of port 4012 and verifyToken on port 4005.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import server.StubServer.Req;
import server.StubServer.Route;
import server.Store.Comment;
import server.Store.Notice;
import server.Store.Ticket;
import server.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import static server.Store.flag;
import static server.Store.num;
import static server.Store.str;
import static server.Store.strings;

/** Each answer is computed from the request and the store; status values are the ones the app compares. */
final class Api {
    /**
     * Shared `msg` returned by the routes that need a known user and get null from the user
     * lookup. Each route pairs it with its own status code.
     */
    private static final String NO_USER = "用户不存在或未登录";
    /**
     * Store read and changed by every route registered below, taken from the server at
     * construction. The `__test` hooks reset and edit this same object, so what they change shows
     * up in the next answer of any route.
     */
    private final Store st;

    Api(StubServer srv) {
        this.st = srv.store;
    }

    // ---- small builders

    static Map<String, Object> m(Object... kv) {
        // Reads `kv` as key, value, key, value. An odd count throws
        // `ArrayIndexOutOfBoundsException`, and a non-String key throws `ClassCastException`.
        // `LinkedHashMap` keeps the written key order in the JSON. A repeated key keeps its first
        // position but takes the later value.
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Envelope A: status, msg, data. */
    static Map<String, Object> a(String status, String msg, Object data) {
        // Routes read by beans that check a `status` field answer through this builder. Those
        // whose beans check `code` use `b()` instead.
        return m("status", status, "msg", msg, "data", data);
    }

    /** Envelope B: code, msg, data. */
    static Map<String, Object> b(String code, String msg, Object data) {
        // Same three-key shape as `a()`, but keyed by `code`. `news/gnc` and the follow lists put
        // `"1"` or `"0"` there, while others put a status string.
        return m("code", code, "msg", msg, "data", data);
    }

    /** A page of a list: start (offset) + end (page size) as the app sends them; also start+size, page (offset)+pageSzie, pageNum (1-based)+pageSize. */
    static <T> List<T> page(List<T> all, Req r) {
        // Two paging modes. If `pageNum` is present it is 1-based: `pageNum` 3 with `pageSize` 10
        // gives offset 20 and rows 20..29, and `pageNum` 0 or below counts as 1. Otherwise the
        // offset comes from `start` (or its aliases) and the count from `end` (or its aliases), so
        // start 40 with end 20 gives rows 40..59. `end` is a row count here, not an end index.
        // With no size key at all, 1000 rows are taken.
        int off, size;
        if (r.has("pageNum")) {
            size = r.i(20, "pageSize");
            off = (Math.max(1, r.i(1, "pageNum")) - 1) * size;
        } else {
            // A negative offset is lifted to 0, so a bad `start` gives the first page rather than
            // an exception from `subList`.
            off = Math.max(0, r.i(0, "start", "page", "offset"));
            size = r.i(1000, "end", "size", "pageSize", "pageSzie", "rows");
        }
        // Guard needed because `subList` throws when the offset passes the list size. A zero or
        // negative page size also yields an empty page.
        if (off >= all.size() || size <= 0) return new ArrayList<>();
        // Always a fresh copy, never a view, so callers may add to, sort or reverse the page
        // without touching the source list.
        return new ArrayList<>(all.subList(off, Math.min(all.size(), off + size)));
    }

    private static String json(Object o) {
        // Used where a client field holds a JSON array written into a string (module `data`,
        // `gamePic`, the WeChat pay `msg`). The field is then a string in the outer JSON, not a
        // nested array.
        return StubServer.GSON.toJson(o);
    }

    private static String date(String dateTime) {
        // Keeps the first 10 characters, the `yyyy-MM-dd` part of a `yyyy-MM-dd HH:mm:ss` value.
        // Shorter strings, including `""`, pass through unchanged.
        return dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
    }

    private static int intOf(String s) {
        // Parses through `double`, so `"12.0"` and `" 12 "` give 12 and `"12.7"` truncates to 12.
        // Non-numbers give 0. A null argument also gives 0, because the `NullPointerException`
        // from `trim()` is a `RuntimeException` and is caught.
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static List<Integer> idList(String csv) {
        // Splits on runs of commas, pipes and whitespace: `"12, 34|x"` gives [12, 34]. Empty
        // pieces and pieces that parse to 0 (including non-numbers) are dropped, while duplicates
        // stay. An empty `csv` therefore yields an empty list, which the gift routes take as no
        // restriction.
        List<Integer> out = new ArrayList<>();
        for (String s : csv.split("[,|\\s]+")) if (!s.isEmpty() && intOf(s) != 0) out.add(intOf(s));
        return out;
    }

    // ---- views of the seed data

    String typeName(JsonObject g) {
        // An unknown or missing `gameType` gives `""`. Search and label matching then compare
        // against `""`.
        return st.typeNames.getOrDefault(str(g, "gameType"), "");
    }

    String icon(JsonObject g) {
        // The icon URL is derived only from the game id under `apiBase`; nothing in the seed
        // object names the file.
        return st.apiBase + "img/icon-" + num(g, "gameId") + ".png";
    }

    String downUrl(JsonObject g) {
        // H5 games (`playType` `"7"`) run in the browser through `openTag`, so they get an empty
        // download URL rather than an apk path.
        return "7".equals(str(g, "playType")) ? "" : st.apiBase + "files/game-" + num(g, "gameId") + ".apk";
    }

    /** Native games open by package name; H5 games (playType 7) by a page URL that already holds a '?'. */
    String openTag(JsonObject g) {
        return "7".equals(str(g, "playType")) ? st.webBase + "h5game?id=" + num(g, "gameId") : str(g, "pkg");
    }

    static String sizeStr(JsonObject g) {
        // `Locale.ROOT` keeps `'.'` as the decimal mark on any host locale. 123.45 MB gives
        // `"123.5M"`, and zero or a negative size gives `"0M"`. A game without `sizeMb` makes
        // `get()` return null and the call throw.
        double mb = g.get("sizeMb").getAsDouble();
        return mb <= 0 ? "0M" : String.format(java.util.Locale.ROOT, "%.1fM", mb);
    }

    static String downNum(JsonObject g) {
        // Counts of 10000 and up are written in units of ten thousand with one decimal and the 万
        // suffix, so 123456 gives `"12.3万"`. Smaller counts are written as plain integers, so 9999
        // gives `"9999"`.
        int n = num(g, "downCount");
        return n >= 10000 ? String.format(java.util.Locale.ROOT, "%.1f万", n / 10000.0) : String.valueOf(n);
    }

    /** The "list game item" every list answer uses, with the aliases the different beans read. */
    Map<String, Object> item(JsonObject g) {
        // Several keys carry the same value under different spellings (`downNUm` and `downNum`,
        // `gameDesc` and `gameIntr`, `gameIcon` and `gameIconCdn`), because the client beans read
        // different names. The spellings must stay exactly as written. `size` here is whole
        // megabytes rounded, and some callers overwrite it with the string form from `sizeStr`.
        int id = num(g, "gameId");
        List<String> labels = strings(g, "labels"), tags = strings(g, "tags");
        Map<String, Object> m = m("id", id, "gameId", id, "gameName", str(g, "gameName"), "gameType", str(g, "gameType"),
                "gameTypeName", typeName(g), "gameTypeNameList", List.of(typeName(g)),
                "gameDesc", str(g, "intro"), "gameIntr", str(g, "intro"), "gameIcon", icon(g), "gameIconCdn", icon(g),
                "gameDownUrl", downUrl(g), "gameDownloadUrl", downUrl(g), "gameSize", sizeStr(g), "sizeStr", sizeStr(g),
                "size", (int) Math.round(g.get("sizeMb").getAsDouble()),
                "firstDiscount", num(g, "firstDiscount"), "nextDiscount", num(g, "nextDiscount"), "isFirst", flag(g, "isFirst"),
                "gameLabel", String.join(",", labels), "gameLableNameList", labels, "gameTag", String.join(",", tags),
                "gameTagNameList", tags, "openGameTag", openTag(g), "packageName", str(g, "pkg"),
                "rechargeContrast", str(g, "rechargeContrast"), "enoughVip", str(g, "enoughVip"),
                "playType", str(g, "playType"), "platformType", "2", "score", num(g, "score"),
                "isGift", st.bagsOf(id).isEmpty() ? 0 : 1, "downNUm", downNum(g), "downNum", downNum(g),
                "downCount", num(g, "downCount"), "publishDate", str(g, "publishDate"), "putawayDate", str(g, "publishDate"),
                "openingTime", str(g, "openingTime"), "gameVideoUrl", "", "gameVersion", str(g, "version"));
        // The map is new and mutable on every call, which callers rely on when they `put` or
        // `putAll` route-specific keys onto it.
        return m;
    }

    List<Map<String, Object>> items(List<JsonObject> games) {
        // Order follows the input list, so a caller's sorting or paging carries over to the
        // answer.
        return games.stream().map(this::item).collect(Collectors.toList());
    }

    List<JsonObject> releasedGames() {
        // Returns a new list on each call, so callers may sort it in place (rankings, `ranked`,
        // `home/top`) without changing the store's iteration order seen by other routes.
        return st.games.values().stream().filter(st::released).collect(Collectors.toList());
    }

    Map<String, Object> banner(JsonObject b, int seq) {
        // `seq` comes from the caller as a 1-based position. `advPic` is made absolute with
        // `st.abs`, and the other ids pass through from the seed entry.
        return m("id", num(b, "id"), "advTitle", str(b, "advTitle"), "advPic", st.abs(str(b, "advPic")), "advSeq", seq,
                "isAvailable", "1", "createTime", str(b, "createTime"), "adType", "1", "newsId", num(b, "newsId"),
                "appAdvType", num(b, "appAdvType"), "topicId", num(b, "topicId"), "popNum", num(b, "popNum"),
                "platformType", "2", "gameId", num(b, "gameId"));
    }

    List<Map<String, Object>> banners(String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        // `out.size() + 1` numbers the banners 1, 2, 3… in their array order, so `advSeq` matches
        // the position in the answer.
        for (JsonElement e : st.array(key)) out.add(banner(e.getAsJsonObject(), out.size() + 1));
        return out;
    }

    Map<String, Object> bag(JsonObject b, int uid) {
        // `claims` maps bag id to uid to the code that uid received. `mine` is this user's code,
        // or null if they hold none (uid 0 for anonymous). `total` is the number of codes in the
        // seed, while `remain` comes from the store.
        int id = num(b, "id"), gameId = num(b, "gameId"), total = strings(b, "codes").size(), remain = st.remain(b);
        JsonObject g = st.game(gameId);
        String mine = st.claims.getOrDefault(id, Map.of()).get(uid);
        String from = str(b, "grounding"), to = str(b, "undercarriage");
        // `remainRate` is an integer percentage truncated down: 3 left of 8 gives 300 / 8 = 37. A
        // bag with no codes gives 0 rather than a division by zero.
        return m("id", id, "gift_bag_id", id, "gift_id", id, "name", str(b, "name"), "gift_content", str(b, "content"),
                "gift_desc", str(b, "content"), "total", total, "remain", remain,
                "remainRate", String.valueOf(total == 0 ? 0 : remain * 100 / total),
                "game_icon", icon(g), "game_id", String.valueOf(gameId), "game_name", str(g, "gameName"),
                "play_type", str(g, "playType"), "game_type", str(g, "gameType"), "open_game_tag", openTag(g),
                "is_get", mine == null ? 0 : 1, "gift_bag_code", mine == null ? "" : mine, "use_way", str(b, "useWay"),
                "regulation", str(b, "useWay"), "grounding_time", from, "undercarriage_time", to,
                "groundingTimeStr", date(from), "undercarriageTimeStr", date(to), "undercarriageTime", date(to),
                "gameDesc", str(g, "intro"));
    }

    String newsPic(JsonObject n) {
        return st.abs(str(n, "img"));
    }

    boolean running(JsonObject n) {
        // The comparison is on strings. It orders correctly only while `Store.time` and the seed's
        // `startTime`/`endTime` share one fixed-width date-time format. Both ends are inclusive.
        String now = Store.time(System.currentTimeMillis());
        return str(n, "startTime").compareTo(now) <= 0 && now.compareTo(str(n, "endTime")) <= 0;
    }

    // ---- users

    User user(Req r, String... keys) {
        // Resolves the id sent under one of `keys` through the store. Routes treat a null result
        // as not logged in or unknown.
        return st.user(r.s(keys));
    }

    int uidOf(Req r, String... keys) {
        User u = user(r, keys);
        // 0 stands for an anonymous viewer in the list routes: it gives no likes, claims or
        // follows, so the per-viewer flags come out 0.
        return u == null ? 0 : u.uid;
    }

    Map<String, Object> info(User u) {
        // Profile fields as the profile screens read them. `u.head` is a full URL once an avatar
        // has been uploaded through `mine/cua`.
        return m("uid", u.uid, "userId", u.uid, "user_name", u.userName, "nick_name", u.nickName, "head_portrait", u.head,
                "user_phone", u.phone, "grade", u.grade, "introduce", u.introduce, "sex", u.sex, "birthday", u.birthday,
                "user_email", u.email, "money", u.money);
    }

    static boolean phoneOk(String phone) {
        // `String.matches` must cover the whole string: a 1 followed by exactly ten digits.
        // Spaces, a leading `+` or a country prefix fail.
        return phone.matches("1\\d{10}");
    }

    // ---- comments

    int replyCount(Comment c) {
        // For a main comment (`mainId` 0) this counts every comment in its thread. For a reply it
        // counts only comments whose `parentId` is that reply. The `x.id != c.id` test keeps a
        // comment from counting itself. Each call scans all comments.
        int n = 0;
        for (Comment x : st.comments.values()) if (x.id != c.id && (c.mainId == 0 ? x.mainId == c.id : x.parentId == c.id)) n++;
        return n;
    }

    Comment mainComment(int uid, int gameId) {
        // Returns the first top-level comment by `uid` on `gameId`. `comment/add` refuses a second
        // one, so in practice there is at most one per user and game.
        for (Comment c : st.comments.values()) if (c.uid == uid && c.gameId == gameId && c.mainId == 0) return c;
        return null;
    }

    Map<String, Object> comment(Comment c, int viewer) {
        // The author or the replied-to user may be missing from `users` (uid 0 or unknown), and
        // then the name fields become `""`. `viewer` drives `ifPoint` (liked by the viewer) and
        // `ifComment` (viewer has reviewed this game). `cCount` and `CCount` carry the same reply
        // count for the two bean spellings.
        User u = st.users.get(c.uid), to = st.users.get(c.replyToUid);
        JsonObject g = st.game(c.gameId);
        int replies = replyCount(c);
        return m("id", c.id, "gameId", c.gameId, "userId", c.uid, "nickName", u == null ? "" : u.nickName,
                "cdnHeadPortrait", u == null ? "" : u.head, "commentContent", c.content, "commentTime", Store.time(c.time),
                "score", c.score, "phoneModel", c.phoneModel, "points", c.likes.size(), "ifPoint", c.likes.contains(viewer) ? 1 : 0,
                "cCount", replies, "CCount", replies, "ifOfficial", 0, "commentReply", "",
                "ifComment", mainComment(viewer, c.gameId) == null ? 0 : 1, "gameName", g == null ? "" : str(g, "gameName"),
                "gameIcon", g == null ? "" : icon(g), "mainId", c.mainId, "parentId", c.parentId,
                "replyUserId", c.replyToUid, "replyUserName", to == null ? "" : to.nickName);
    }

    void deleteComment(Comment c) {
        // Removal order: the comment itself, then the reply and like notices pointing at it by
        // `mainId`, then its children. A main comment takes its whole thread with it. A reply
        // takes only the replies whose `parentId` is that reply. Likes are stored inside the
        // `Comment`, so they go with it.
        st.comments.remove(c.id);
        st.notices.removeIf(n -> (n.msgType == 2 || n.msgType == 3) && n.mainId == c.id);
        if (c.mainId == 0) st.comments.values().removeIf(x -> x.mainId == c.id);
        else st.comments.values().removeIf(x -> x.parentId == c.id);
    }

    // ---- notices

    List<Map<String, Object>> noticesV2(int uid, int msgType) {
        // `msgType` 1 lists the store's announcements in reverse iteration order with a per-user
        // read set. Types 2–4 walk `notices` from the end, so the latest added come first, keeping
        // only those addressed to `uid` of that type. Ids and flags are strings here. `markRead`
        // and `mine/ifm` parse them back.
        List<Map<String, Object>> out = new ArrayList<>();
        if (msgType == 1) {
            Set<Integer> read = st.readSet(uid);
            List<JsonObject> list = new ArrayList<>(st.announcements.values());
            java.util.Collections.reverse(list);
            for (JsonObject a : list) {
                int id = num(a, "id");
                out.add(m("id", String.valueOf(id), "read", read.contains(id) ? "1" : "0", "userId", "", "userName", "官方",
                        "notice_logo", st.apiBase + "img/icon-notice.png", "news_title", str(a, "title"),
                        "second_title", str(a, "secondTitle"), "publish_date", str(a, "publishDate"), "ext", "", "extId", "",
                        "createTime", str(a, "publishDate")));
            }
            return out;
        }
        for (int i = st.notices.size() - 1; i >= 0; i--) {
            Notice n = st.notices.get(i);
            if (n.toUid != uid || n.msgType != msgType) continue;
            User from = st.users.get(n.fromUid);
            // For follower notices (type 4), `read` does not mean read. It is `"2"` when `uid`
            // already follows the sender back and `"3"` otherwise, which the follow button uses.
            String read = msgType == 4 ? (st.set(st.follows, uid).contains(n.fromUid) ? "2" : "3") : (n.read ? "1" : "0");
            out.add(m("id", String.valueOf(n.id), "read", read, "userId", String.valueOf(n.fromUid),
                    "userName", from == null ? "" : from.nickName, "notice_logo", from == null ? "" : from.head,
                    "news_title", n.title, "second_title", n.second, "publish_date", Store.time(n.time),
                    "ext", n.gameId == 0 ? "" : String.valueOf(n.gameId), "extId", n.mainId == 0 ? "" : String.valueOf(n.mainId),
                    "createTime", Store.time(n.time), "isRead", n.read ? 1 : 0));
        }
        return out;
    }

    /**
     * `shown` are rows from `noticesV2`, or the single-row list from `mine/cms`, whose string ids
     * are parsed back. Announcements go into the user's read set. Other notices are marked only if
     * addressed to `uid`, so another user's notice id changes nothing. Each row scans all notices.
     */
    void markRead(int uid, int msgType, List<Map<String, Object>> shown) {
        for (Map<String, Object> row : shown) {
            int id = intOf((String) row.get("id"));
            if (msgType == 1) st.readSet(uid).add(id);
            else for (Notice n : st.notices) if (n.id == id && n.toUid == uid) n.read = true;
        }
    }

    /**
     * Counts per type for `news/gnc`: announcements missing from the user's read set, or unread
     * notices of that type addressed to `uid`.
     */
    int unread(int uid, int msgType) {
        if (msgType == 1) {
            Set<Integer> read = st.readSet(uid);
            return (int) st.announcements.keySet().stream().filter(id -> !read.contains(id)).count();
        }
        return (int) st.notices.stream().filter(n -> n.toUid == uid && n.msgType == msgType && !n.read).count();
    }

    // ---- the route table

    void register(Map<String, Route> api, Map<String, Route> token) {
        // Each group puts its routes into `api` keyed by path. `Map.put` replaces, so a path
        // registered twice would keep the later route. `verifyToken` is the only route added to
        // `token` as well.
        boot(api);
        home(api);
        lists(api);
        detail(api);
        comments(api);
        search(api);
        welfare(api);
        account(api, token);
        social(api);
        phone(api);
        mine(api);
        legacy(api);
        versionB(api);
        versionC(api);
        // for tests (StubServer's static hooks use these when attached to a replacement started elsewhere)
        api.put("__test/ping", r -> m("code", "0", "server", "stub"));
        // Returns the last verification code the store keeps for the phone, so tests can finish
        // the code flows without an SMS.
        api.put("__test/code", r -> m("phone", r.s("phone"), "code", st.lastCode.get(r.s("phone"))));
        api.put("__test/reset", r -> {
            // Clears the store, so every route sees whatever state `clear()` leaves.
            st.clear();
            return m("code", "0", "msg", "reset");
        });
        api.put("__test/played", r -> {
            // Marks a game as played directly, the same effect an install or open event to
            // `app/dms` has.
            st.markPlayed(r.i(0, "uid"), r.i(0, "gameId"));
            return m("code", "0", "msg", "ok");
        });
        api.put("__test/events", r -> {
            // Changes the switch only when `down` is sent. `"true"` makes `app/dms` answer with
            // its failure status, and any other value turns it back on. The answer lists the
            // stored events either way.
            if (r.has("down")) st.eventsDown = "true".equals(r.s("down"));
            return m("code", "0", "events", new ArrayList<>(st.events));
        });
        api.put("__test/failNext", r -> {
            // Adds the path to `failNext` in the store. This route does not read it again.
            st.failNext.add(r.s("path"));
            return m("code", "0", "msg", "ok");
        });
        api.put("__test/version", r -> {
            // Rewrites the shared update record, so `app/v2/init`, `appInfo` and `mine/ac2`
            // compare against the new `versionCode` from the next call on.
            st.update.addProperty("versionCode", r.i(0, "versionCode"));
            st.update.addProperty("versionName", r.s("versionName"));
            return m("code", "0", "msg", "ok");
        });
        api.put("__test/forced", r -> {
            // Only the exact string `"true"` sets the forced-update flag. Anything else, including
            // a missing value, clears it.
            st.update.addProperty("constraint", "true".equals(r.s("constraint")));
            return m("code", "0", "msg", "ok");
        });
    }

    private void boot(Map<String, Route> api) {
        // splash ad
        api.put("advertisement/serachDetail", r -> {
            // The splash entry is a single object in the seed data. Only `advPic` is made
            // absolute, and the ids and skip settings pass through.
            JsonObject s = st.data.getAsJsonObject("splash");
            return a("YHADSS_00", "成功", m("wellComeadv", m("advPic", st.abs(str(s, "advPic")), "appAdvType", num(s, "appAdvType"),
                    "gameId", num(s, "gameId"), "topicId", num(s, "topicId"), "advTitle", str(s, "advTitle"), "newsId", num(s, "newsId"),
                    "bootUpAdvSkip", str(s, "bootUpAdvSkip"), "bootUpAdvTime", num(s, "bootUpAdvTime"))));
        });
        // guide pages
        api.put("advertisement/guidance", r -> {
            List<Map<String, Object>> pages = new ArrayList<>();
            // The `guides` array holds plain image paths, each wrapped as `{advPic}` with an
            // absolute URL.
            for (JsonElement e : st.array("guides")) pages.add(m("advPic", st.abs(e.getAsString())));
            return a("YHADSS_00", "成功", m("wellComeadv", pages));
        });
        // update check: "Yes" when the caller's versionCode is below the latest
        api.put("app/v2/init", r -> {
            JsonObject u = st.update;
            // A missing `versionCode` counts as 0, so such a caller is offered the update whenever
            // the latest code is above 0. With latest 12, a caller at 11 gets `"Yes"` and a caller
            // at 12 or 13 gets `"No"`. The apk URL is built from `versionName`.
            boolean newer = r.i(0, "versionCode") < num(u, "versionCode");
            return b("0", "成功", m("update", newer ? "Yes" : "No", "version_id", num(u, "versionCode"),
                    "apk_file_url", st.apiBase + "files/app-" + str(u, "versionName") + ".apk", "target_size", str(u, "targetSize"),
                    "new_version", str(u, "versionName"), "update_log", strings(u, "log"), "constraint", flag(u, "constraint")));
        });
        // analytics events; an install (4) or open (5) of a game by a known user counts as played
        api.put("app/dms", r -> {
            // While events are switched down, the call fails before anything is stored or marked
            // played.
            if (st.eventsDown) return m("status", "YHYZXX_110", "code", "500", "msg", "服务内部错误");
            // The event log is capped at 1000 entries by dropping the oldest before each add.
            if (st.events.size() >= 1000) st.events.remove(0);
            // `deepCopy` stores an independent copy of the request JSON, so the stored event does
            // not depend on the request object afterwards.
            st.events.add(r.json.deepCopy());
            User u = user(r, "uid", "userId");
            int op = r.i(0, "optCode"), gameId = r.i(0, "extend2");
            // Only `optCode` 4 or 5 with a known user and a game that exists (game id in
            // `extend2`) counts. Other codes are logged only.
            if (u != null && (op == 4 || op == 5) && st.game(gameId) != null) st.markPlayed(u.uid, gameId);
            return m("code", "0", "msg", "成功");
        });
    }

    private void home(Map<String, Route> api) {
        // top banners
        api.put("home/gheuiadv", r -> b("GDS_00", "成功", banners("banners")));
        // home modules, three per page; module data is a JSON array written into a string
        api.put("home/gheui", r -> {
            // Modules are copied into a list so `page()` can slice them. `first` is the `start`
            // offset, so `sort` and `is_last` keep counting across pages: with 7 modes, start 3
            // and end 3, the modules at indexes 3..5 get sort 4..6 and none is last.
            List<JsonElement> modes = new ArrayList<>();
            st.array("modes").forEach(modes::add);
            List<Map<String, Object>> out = new ArrayList<>();
            int first = Math.max(0, r.i(0, "start"));
            for (JsonElement e : page(modes, r)) out.add(module(e.getAsJsonObject(), first + out.size(), modes.size()));
            return b("GDS_00", "成功", out);
        });
        // recommended-to-install dialog
        api.put("app/gtg", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            // Games listed by id in the seed's `recommendInstall`, paged, in a smaller shape than
            // `item()` with only what the install dialog shows.
            for (JsonObject g : page(st.gameList(Store.ints(st.data, "recommendInstall")), r))
                out.add(m("gameId", num(g, "gameId"), "gameName", str(g, "gameName"), "gameIcon", icon(g),
                        "gameDownUrl", downUrl(g), "openGameTag", openTag(g), "gameType", str(g, "gameType"),
                        "playType", str(g, "playType"), "gameSize", sizeStr(g)));
            return a("YHGBIF_06", "成功", out);
        });
        // pop-up ad
        api.put("app/gpa", r -> a("GDS_00", "成功", banner(st.data.getAsJsonObject("popAd"), 1)));
        // floating buoy
        api.put("app/gab", r -> {
            JsonObject bu = st.data.getAsJsonObject("buoy");
            // For buoy type 4 the value is an image path made absolute. For other types it is
            // passed through as written.
            String value = num(bu, "type") == 4 ? st.abs(str(bu, "value")) : str(bu, "value");
            return a("GDS_00", "成功", m("type", num(bu, "type"), "value", value, "title", str(bu, "title"),
                    "cdn_img", st.abs(str(bu, "img")), "end_time", str(bu, "end_time")));
        });
        // unread counters
        api.put("news/gnc", r -> {
            // Maps each counter to a notice type: `informs` announcements (1), `answerCount`
            // replies (2), `agreeCount` likes (3), `attentionCount` new followers (4). The
            // envelope's `code` is `"1"`.
            int uid = uidOf(r, "userId", "uid");
            return b("1", "成功", m("informs", unread(uid, 1), "agreeCount", unread(uid, 3), "answerCount", unread(uid, 2),
                    "attentionCount", unread(uid, 4)));
        });
        // special topic page
        api.put("topDetial/serachTopic", r -> {
            // The topic id may arrive under any of three names. An unknown id answers with a
            // failure status and null data.
            JsonObject t = st.topics.get(r.i(0, "topicId", "id", "specialId"));
            if (t == null) return a("YHHMSS_01", "专题不存在", null);
            return a("YHHMSS_00", "成功", m("topDetail", m("id", num(t, "id"), "topicCdnImg", st.abs(str(t, "img")),
                    "title", str(t, "title"), "content", str(t, "content")),
                    "gameList", items(page(st.gameList(Store.ints(t, "gameIds")), r))));
        });
    }

    private Map<String, Object> module(JsonObject mode, int index, int count) {
        // `games` in the mode may be the string `"all"` (every released game), an array of ids, or
        // absent (empty list). `type` chooses what goes into `data`, which is sent as a JSON
        // string. `index` is the absolute position across pages, and `count` the number of modes.
        int type = num(mode, "type");
        List<JsonObject> games = new ArrayList<>();
        JsonElement ge = mode.get("games");
        if (ge != null && ge.isJsonPrimitive() && "all".equals(ge.getAsString())) games = releasedGames();
        else if (ge != null && ge.isJsonArray()) games = st.gameList(Store.ints(mode, "games"));
        Object data;
        switch (type) {
            case 1:
                // Type 1: the games listed by id in the mode's `data`, as full list items.
                data = items(st.gameList(Store.ints(mode, "data")));
                break;
            case 2:
                // Type 2: forum entries reduced to an absolute image and their type.
                data = st.objects("forum").stream().map(e -> m("img", st.abs(str(e, "img")), "type", num(e, "type")))
                        .collect(Collectors.toList());
                break;
            case 3:
                // Type 3: `newsOf(0, 3)`, the same call `hotActivity/actList` lists as activities,
                // in the shape of the activity cards.
                data = st.newsOf(0, 3).stream().map(n -> m("id", num(n, "id"), "seq", num(n, "id"), "isShow", "1",
                        "cdnIndexPic", newsPic(n), "newsTitle", str(n, "title"), "newsType", num(n, "newsType"),
                        "publishDate", str(n, "publishDate"), "startTime", str(n, "startTime"), "endTime", str(n, "endTime"),
                        "modifyDate", str(n, "publishDate"), "modifyUser", "admin", "imgType", 1)).collect(Collectors.toList());
                break;
            case 4:
                // Type 4: `newsOf(0, 1)` in the snake_case shape.
                data = st.newsOf(0, 1).stream().map(n -> m("id", num(n, "id"), "cdn_indexPic", newsPic(n), "imgType", 1,
                        "news_title", str(n, "title"), "news_type", num(n, "newsType"), "publish_date", str(n, "publishDate")))
                        .collect(Collectors.toList());
                break;
            case 5:
            case 6: {
                // Type 5 lists the games not yet released, and type 6 the ids in `data`. Both
                // replace the rounded `size` with the string form such as `"123.5M"`.
                List<JsonObject> src = type == 5 ? st.games.values().stream().filter(g -> !st.released(g)).collect(Collectors.toList())
                        : st.gameList(Store.ints(mode, "data"));
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonObject g : src) {
                    Map<String, Object> it = item(g);
                    it.put("size", sizeStr(g));
                    list.add(it);
                }
                data = list;
                break;
            }
            case 7: {
                // Type 7: one topic with all its games. An unknown `topicId` gives an empty list
                // rather than an error.
                JsonObject t = st.topics.get(num(mode, "topicId"));
                List<Map<String, Object>> infos = new ArrayList<>();
                if (t != null) for (JsonObject g : st.gameList(Store.ints(t, "gameIds"))) infos.add(item(g));
                data = t == null ? List.of() : List.of(m("id", num(t, "id"), "title", str(t, "title"), "createUser", 1,
                        "topicCdnImg", st.abs(str(t, "img")), "sort", index + 1, "gameInfos", infos));
                break;
            }
            default:
                data = List.of();
        }
        // `is_last` is true only for the mode whose absolute index is `count - 1`. `data` is a
        // string holding JSON, while `games` stays a real array.
        return m("name", str(mode, "name"), "type", type, "sort", index + 1, "is_last", index == count - 1,
                "games", items(games), "data", json(data));
    }

    private void lists(Map<String, Route> api) {
        // games of one play type ("5" BT, "6" cracked, "7" H5)
        api.put("appgame/gleui", r -> {
            // An empty `playType` keeps all play types. An empty `searchName` matches every name,
            // since any string contains `""`. The name test is case-sensitive.
            String playType = r.s("playType"), name = r.s("searchName");
            List<JsonObject> list = releasedGames().stream().filter(g -> playType.isEmpty() || playType.equals(str(g, "playType")))
                    .filter(g -> str(g, "gameName").contains(name)).collect(Collectors.toList());
            return a("YHCDJQ_000", "成功", items(page(list, r)));
        });
        // category menu (the list is in msg)
        api.put("appgame/getGameType", r -> {
            List<Map<String, Object>> menu = new ArrayList<>();
            // `typeNames` ids are strings in the seed and are turned into ints for `typeId`. An id
            // that is not a number becomes 0.
            st.typeNames.forEach((id, name) -> menu.add(m("typeId", intOf(id), "typeName", name, "select", false)));
            return m("status", "YHYZQM_000", "msg", menu, "data", null);
        });
        // games of one category (0 or none = all)
        api.put("appgame/gameGameListV5", r -> {
            // Empty or `"0"` means all categories. Otherwise the value must equal the game's
            // `gameType` string exactly.
            String type = r.s("typeId", "gameType", "typeid");
            List<JsonObject> list = releasedGames().stream().filter(g -> type.isEmpty() || "0".equals(type) || type.equals(str(g, "gameType")))
                    .collect(Collectors.toList());
            return a("YHYZQM_000", "成功", items(page(list, r)));
        });
        // rankings: 1 downloads, 2 best sellers (score), 3 new games, 4 upcoming (appointments), 5 editor picks
        api.put("appgame/grle", r -> {
            // The sorts work on a fresh list from `releasedGames`. Negated keys give descending
            // order, so the highest score or download count comes first. Newest uses the
            // `publishDate` string in reverse, which is newest-first only while dates share one
            // sortable format. `rankType` 1 and any unknown value fall to downloads.
            int rankType = r.i(1, "rankType");
            List<JsonObject> list;
            switch (rankType) {
                case 2: list = releasedGames(); list.sort(Comparator.comparingInt(g -> -num(g, "score"))); break;
                case 3: list = releasedGames(); list.sort(Comparator.comparing((JsonObject g) -> str(g, "publishDate")).reversed()); break;
                case 4: list = st.games.values().stream().filter(g -> !st.released(g)).sorted(Comparator.comparing(g -> str(g, "openingTime")))
                        .collect(Collectors.toList()); break;
                case 5: list = st.gameList(Store.ints(st.data, "editorPicks")); break;
                default: list = releasedGames(); list.sort(Comparator.comparingInt(g -> -num(g, "downCount")));
            }
            // `getOrDefault` with a new set reads the user's appointments without storing an entry
            // for an unknown or anonymous user. Only the upcoming list (4) fills
            // `appointmentStatus`, and other rankings send `""`.
            Set<Integer> booked = st.appointments.getOrDefault(uidOf(r, "uid", "userId"), new LinkedHashSet<>());
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject g : page(list, r)) {
                Map<String, Object> it = item(g);
                it.put("appointmentStatus", rankType == 4 ? (booked.contains(num(g, "gameId")) ? "已预约" : "预约") : "");
                out.add(it);
            }
            return a("YHCDJQ_000", "成功", out);
        });
        // book an upcoming game
        api.put("appgame/agam", r -> {
            // User first, then the game. A released game or an unknown id cannot be booked.
            // Booking twice keeps the success status and only changes the message, since `Set.add`
            // returns false the second time.
            User u = user(r, "uid", "userId");
            JsonObject g = st.game(r.i(0, "gameId"));
            if (u == null) return a("ADDFAIL_01", NO_USER, null);
            if (g == null || st.released(g)) return a("ADDFAIL_02", "该游戏不可预约", null);
            boolean added = st.set(st.appointments, u.uid).add(num(g, "gameId"));
            return a("ADDSUSS_00", added ? "预约成功" : "您已预约过该游戏", null);
        });
    }

    private void detail(Map<String, Route> api) {
        // game detail; gamePic is a JSON array written into a string
        api.put("appgame/gmd1", r -> {
            // Three screenshot URLs (type 2) are always built from the id. A video entry (type 1)
            // is added only when the seed names one. `d` starts from `item(g)`, and `putAll` then
            // overrides `gameDesc` with the long description and `size` with the string form.
            JsonObject g = st.game(r.i(0, "gameId"));
            if (g == null) return a("YHGGIT_01", "游戏不存在", null);
            int id = num(g, "gameId");
            List<Map<String, Object>> pics = new ArrayList<>();
            for (int i = 1; i <= 3; i++) pics.add(m("type", 2, "url", st.apiBase + "img/shot-" + id + "-" + i + ".png"));
            if (!str(g, "video").isEmpty()) pics.add(m("type", 1, "url", st.apiBase + str(g, "video")));
            Map<String, Object> d = item(g);
            d.putAll(m("gameDesc", str(g, "desc"), "size", sizeStr(g), "game_size", sizeStr(g), "downNum", downNum(g),
                    "useDiscount", num(g, "firstDiscount") > 0 ? 1 : 0, "recPic", icon(g), "gamePack", str(g, "pkg"),
                    "btWelfare", str(g, "enoughVip"), "firstDiscountDescribe", num(g, "firstDiscount") > 0 ? "首充" + num(g, "firstDiscount") + "折" : "",
                    "nextDiscountDescribe", num(g, "nextDiscount") > 0 ? "续充" + num(g, "nextDiscount") + "折" : "",
                    "isNotTime", "", "game_adv_pic", st.apiBase + "img/bg-" + id + ".png", "gamePic", json(pics),
                    "new_feature", "版本" + str(g, "version"), "share_title", str(g, "gameName"), "share_content", str(g, "intro"),
                    "share_icon", icon(g), "share_url", st.webBase + "game?id=" + id, "platformSend", "",
                    "gameTypeName", List.of(typeName(g)), "gameLableName", strings(g, "labels"), "gameTagName", strings(g, "tags"),
                    "gameDetailBg", st.apiBase + "img/bg-" + id + ".png", "bgColor", str(g, "bgColor").replace("#", "")));
            return a("YHGGIS_00", "成功", d);
        });
        // guess you like: same category first, then the rest
        api.put("appgame/gmd2", r -> {
            // `x != g` is a reference test against the object `st.game` returned. The sort is
            // stable, so games of the same category come first in their existing order and the
            // rest follow, capped at 8. An unknown game id gives type `""`, and only games whose
            // type string is also `""` come first.
            JsonObject g = st.game(r.i(0, "gameId"));
            String type = g == null ? "" : str(g, "gameType");
            List<JsonObject> list = releasedGames().stream().filter(x -> x != g)
                    .sorted(Comparator.comparingInt(x -> type.equals(str(x, "gameType")) ? 0 : 1)).limit(8).collect(Collectors.toList());
            return a("YHGGIS_00", "成功", items(list));
        });
        // official posts of a game
        api.put("appgame/gmd3", r -> a("YHGGIS_00", "成功", st.newsOf(r.i(0, "gameId"), 1, 3).stream()
                .map(n -> m("id", num(n, "id"), "title", str(n, "title"), "content", String.join("\n", strings(n, "content")),
                        "var_date", date(str(n, "publishDate")), "subscribe", str(n, "author"))).collect(Collectors.toList())));
        // collection of the detail page
        api.put("appgame/agc", r -> collect(r, true, "收藏成功"));
        api.put("appgame/dgc", r -> collect(r, false, "取消游戏收藏成功"));
        api.put("mine/icbg", r -> {
            User u = user(r, "userId", "uid");
            // Answers with a bare boolean in `data`. An unknown user gives false.
            boolean in = u != null && st.set(st.collections, u.uid).contains(r.i(0, "gameId"));
            return a("YHYZXX_000", "成功", in);
        });
        // strategy articles
        api.put("appgame/strategy", r -> a("YHCDJQ_000", "成功", page(st.newsOf(r.i(0, "gameId"), r.i(2, "newsType")), r).stream()
                .map(n -> m("id", num(n, "id"), "newsType", num(n, "newsType"), "newsTitle", str(n, "title"),
                        "secondTitle", str(n, "secondTitle"), "isPic", str(n, "img").isEmpty() ? 0 : 1, "cdn_indexPic", newsPic(n)))
                .collect(Collectors.toList())));
        // news and gift bags of a game
        api.put("appgame/GameInfoWelfare", r -> {
            // `state` is 1 only for an activity (type 3) whose time window contains the current
            // time, and 0 for news and activities outside their window. Gift bags carry this
            // user's claim state (uid 0 when anonymous).
            int gameId = r.i(0, "gameId"), uid = uidOf(r, "uid", "userId");
            List<Map<String, Object>> news = st.newsOf(gameId, 3, 1).stream().map(n -> m("id", num(n, "id"), "gameId", str(n, "gameId"),
                    "newsType", num(n, "newsType"), "newsTypeStr", num(n, "newsType") == 3 ? "活动" : "资讯", "newsTitle", str(n, "title"),
                    "state", num(n, "newsType") == 3 && running(n) ? 1 : 0, "outside_h5_localtion", "", "platformType", "2"))
                    .collect(Collectors.toList());
            List<Map<String, Object>> bags = st.bagsOf(gameId).stream().map(x -> bag(x, uid)).collect(Collectors.toList());
            return a("YHCDJQ_000", "成功", m("news", news, "giftbags", bags));
        });
        // claim a gift code: one code per user per bag
        api.put("giftbag/obtain", r -> {
            // Checks run in order: user, bag, an earlier claim, codes left. A repeated claim
            // answers with its own status and the same code again, not a new one. Codes are handed
            // out in seed order: the n-th claimant gets `codes[n-1]`, so with codes [A, B, C] and
            // two claims made the next user gets C. This relies on `st.remain` being above 0 only
            // while fewer codes than exist have been claimed.
            User u = user(r, "uid", "userId");
            JsonObject bag = st.bags.get(r.i(0, "gid", "giftId", "gift_id", "id"));
            if (u == null) return m("status", "YHGBIF_08", "msg", "请先注册并进入游戏", "code", "");
            if (bag == null) return m("status", "YHGBIF_02", "msg", "礼包不存在", "code", "");
            Map<Integer, String> got = st.claims.computeIfAbsent(num(bag, "id"), k -> new LinkedHashMap<>());
            if (got.containsKey(u.uid)) return m("status", "YHGBIF_07", "msg", "您已领取过该礼包", "code", got.get(u.uid));
            if (st.remain(bag) <= 0) return m("status", "YHGBIF_04", "msg", "礼包已领完", "code", "");
            String code = strings(bag, "codes").get(got.size());
            got.put(u.uid, code);
            return m("status", "YHGBIF_05", "msg", "领取成功", "code", code);
        });
        // evaluation header
        api.put("appgame/getGameInfo", r -> {
            // The evaluation is the first type-4 news of the game. A missing game or one without
            // an evaluation answers with a failure status and null data.
            JsonObject g = st.game(r.i(0, "gameId"));
            List<JsonObject> ev = g == null ? List.of() : st.newsOf(num(g, "gameId"), 4);
            if (ev.isEmpty()) return a("YHGGIS_01", "暂无评测", null);
            JsonObject n = ev.get(0);
            Map<String, Object> d = item(g);
            d.put("gameDesc", str(g, "desc"));
            d.put("newsInfo", m("id", num(n, "id"), "news_title", str(n, "title"), "second_title", str(n, "secondTitle"),
                    "newsTitle", str(n, "title"), "secondTitle", str(n, "secondTitle"), "score", str(n, "score"),
                    "author", str(n, "author"), "publish_date", str(n, "publishDate"), "cdn_indexPic", newsPic(n), "seq", 1));
            return a("YHGGIS_00", "成功", d);
        });
    }

    /**
     * Shared by both collect routes and `mine/dgc`. Removing a game that was not collected still
     * reports success, and an unknown game is refused before any change.
     */
    private Map<String, Object> collect(Req r, boolean add, String okMsg) {
        User u = user(r, "userId", "uid");
        JsonObject g = st.game(r.i(0, "gameId"));
        if (u == null) return a("YHYZQM_001", NO_USER, null);
        if (g == null) return a("YHYZQM_002", "游戏不存在", null);
        if (add) st.set(st.collections, u.uid).add(num(g, "gameId"));
        else st.set(st.collections, u.uid).remove(num(g, "gameId"));
        return a("YHYZQM_000", okMsg, null);
    }

    private void comments(Map<String, Route> api) {
        // comments of a game: sortType 1 hot / 2 newest; filterType 0 all, 1..5 stars, 6 same phone model
        api.put("appgame/gcd", r -> {
            // Top-level comments only. Scores are kept as 20..100, so `score / 20` gives the star
            // count: 60 is 3 stars. Filter 6 compares the phone model exactly.
            int gameId = r.i(0, "gameId"), viewer = uidOf(r, "uid", "userId"), filter = r.i(0, "filterType");
            String model = r.s("filterValue");
            List<Comment> list = st.comments.values().stream().filter(c -> c.gameId == gameId && c.mainId == 0)
                    .filter(c -> filter == 0 || (filter == 6 ? c.phoneModel.equals(model) : c.score / 20 == filter))
                    .collect(Collectors.toList());
            // Newest compares time descending and breaks ties by higher id. The hot order sorts by
            // like count descending, then falls back to newest.
            Comparator<Comment> newest = Comparator.comparingLong((Comment c) -> -c.time).thenComparingInt(c -> -c.id);
            list.sort("2".equals(r.s("sortType")) ? newest : Comparator.comparingInt((Comment c) -> -c.likes.size()).thenComparing(newest));
            return a("GDS_00", "成功", page(list, r).stream().map(c -> comment(c, viewer)).collect(Collectors.toList()));
        });
        // rating summary: starScoreN = share (%) of N-star reviews
        api.put("appgame/gcs", r -> {
            // Scores are on the 20..100 scale, so dividing the average by 10 gives a 10-point
            // rating: reviews of 60 and 100 average 80, giving `"8.0"`. With no reviews the game's
            // seed `score` is used and then divided the same way.
            int gameId = r.i(0, "gameId");
            JsonObject g = st.game(gameId);
            List<Comment> list = st.comments.values().stream().filter(c -> c.gameId == gameId && c.mainId == 0).collect(Collectors.toList());
            double avg = list.isEmpty() ? (g == null ? 0 : num(g, "score")) : list.stream().mapToInt(c -> c.score).average().orElse(0);
            Map<String, Object> d = m("totalScore", String.format(java.util.Locale.ROOT, "%.1f", avg / 10), "total", list.size());
            for (int n = 1; n <= 5; n++) {
                int stars = n;
                long k = list.stream().filter(c -> c.score / 20 == stars).count();
                // Integer percentages truncated down, so they need not sum to 100: three reviews
                // of 1, 2 and 3 stars give 33 each. With no reviews every share is 0.
                d.put("starScore" + n, String.valueOf(list.isEmpty() ? 0 : k * 100 / list.size()));
            }
            return b("GDS_00", "成功", d);
        });
        // may I comment: ifRegister = the user has played (registered in) this game, ifComment = already reviewed it
        api.put("mine/gdConfigure", r -> {
            // `ifRegister` comes from the played set, filled by install or open events,
            // `upUserInfo` and the test hook. `ifComment` is 1 once the user has a top-level
            // review of that game.
            User u = user(r, "uid", "userId");
            return m("status", "YHCDJQ_000", "msg", "成功", "ifRegister", u != null && st.set(st.played, u.uid).contains(r.i(0, "gameId")) ? 1 : 0,
                    "ifComment", u != null && mainComment(u.uid, r.i(0, "gameId")) != null ? 1 : 0);
        });
        // like (opType 1) / unlike (0); no opType toggles
        api.put("comment/points", r -> {
            User u = user(r, "uid", "userId");
            Comment c = st.comments.get(r.i(0, "commentId", "id"));
            if (u == null) return a("GDS_01", NO_USER, null);
            if (c == null) return a("GDS_02", "评论不存在", null);
            // With `opType` present, only 1 likes and anything else unlikes. Without it the call
            // toggles the viewer's like.
            boolean like = r.has("opType") ? r.i(1, "opType") == 1 : !c.likes.contains(u.uid);
            // A notice is sent only when the like is new (`Set.add` returned true) and the comment
            // is not the liker's own. It points at the thread's main comment, so it still works
            // for a like on a reply.
            if (like && c.likes.add(u.uid) && c.uid != u.uid)
                st.notice(c.uid, u.uid, 3, c.gameId, c.mainId == 0 ? c.id : c.mainId, u.nickName + " 赞了你的评论", c.content);
            if (!like) c.likes.remove(u.uid);
            return a("GDS_00", like ? "点赞成功" : "已取消点赞", m("points", c.likes.size(), "ifPoint", like ? 1 : 0));
        });
        // post (gameId) or edit (commentId) my review; grade = stars 1-5
        api.put("comment/add", r -> {
            User u = user(r, "uid", "userId");
            String content = r.s("content", "commentContent");
            if (u == null) return a("ADDFAIL_01", NO_USER, null);
            if (content.isEmpty()) return a("ADDFAIL_03", "评论内容不能为空", null);
            // `grade` is clamped to 1..5 and then scaled by 20: grade 7 gives 100 and grade 0
            // gives 20. Without `grade`, a raw `score` is clamped to 20..100, and with neither the
            // score is 100.
            int score = r.has("grade") ? Math.max(1, Math.min(5, r.i(5, "grade"))) * 20 : Math.max(20, Math.min(100, r.i(100, "score")));
            // A `commentId` turns the call into an edit: only the author may edit, and the new
            // time moves the comment up in the newest order. The game id is not consulted on this
            // path.
            if (!r.s("commentId").isEmpty()) {
                Comment c = st.comments.get(r.i(0, "commentId"));
                if (c == null || c.uid != u.uid) return a("ADDFAIL_04", "评论不存在", null);
                c.content = content;
                c.score = score;
                c.time = System.currentTimeMillis();
                return a("ADDSUSS_00", "修改成功", c.id);
            }
            JsonObject g = st.game(r.i(0, "gameId"));
            if (g == null) return a("ADDFAIL_02", "游戏不存在", null);
            // One top-level review per user per game. A second one is refused, and the edit path
            // above is the way to change it.
            if (mainComment(u.uid, num(g, "gameId")) != null) return a("ADDFAIL_05", "您已评价过该游戏", null);
            Comment c = new Comment();
            // Post-increment: the new comment takes the current counter value and the counter
            // moves past it, so ids are not reused within the store's life.
            c.id = st.nextComment++;
            c.gameId = num(g, "gameId");
            c.uid = u.uid;
            c.content = content;
            c.score = score;
            c.phoneModel = r.s("phoneModel", "model");
            c.time = System.currentTimeMillis();
            st.comments.put(c.id, c);
            return a("ADDSUSS_00", "评论成功", c.id);
        });
        // reply to a comment (commentId = main comment; parentId = the comment or reply answered)
        api.put("comment/reply", r -> {
            User u = user(r, "uid", "userId");
            String content = r.s("content", "commentContent");
            // The comment given may itself be a reply, and then the thread's main comment is
            // looked up through its `mainId`. The user check comes first, so an anonymous call
            // fails before the comment is checked.
            Comment main = st.comments.get(r.i(0, "commentId", "mainCommentId"));
            if (u == null) return a("ADDFAIL_01", NO_USER, null);
            if (main != null && main.mainId != 0) main = st.comments.get(main.mainId);
            if (main == null) return a("ADDFAIL_04", "评论不存在", null);
            if (content.isEmpty()) return a("ADDFAIL_03", "回复内容不能为空", null);
            // A missing or unknown `parentId` falls back to the main comment. An explicit reply
            // target overrides the author of the parent.
            Comment parent = st.comments.getOrDefault(r.i(main.id, "parentId", "parentCommentId"), main);
            Comment c = new Comment();
            c.id = st.nextComment++;
            c.gameId = main.gameId;
            c.uid = u.uid;
            c.mainId = main.id;
            c.parentId = parent.id;
            User to = user(r, "replyUserId", "replyToUserId", "toUid");
            c.replyToUid = to != null ? to.uid : parent.uid;
            c.content = content;
            c.phoneModel = r.s("phoneModel", "model");
            c.time = System.currentTimeMillis();
            st.comments.put(c.id, c);
            // No notice is sent when users answer themselves. The notice carries the main comment
            // id so the client can open the thread.
            if (c.replyToUid != u.uid) st.notice(c.replyToUid, u.uid, 2, c.gameId, main.id, u.nickName + " 回复了你的评论", content);
            return a("ADDSUSS_00", "回复成功", c.id);
        });
        // delete my comment (with its replies and likes)
        api.put("comment/delete", r -> {
            // Only the author can delete. Removal of replies and notices is done by
            // `deleteComment`.
            User u = user(r, "uid", "userId");
            Comment c = st.comments.get(r.i(0, "commentId", "id"));
            if (u == null) return a("DEL_01", NO_USER, null);
            if (c == null) return a("DEL_03", "评论不存在", null);
            if (c.uid != u.uid) return a("DEL_04", "只能删除自己的评论", null);
            deleteComment(c);
            return a("DEL_02", "删除成功", null);
        });
        // comment detail header: the game and the main comment
        api.put("appgame/commtop", r -> {
            // A reply id is climbed to its main comment. `ifRegister` here is 1 for any known
            // user, unlike `mine/gdConfigure`, where it means the user has played the game.
            Comment c = st.comments.get(r.i(0, "commentId", "id"));
            if (c != null && c.mainId != 0) c = st.comments.get(c.mainId);
            if (c == null) return a("YHHMSS_01", "评论不存在", null);
            User u = user(r, "uid", "userId");
            JsonObject g = st.game(c.gameId);
            return a("YHHMSS_00", "成功", m("ifRegister", u == null ? 0 : 1, "gameTop", m("gameId", c.gameId,
                    "gameName", str(g, "gameName"), "gameIntr", str(g, "intro"), "gameIconCdn", icon(g)),
                    "comment", comment(c, u == null ? 0 : u.uid)));
        });
        // replies of one comment: sortType 0 newest first, 1 oldest first
        api.put("comment/detail", r -> {
            // The thread is every comment whose `mainId` is this one, in the store's iteration
            // order, reversed for `sortType` 0. `total` counts the whole thread before paging.
            Comment main = st.comments.get(r.i(0, "commentId", "id"));
            if (main == null) return a("YHHMSS_01", "评论不存在", null);
            int viewer = uidOf(r, "uid", "userId");
            List<Comment> list = st.comments.values().stream().filter(c -> c.mainId == main.id).collect(Collectors.toList());
            if (r.i(0, "sortType") == 0) java.util.Collections.reverse(list);
            return a("YHHMSS_00", "成功", m("total", list.size(),
                    "comments", page(list, r).stream().map(c -> comment(c, viewer)).collect(Collectors.toList())));
        });
        // reviews written by a user (showUid, else userId); viewer = userId
        api.put("mine/gupanel", r -> {
            // `whose` is parsed straight from `showUid` (or `userId`) without a user lookup, so an
            // unknown id just gives an empty list. The viewer, who may differ, sets the per-viewer
            // flags.
            int whose = intOf(r.s("showUid", "userId")), viewer = uidOf(r, "userId", "uid");
            List<Comment> list = st.comments.values().stream().filter(c -> c.uid == whose && c.mainId == 0).collect(Collectors.toList());
            java.util.Collections.reverse(list);
            return a("GDS_00", "成功", m("num", list.size(),
                    "data", page(list, r).stream().map(c -> comment(c, viewer)).collect(Collectors.toList())));
        });
    }

    private void search(Map<String, Route> api) {
        // hot labels, hot games
        api.put("serach/pshl", r -> a("GDS_00", "成功", page(st.objects("hotLabels"), r)));
        api.put("serach/psh", r -> a("GDS_00", "成功", items(page(st.gameList(Store.ints(st.data, "hotSearch")), r))));
        // keyword search over names, labels and category names
        api.put("serach/sv2", r -> {
            // Name matching is case-insensitive and by substring. Labels and category names must
            // equal the lowercased key exactly, so a label with capitals is never found by this
            // route. An empty key returns no games rather than all of them.
            String key = r.s("serachKey", "searchKey", "keyword", "keyWord").toLowerCase();
            List<JsonObject> list = key.isEmpty() ? List.of() : releasedGames().stream()
                    .filter(g -> str(g, "gameName").toLowerCase().contains(key) || strings(g, "labels").contains(key)
                            || typeName(g).equals(key)).collect(Collectors.toList());
            return a("YHSSSS_00", "成功", m("game", items(page(list, r))));
        });
        // games with a label (or tag, or category name)
        api.put("appgame/ggl", r -> {
            // Exact matches only, against a label, a tag or the category name. An empty `name`
            // matches a game only if it has an empty label, tag or type name.
            String name = r.s("name", "label");
            List<JsonObject> list = releasedGames().stream().filter(g -> strings(g, "labels").contains(name)
                    || strings(g, "tags").contains(name) || typeName(g).equals(name)).collect(Collectors.toList());
            return a("YHYZQM_000", "成功", items(page(list, r)));
        });
    }

    private Map<String, Object> giftGroup(JsonObject g) {
        // At game level `total` is the number of bags, while `remain` sums the codes left over all
        // bags: two bags with 3 and 5 codes left give total 2 and remain 8. `gift_content` shows
        // the first bag's content.
        int id = num(g, "gameId");
        List<JsonObject> bags = st.bagsOf(id);
        return m("id", id, "game_id", String.valueOf(id), "name", str(g, "gameName"), "game_name", str(g, "gameName"),
                "total", bags.size(), "remain", bags.stream().mapToInt(st::remain).sum(), "game_icon", icon(g),
                "gameDesc", str(g, "intro"), "play_type", str(g, "playType"), "game_type", str(g, "gameType"),
                "open_game_tag", openTag(g), "gift_content", bags.isEmpty() ? "" : str(bags.get(0), "content"));
    }

    private List<Map<String, Object>> activityGroups(List<JsonObject> games) {
        // Games without activities are skipped, so the result may be shorter than `games`.
        // `newsTitle` is taken from the last activity in the store's order.
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject g : games) {
            List<JsonObject> acts = st.newsOf(num(g, "gameId"), 3);
            if (acts.isEmpty()) continue;
            out.add(m("gameId", num(g, "gameId"), "gameName", str(g, "gameName"), "gameIconCdn", icon(g),
                    "countStr", acts.size() + "个活动", "newsTitle", str(acts.get(acts.size() - 1), "title")));
        }
        return out;
    }

    private void welfare(Map<String, Route> api) {
        // welfare banners
        api.put("appgame/wcimg", r -> a("YHCDJQ_000", "成功", m("adv", banners("welfareBanners"))));
        // games with their news and gift bags
        api.put("appgame/wcggbgs", r -> {
            int uid = uidOf(r, "uid", "userId");
            // A game qualifies with at least one gift bag or at least one news item of type 1 or
            // 3.
            List<JsonObject> list = releasedGames().stream().filter(g -> !st.bagsOf(num(g, "gameId")).isEmpty()
                    || !st.newsOf(num(g, "gameId"), 1, 3).isEmpty()).collect(Collectors.toList());
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject g : page(list, r)) {
                int id = num(g, "gameId");
                List<Map<String, Object>> news = st.newsOf(id, 3, 1).stream().map(n -> m("id", num(n, "id"), "game_id", String.valueOf(id),
                        "news_title", str(n, "title"), "outsideH5Localtion", "", "news_type", num(n, "newsType"))).collect(Collectors.toList());
                List<Map<String, Object>> bags = st.bagsOf(id).stream().map(x -> bag(x, uid)).collect(Collectors.toList());
                Map<String, Object> it = item(g);
                // `id` is replaced by its string form and `channelId` is fixed at `"1"`. The
                // totals are counted on the full news and bag lists of the game.
                it.putAll(m("id", String.valueOf(id), "channelId", "1", "newsTotal", String.valueOf(news.size()),
                        "giftbagTotal", String.valueOf(bags.size()), "news", news, "giftbags", bags));
                out.add(it);
            }
            return a("YHCDJQ_000", "成功", out);
        });
        // gift centre: games with gift bags (keyWord filters by name)
        api.put("giftbag/avaliableGroupv2", r -> {
            // Three filters: has bags, name contains `keyWord` (empty keeps all), and id in
            // `games` (an empty or absent list keeps all). Paging comes after filtering, and each
            // game is then summarised by `giftGroup`.
            String key = r.s("keyWord", "keyword");
            List<Integer> only = idList(r.s("games"));
            List<JsonObject> list = releasedGames().stream().filter(g -> !st.bagsOf(num(g, "gameId")).isEmpty())
                    .filter(g -> key.isEmpty() || str(g, "gameName").contains(key))
                    .filter(g -> only.isEmpty() || only.contains(num(g, "gameId"))).collect(Collectors.toList());
            return a("YHGBIF_00", "成功", page(list, r).stream().map(this::giftGroup).collect(Collectors.toList()));
        });
        // gift groups of the games installed on the phone (games = "12,34")
        api.put("giftbag/igggi", r -> {
            // The installed ids decide the games, in the order `gameList` returns them. Games
            // without bags are dropped, and the released state is not checked here.
            List<Integer> only = idList(r.s("games"));
            List<JsonObject> list = st.gameList(only).stream().filter(g -> !st.bagsOf(num(g, "gameId")).isEmpty()).collect(Collectors.toList());
            return a("YHGBIF_00", "成功", page(list, r).stream().map(this::giftGroup).collect(Collectors.toList()));
        });
        // games the user has played
        api.put("appgame/mygame", r -> a("YHCDJQ_000", "成功", m("games", items(page(st.playedGames(uidOf(r, "uid", "userId")), r)))));
        // gifts I have claimed
        api.put("mine/giftbagv2", r -> {
            // Scans every bag and keeps those this uid has a code for. The whole list is built
            // before paging.
            int uid = uidOf(r, "uid", "userId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject bagData : st.bags.values()) {
                if (!st.claims.getOrDefault(num(bagData, "id"), Map.of()).containsKey(uid)) continue;
                Map<String, Object> bg = bag(bagData, uid);
                bg.put("giftBagInfoList", List.of(m("gift_id", String.valueOf(num(bagData, "id")), "name", str(bagData, "name"),
                        "gift_desc", str(bagData, "content"), "undercarriageTime", date(str(bagData, "undercarriage")))));
                out.add(bg);
            }
            return a("YHGBIF_06", "成功", page(out, r));
        });
        // activity centre, activities of installed games, activity list
        api.put("hotActivity/actListEui", r -> a("YHCDJQ_000", "成功", page(activityGroups(releasedGames()), r)));
        api.put("hotActivity/iga", r -> a("YHCDJQ_000", "成功", page(activityGroups(st.gameList(idList(r.s("games", "gameIds")))), r)));
        // Activities of all games, paged before mapping.
        api.put("hotActivity/actList", r -> a("YHCDJQ_000", "成功", page(st.newsOf(0, 3), r).stream().map(n -> m("id", num(n, "id"),
                "cdnIndexPic", newsPic(n), "newsTitle", str(n, "title"), "isShow", "1", "startTime", str(n, "startTime"),
                "endTime", str(n, "endTime"), "gameId", num(n, "gameId"))).collect(Collectors.toList())));
        // number of games played
        api.put("appgame/mygames", r -> a("YHCDJQ_000", "成功", m("playTotal", st.playedGames(uidOf(r, "uid", "userId")).size())));
    }

    /** The flat login answer; data (read by the account and WeChat login beans only) when withData. */
    private Map<String, Object> loggedIn(String status, String msg, User u, String sid, boolean withData) {
        // The session id from `st.newSession` goes in `sid`, and the client sends it back to
        // `verifyToken` and `autoLogin/ubur`. The user fields sit at the top level. `data` is
        // added only for the routes that pass `withData`.
        Map<String, Object> out = m("status", status, "msg", msg, "sid", sid, "user_phone", u.phone, "money", u.money,
                "user_name", u.userName, "user_email", u.email, "head_portrait", u.head, "uid", u.uid);
        if (withData) out.put("data", m("user", m("money", u.money, "user_email", u.email, "channel_id", 1), "nickname", u.nickName));
        return out;
    }

    private User thirdParty(String key, String nick, String head) {
        // Linear scan by `openKey`. The caller's `wx|` or `qq|` prefix keeps the same openId from
        // two providers as two users. An existing user is returned unchanged, so a later login's
        // nickname and avatar are ignored. A new user gets the key as user name with `'|'` turned
        // into `'_'`.
        for (User u : st.users.values()) if (key.equals(u.openKey)) return u;
        User u = st.newUser();
        u.openKey = key;
        u.userName = key.replace('|', '_');
        if (!nick.isEmpty()) u.nickName = nick;
        if (!head.isEmpty()) u.head = head;
        return u;
    }

    private void account(Map<String, Route> api, Map<String, Route> token) {
        // registration code (a phone may register once)
        api.put("register/v2/rvcode", r -> {
            // Codes are kept per purpose (`reg`, `reset`, `oldphone`, `newphone`, `bind`,
            // `email`), so a code issued for one flow is checked only under that flow's name. A
            // phone already registered is refused before a code is made.
            String phone = r.s("mobile", "phone");
            if (!phoneOk(phone)) return a("YHZCYZ_001", "手机号格式不正确", null);
            if (st.userByAccount(phone) != null) return a("YHZCYZ_002", "该手机号已注册", null);
            st.makeCode("reg", phone);
            return a("YHZCYZ_000", "验证码已发送", null);
        });
        // E52r check the registration code
        api.put("register/v2/rvc", r -> {
            // Checks the code with `false` as the last argument of `checkCode`. `register/v2/mr`,
            // which creates the account, checks the same code again with `true`. On success the
            // code is echoed back in `vcode`.
            String phone = r.s("phone", "mobile"), code = r.s("vcode", "code");
            if (!st.checkCode("reg", phone, code, false)) return m("status", "YHZCYZ_003", "msg", "验证码错误", "vcode", "");
            return m("status", "YHXGPH_003", "msg", "验证成功", "vcode", code);
        });
        // register with phone + code + password
        api.put("register/v2/mr", r -> {
            // Checks run in order: phone format, not yet registered, password of at least 6
            // characters, code. The nickname uses the last four digits (`substring(7)` of an
            // 11-digit phone). Only `Store.hash` of the password is kept.
            String phone = r.s("mobile", "phone"), password = r.s("password");
            if (!phoneOk(phone)) return a("YHZC_001", "手机号格式不正确", null);
            if (st.userByAccount(phone) != null) return a("YHZC_002", "该手机号已注册", null);
            if (password.length() < 6) return a("YHZC_003", "密码至少6位", null);
            if (!st.checkCode("reg", phone, r.s("vcode", "code"), true)) return a("YHZC_004", "验证码错误", null);
            User u = st.newUser();
            u.phone = phone;
            u.userName = phone;
            u.nickName = "玩家" + phone.substring(7);
            u.password = Store.hash(password);
            return loggedIn("YHZC_000", "注册成功", u, st.newSession(u), false);
        });
        // account (phone or user name) + password login
        api.put("mine/mbl", r -> {
            // `account` may be a phone or a user name. Users with an empty password, such as QQ or
            // WeChat accounts, cannot log in here. Unknown user and wrong password give the same
            // answer.
            User u = st.userByAccount(r.s("account", "mobile", "userName"));
            if (u == null || u.password.isEmpty() || !u.password.equals(Store.hash(r.s("password"))))
                return m("status", "YHDL_001", "msg", "用户或密码错误", "sid", "");
            return loggedIn("YHDL_000", "登录成功", u, st.newSession(u), true);
        });
        // QQ / WeChat login by openId (loginType 1 WeChat, 2 QQ): found or made
        api.put("mine/qql", r -> {
            // `loginType` 1 means WeChat, and any other value, including a missing one (default
            // 2), means QQ.
            String openId = r.s("openId", "openid");
            if (openId.isEmpty()) return m("status", "20000001", "msg", "openId为空", "sid", "");
            User u = thirdParty((r.i(2, "loginType") == 1 ? "wx|" : "qq|") + openId, r.s("nickname", "nickName"), r.s("headImageUrl"));
            return loggedIn("20000000", "登录成功", u, st.newSession(u), false);
        });
        // E55w WeChat login by code
        api.put("mine/wxl", r -> {
            // The WeChat `code` itself becomes the identity key, so sending the same code again
            // finds the same user.
            String code = r.s("code", "openId");
            if (code.isEmpty()) return m("status", "20000001", "msg", "code为空", "sid", "");
            User u = thirdParty("wx|" + code, r.s("nickname"), r.s("headImageUrl"));
            return loggedIn("20000000", "登录成功", u, st.newSession(u), true);
        });
        // verifyToken (port 4005): sid -> "x_<uid>"
        Route verify = r -> {
            // Sessions map `sid` to uid. The answer's `userId` carries the `x_` prefix in front of
            // the uid. The same route object serves both ports, so both maps answer identically.
            Integer uid = st.sessions.get(r.s("sid", "token"));
            if (uid == null) return m("status", "YHYZ_001", "msg", "token无效", "userId", "");
            return m("status", "YHYZ_000", "msg", "成功", "userId", "x_" + uid);
        };
        token.put("verifyToken", verify);
        api.put("verifyToken", verify);
        // profile of showUid (else userId) as seen by userId
        api.put("mine/gui/v2", r -> {
            // `shown` falls back to `userId` when `showUid` is absent, so users see their own
            // profile. `isFollow` is 1 only when the viewer follows the shown user.
            User shown = user(r, "showUid", "userId", "uid"), viewer = user(r, "userId", "uid");
            if (shown == null) return a("YHCXYH_001", NO_USER, null);
            int isFollow = viewer != null && st.set(st.follows, viewer.uid).contains(shown.uid) ? 1 : 0;
            return a("YHCXYH_000", "成功", m("isFollow", isFollow, "info", info(shown)));
        });
        // password reset by phone code
        api.put("retrievePwd/v2/a", r -> {
            // Mirror of registration: the phone must already be registered here. The code is
            // issued under `reset`.
            String phone = r.s("mobile", "phone");
            if (!phoneOk(phone)) return a("YHZHMM_001", "手机号格式不正确", null);
            if (st.userByAccount(phone) == null) return a("YHZHMM_002", "该手机号未注册", null);
            st.makeCode("reset", phone);
            return a("YHZHMM_005", "验证码已发送", null);
        });
        // Answers whether the code is right, with `false` as the last argument to `checkCode`.
        // `retrievePwd/v2/c` checks it again with `true`.
        api.put("retrievePwd/v2/b", r -> st.checkCode("reset", r.s("phone", "mobile"), r.s("vcode", "code"), false)
                ? a("YHYZXX_000", "验证成功", null) : a("YHYZXX_001", "验证码错误", null));
        api.put("retrievePwd/v2/c", r -> {
            // Length and code are checked before any change. After the new hash is stored, every
            // session of the user is removed, so existing `sid`s stop passing `verifyToken` and
            // `autoLogin`.
            String phone = r.s("phone", "mobile"), password = r.s("password", "newPassword", "pwd");
            User u = st.userByAccount(phone);
            if (u == null) return a("YHZHMM_002", "该手机号未注册", null);
            if (password.length() < 6) return a("YHZHMM_003", "密码至少6位", null);
            if (!st.checkCode("reset", phone, r.s("vcode", "code"), true)) return a("YHZHMM_004", "验证码错误", null);
            u.password = Store.hash(password);
            st.sessions.values().removeIf(id -> id == u.uid);
            return a("YHZHMM_012", "密码重置成功，请重新登录", null);
        });
        // change password while logged in
        api.put("mine/pup", r -> {
            // An empty stored password (third-party accounts) skips the old-password check, so
            // such users can set a first password. The old password may arrive under `password`.
            User u = user(r, "uid", "userId");
            String old = r.s("oldPassword", "oldPwd", "password"), neu = r.s("newPassword", "newPwd");
            if (u == null) return a("YHXGMM_001", NO_USER, null);
            if (!u.password.isEmpty() && !u.password.equals(Store.hash(old))) return a("YHXGMM_002", "原密码错误", null);
            if (neu.length() < 6) return a("YHXGMM_003", "密码至少6位", null);
            u.password = Store.hash(neu);
            return a("YHXGMM_000", "修改成功", null);
        });
        // auto login: a fresh token for a known session
        api.put("autoLogin/ubur", r -> {
            // Issues a new session for the uid the old one belongs to. The old `sid` is not
            // removed by this route.
            Integer uid = st.sessions.get(r.s("sid", "token"));
            if (uid == null) return m("status", "YHZDDL_001", "code", "1", "msg", "token无效", "data", null);
            return m("status", "YHZDDL_000", "code", "0", "msg", "成功", "data", m("token", st.newSession(st.users.get(uid))));
        });
    }

    private Map<String, Object> followRow(User u, int viewer) {
        // `recentPaly` (spelled as the client reads it) holds the first three played games.
        // `gameLogPicture` and `gameName` come from the first played game, or `""` if there is
        // none.
        List<Map<String, Object>> recent = st.playedGames(u.uid).stream().limit(3)
                .map(g -> m("icon", icon(g), "name", str(g, "gameName"), "gameId", num(g, "gameId"))).collect(Collectors.toList());
        List<JsonObject> played = st.playedGames(u.uid);
        return m("id", u.uid, "userId", u.uid, "uid", u.uid, "followId", u.uid, "name", u.nickName, "userName", u.nickName,
                "introduce", u.introduce, "icon", u.head, "cdnHeadPortrait", u.head,
                "isFollow", st.set(st.follows, viewer).contains(u.uid) ? 1 : 0, "recentPaly", recent,
                "gameLogPicture", played.isEmpty() ? "" : icon(played.get(0)),
                "gameName", played.isEmpty() ? "" : str(played.get(0), "gameName"));
    }

    private void social(Map<String, Route> api) {
        // follow (status 1) / unfollow (0): uId follows followId
        api.put("mine/attention", r -> {
            // `status` defaults to 1, so a call without it follows. The follow-back notice is sent
            // only when the follow is new, and unfollowing someone not followed still succeeds.
            User me = user(r, "uId", "uid", "userId"), target = user(r, "followId");
            if (me == null) return m("code", "1", "msg", NO_USER);
            if (target == null) return m("code", "2", "msg", "用户不存在");
            if (me.uid == target.uid) return m("code", "3", "msg", "不能关注自己");
            if (r.i(1, "status") == 1) {
                if (st.set(st.follows, me.uid).add(target.uid)) st.notice(target.uid, me.uid, 4, 0, 0, me.nickName + " 关注了你", "");
                return m("code", "0", "msg", "关注成功");
            }
            st.set(st.follows, me.uid).remove(target.uid);
            return m("code", "0", "msg", "取消关注成功");
        });
        // whom friendId follows; who follows friendId (viewer = uId)
        api.put("mine/attention/list", r -> {
            // Without `friendId`/`showUid` the list is the caller's own. It holds whom `whose`
            // follows, reversed from the set's iteration order. `me` sets each row's `isFollow`.
            int me = uidOf(r, "uId", "uid", "userId"), whose = r.s("friendId", "showUid").isEmpty() ? me : intOf(r.s("friendId", "showUid"));
            List<User> list = st.set(st.follows, whose).stream().map(st.users::get).collect(Collectors.toList());
            java.util.Collections.reverse(list);
            return b("0", "成功", page(list, r).stream().map(u -> followRow(u, me)).collect(Collectors.toList()));
        });
        api.put("mine/fans", r -> {
            int me = uidOf(r, "uId", "uid", "userId"), whose = r.s("friendId", "showUid").isEmpty() ? me : intOf(r.s("friendId", "showUid"));
            // Fans of `whose` come from the store in its order, unreversed, and the envelope's
            // `code` is `"1"`.
            List<User> list = st.fansOf(whose).stream().map(st.users::get).collect(Collectors.toList());
            return b("1", "成功", m("fansInfos", page(list, r).stream().map(u -> followRow(u, me)).collect(Collectors.toList())));
        });
        // counters, recent games of showUid (else friendId, userId)
        api.put("mine/center/statistic", r -> {
            // Counts for `whose`, parsed directly from the first id key given. An absent id gives
            // uid 0.
            int whose = intOf(r.s("showUid", "friendId", "userId", "uid"));
            return b("1", "成功", m("fansTotal", st.fansOf(whose).size(), "followTotal", st.set(st.follows, whose).size(),
                    "collectTotal", st.set(st.collections, whose).size()));
        });
        api.put("mine/grp", r -> a("GDS_00", "成功", items(page(st.playedGames(intOf(r.s("showUid", "friendId", "userId", "uid"))), r))));
        // my profile for editing, save it, upload an avatar
        api.put("mine/guui", r -> {
            User u = user(r, "uid", "userId");
            if (u == null) return a("YHCXYH_001", NO_USER, null);
            return a("YHCXYH_000", "成功", m("head_portrait", u.head, "nick_name", u.nickName, "introduce", u.introduce,
                    "birthday", u.birthday, "sex", u.sex, "user_phone", u.phone));
        });
        // Only fields present in the request change. A nickname sent empty is refused, while
        // `introduce` and `birthday` may be set to `""`. A non-numeric `sex` gives 0.
        api.put("mine/uud", r -> {
            User u = user(r, "uid", "userId");
            if (u == null) return a("YHPAR_01", NO_USER, null);
            String nick = r.s("nick_name", "nickName", "nickname");
            if (r.has("nick_name") || r.has("nickName") || r.has("nickname")) {
                if (nick.isEmpty()) return a("YHPAR_02", "昵称不能为空", null);
                u.nickName = nick;
            }
            if (r.has("introduce")) u.introduce = r.s("introduce");
            if (r.has("birthday")) u.birthday = r.s("birthday");
            if (r.has("sex")) u.sex = r.i(0, "sex");
            return a("YHPAR_00", "保存成功", null);
        });
        api.put("mine/cua", r -> {
            User u = user(r, "uid", "userId");
            // The user is checked before the file. The avatar becomes a URL served from the
            // in-memory uploads, replacing `head` for every view that reads it.
            byte[] file = r.file();
            if (u == null) return a("UFAF_01", NO_USER, null);
            if (file == null || file.length == 0) return a("UFAF_02", "请选择图片", null);
            u.head = upload(file);
            return a("UFAF_00", "上传成功", u.head);
        });
    }

    private String upload(byte[] file) {
        // Names come from a post-incremented counter, so each upload gets a new name and none
        // overwrites another. The bytes stay in memory only.
        String name = (st.nextUpload++) + ".png";
        st.uploads.put(name, file);
        return st.apiBase + "upload/" + name;
    }

    private void phone(Map<String, Route> api) {
        // code to my current phone; check it -> change token; code to the new phone; switch
        api.put("mine/mca", r -> {
            // Phone change runs in four steps: `mca` sends a code to the bound phone, `mcb` checks
            // it and returns a token, `mcc` sends a code to the new phone, and `mcd` checks that
            // code and switches. The phone in the request must equal the bound one.
            User u = user(r, "uid", "userId");
            String phone = r.s("mobile", "phone");
            if (u == null) return a("YHXGPH_101", NO_USER, null);
            if (!phone.equals(u.phone)) return a("YHXGPH_102", "手机号与绑定手机不一致", null);
            st.makeCode("oldphone", phone);
            return a("YHXGPH_002", "验证码已发送", null);
        });
        api.put("mine/mcb", r -> {
            User u = user(r, "uid", "userId");
            String phone = r.s("mobile", "phone");
            if (u == null) return m("status", "YHXGPH_101", "msg", NO_USER, "token", "");
            if (!phone.equals(u.phone) || !st.checkCode("oldphone", phone, r.s("vcode", "code"), true))
                return m("status", "YHXGPH_103", "msg", "验证码错误", "token", "");
            // 32 hex characters. The token maps to `uid|phone`, so it is tied to this user and
            // their current phone.
            String t = UUID.randomUUID().toString().replace("-", "");
            st.phoneTokens.put(t, u.uid + "|" + phone);
            return m("status", "YHXGPH_003", "msg", "验证成功", "token", t);
        });
        api.put("mine/mcc", r -> {
            User u = user(r, "uid", "userId");
            String neu = r.s("newMobile");
            // The token is valid only while its stored `uid|phone` equals the user's current pair,
            // so a token from another user or from before a phone change is refused.
            if (u == null || !(u.uid + "|" + u.phone).equals(st.phoneTokens.get(r.s("token")))) return a("YHXGPH_104", "请先验证原手机号", null);
            if (!phoneOk(neu)) return a("YHXGPH_105", "手机号格式不正确", null);
            if (st.userByAccount(neu) != null) return a("YHXGPH_106", "该手机号已被使用", null);
            st.makeCode("newphone", neu);
            return a("YHXGPH_002", "验证码已发送", null);
        });
        api.put("mine/mcd", r -> {
            User u = user(r, "uid", "userId");
            String neu = r.s("newMobile");
            if (u == null || !(u.uid + "|" + u.phone).equals(st.phoneTokens.get(r.s("token")))) return a("YHXGPH_104", "请先验证原手机号", null);
            if (st.userByAccount(neu) != null) return a("YHXGPH_106", "该手机号已被使用", null);
            if (!st.checkCode("newphone", neu, r.s("vcode", "code"), true)) return a("YHXGPH_103", "验证码错误", null);
            // The token is removed once used, so it cannot switch a second time. `userName`
            // follows the phone only when it was the phone, as registration sets it.
            st.phoneTokens.remove(r.s("token"));
            if (u.userName.equals(u.phone)) u.userName = neu;
            u.phone = neu;
            return a("YHXGPH_000", "更换成功", null);
        });
        // bind a phone to an account that has none
        api.put("mine/bnma", r -> {
            // The user's own current phone is allowed (`other == u`), and any phone held by
            // another account is refused. The code goes under `bind`.
            User u = user(r, "uid", "userId");
            String phone = r.s("phone", "mobile");
            if (u == null) return a("YHXGPH_101", NO_USER, null);
            if (!phoneOk(phone)) return a("YHXGPH_105", "手机号格式不正确", null);
            User other = st.userByAccount(phone);
            if (other != null && other != u) return a("YHXGPH_106", "该手机号已被使用", null);
            st.makeCode("bind", phone);
            return a("YHXGPH_002", "验证码已发送", null);
        });
        api.put("mine/bnmb", r -> {
            User u = user(r, "uid", "userId");
            String phone = r.s("phone", "mobile");
            if (u == null) return a("YHBD_101", NO_USER, null);
            User other = st.userByAccount(phone);
            if (other != null && other != u) return a("YHBD_106", "该手机号已被使用", null);
            // Both the other-owner check and the code check are made again before binding.
            if (!st.checkCode("bind", phone, r.s("vcode", "code"), true)) return a("YHBD_103", "验证码错误", null);
            u.phone = phone;
            return a("YHBD_000", "绑定成功", null);
        });
    }

    private void mine(Map<String, Route> api) {
        // collected games of userId (else showId); remove one
        api.put("mine/gmgcl", r -> {
            // `whose` is parsed from `userId` without a user lookup. The ids are reversed from the
            // set's order, and `count` is the full number before paging. Every row gets `isFollow`
            // 1, since all rows are collected games.
            int whose = intOf(r.s("userId", "showId", "uid"));
            List<Integer> ids = new ArrayList<>(st.set(st.collections, whose));
            java.util.Collections.reverse(ids);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject g : page(st.gameList(ids), r)) {
                Map<String, Object> it = item(g);
                it.put("isFollow", 1);
                out.add(it);
            }
            return m("status", "YHYZQM_000", "msg", "成功", "count", ids.size(), "data", out);
        });
        api.put("mine/dgc", r -> collect(r, false, "取消收藏成功"));
        // notices v1 (announcements) and notices v2 (1 announcements, 2 replies, 3 likes, 4 followers); shown rows become read
        api.put("mine/ifm", r -> {
            int uid = uidOf(r, "userId", "uid");
            // Reuses the v2 announcement rows and turns their string ids and read flags back into
            // ints. The rows are marked read only after the answer is built, so this answer still
            // shows them unread and the next one shows them read.
            List<Map<String, Object>> rows = page(noticesV2(uid, 1), r);
            List<Map<String, Object>> out = rows.stream().map(x -> m("id", intOf((String) x.get("id")), "read", intOf((String) x.get("read")),
                    "news_title", x.get("news_title"), "second_title", x.get("second_title"), "publish_date", x.get("publish_date"),
                    "notice_logo", x.get("notice_logo"))).collect(Collectors.toList());
            markRead(uid, 1, rows);
            return m("status", "YHYZQM_000", "msg", "成功", "noticeMsg", out);
        });
        api.put("mine/ifm/v2", r -> {
            int uid = uidOf(r, "userId", "uid"), type = r.i(1, "msgType");
            // Only the rows on the returned page are marked read, and each row's flags were
            // computed before marking.
            List<Map<String, Object>> rows = page(noticesV2(uid, type), r);
            markRead(uid, type, rows);
            return b("YHCDJQ_000", "成功", rows);
        });
        // mark one notice read (id, msgType)
        api.put("mine/cms", r -> {
            int uid = uidOf(r, "userId", "uid");
            // Wraps the one id in the row shape `markRead` parses. An id that is absent or not a
            // number becomes 0.
            markRead(uid, r.i(1, "msgType"), List.of(m("id", r.s("id", "msgId"))));
            return a("YHYZQM_000", "成功", null);
        });
        // my feedback tickets, rate the answer, new ticket, upload an image
        api.put("mine/fmf", r -> {
            // Iterating from the end lists the latest tickets first. Every ticket shows the same
            // staff reply from the seed, with the reply date equal to the creation time.
            int uid = uidOf(r, "uid", "userId");
            JsonObject staff = st.data.getAsJsonObject("feedbackStaff");
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = st.tickets.size() - 1; i >= 0; i--) {
                Ticket t = st.tickets.get(i);
                if (t.uid != uid) continue;
                out.add(m("id", t.id, "content", t.content, "create_date_str", Store.time(t.time), "dispose_state", t.disposeState,
                        "recoil_state", 0, "recoil_centent", str(staff, "reply"), "customer_name", str(staff, "customerName"),
                        "role_name", str(staff, "roleName"), "recoil_date_str", Store.time(t.time), "feedback_type", t.type,
                        "feedback_image_cdn", t.images.isEmpty() ? "" : t.images.get(0), "feedback_image_list", t.images));
            }
            return a("GUFS_00", "成功", page(out, r));
        });
        api.put("mine/urp", r -> {
            // Only the owner's ticket is changed. `dispose_state` defaults to 1.
            int uid = uidOf(r, "uid", "userId"), id = r.i(0, "id");
            for (Ticket t : st.tickets) {
                if (t.id == id && t.uid == uid) {
                    t.disposeState = r.i(1, "dispose_state");
                    return a("ur_fback_00", "提交成功", null);
                }
            }
            return a("ur_fback_01", "反馈不存在", null);
        });
        api.put("mine/afbk", r -> {
            User u = user(r, "userId", "uid");
            String content = r.s("content");
            if (u == null) return a("ur_fback_02", NO_USER, null);
            if (content.isEmpty()) return a("ur_fback_03", "请填写反馈内容", null);
            Ticket t = new Ticket();
            // Ticket ids come from a post-incremented counter. The image list is split on commas,
            // trimmed, and cleared of empty pieces.
            t.id = st.nextTicket++;
            t.uid = u.uid;
            t.content = content;
            t.phone = r.s("contactPhone");
            t.mail = r.s("contactMail");
            t.type = r.s("feedbackType");
            for (String s : r.s("imageUrls").split(",")) if (!s.trim().isEmpty()) t.images.add(s.trim());
            t.time = System.currentTimeMillis();
            st.tickets.add(t);
            return a("ur_fback_00", "提交成功", t.id);
        });
        api.put("upload", r -> {
            // An empty or missing file gives a failure status with an empty list. Success returns
            // a list holding one URL.
            byte[] file = r.file();
            if (file == null || file.length == 0) return a("FBKI_01", "上传失败", List.of());
            return a("FBKI_00", "上传成功", List.of(m("url", upload(file))));
        });
        // my vouchers of one kind (cType 1 unused, 2 used, 3 expired)
        api.put("mine/mcs", r -> {
            User u = user(r, "uid", "userId");
            if (u == null) return a("GDS_01", NO_USER, null);
            int cType = r.i(1, "cType");
            // `cType` defaults to 1, the unused vouchers.
            List<JsonObject> list = u.vouchers.stream().filter(v -> num(v, "cType") == cType).collect(Collectors.toList());
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject v : page(list, r)) {
                Map<String, Object> row = new LinkedHashMap<>();
                // Each voucher's fields are copied as Gson elements, which serialise as their JSON
                // values, and then `gameIcon` is added or overwritten.
                v.entrySet().forEach(e -> row.put(e.getKey(), e.getValue()));
                row.put("gameIcon", st.apiBase + "img/icon-voucher.png");
                out.add(row);
            }
            return a("GDS_00", "成功", out);
        });
        // declared, never requested by the app: answered plainly
        api.put("mine/ac2", r -> a("GDS_00", "成功", m("versionCode", num(st.update, "versionCode"),
                "versionName", str(st.update, "versionName"))));
        api.put("mine/sgc", r -> a("GDS_00", "成功", null));
        api.put("app/oprs", r -> m("status", "GDS_00", "code", "0", "msg", "成功", "data", null));
    }

    /** Version B/C calls whose URL constants are missing: served at the plainest paths their names give. */
    private void legacy(Map<String, Route> api) {
        // ApiConstants.getWalletUrl()
        api.put("wallet", r -> {
            User u = user(r, "uid", "userId");
            if (u == null) return a("YHCZM_001", NO_USER, null);
            // Money is sent as a string with two decimals under the key `HFMoeny`, spelled as the
            // client reads it.
            return a("YHCZM_000", "成功", m("HFMoeny", String.format(java.util.Locale.ROOT, "%.2f", u.money)));
        });
        // ApiConstants.PAY_SERVER_URL: an order that stays unpaid (payType 1 Alipay, 2 WeChat)
        api.put("payServer", r -> {
            User u = user(r, "uid", "userId");
            if (u == null) return m("status", "YHZFQM_001", "msg", NO_USER);
            // The id is `"T"`, the current milliseconds, then the number of orders.
            // `rechargeHistory` reads the time back from characters 1..13.
            String id = "T" + System.currentTimeMillis() + st.orders.size();
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("uid", u.uid);
            o.addProperty("price", r.s("price"));
            o.addProperty("payType", r.s("payType"));
            o.addProperty("state", "NOTPAY");
            st.orders.put(id, o);
            // `payType` 2 gets the WeChat-style fields as a JSON string in `msg`. Any other value
            // gets an Alipay-style query string.
            if ("2".equals(r.s("payType"))) {
                return m("status", "YHZFQM_000", "msg", json(m("sign", "unsigned", "prepay_id", id, "prepay_url", st.webBase + "pay/prepay?id=" + id,
                        "return_code", "SUCCESS", "result_code", "SUCCESS", "mch_id", "0", "trade_type", "MWEB", "return_msg", "OK",
                        "err_code", "", "err_code_des", "", "out_trade_no", id)));
            }
            return m("status", "YHZFQM_000", "msg", "out_trade_no=" + id + "&total_amount=" + r.s("price") + "&subject=" + r.s("goodsName"));
        });
        // the pay status of an order (WxPayUtils.queryPayStatus): NOTPAY until paid, and nothing here pays
        api.put("pay/query", r -> {
            // An unknown order reports `CLOSED`. A known one reports its stored `state` in both
            // fields.
            JsonObject o = st.orders.get(r.s("prepay_id", "id", "out_trade_no"));
            return m("status", o == null ? "CLOSED" : str(o, "state"), "trade_state", o == null ? "CLOSED" : str(o, "state"), "msg", "");
        });
        // ApiConstants.APP_INFO_URL: status "true" when the caller's versionCode is below the latest (entity.Common + entity.AppInfo)
        api.put("appInfo", r -> {
            JsonObject u = st.update;
            // Same comparison as `app/v2/init`: a missing `versionCode` counts as 0.
            // `force_update` is the string form of the boolean flag.
            boolean newer = r.i(0, "versionCode") < num(u, "versionCode");
            if (!newer) return m("status", "false", "msg", "已是最新版本");
            return m("status", "true", "msg", "成功", "updateInfo", m("force_update", String.valueOf(flag(u, "constraint")),
                    "versionName", str(u, "versionName"), "app_download_address", st.apiBase + "files/app-" + str(u, "versionName") + ".apk",
                    "update_log", String.join("\n", strings(u, "log"))));
        });
        // ApiConstants.getClassifyListUrl()
        api.put("classifyList", r -> {
            String playType = r.s("playType");
            String type = r.s("gameType", "typeId");
            // `gameTheme` is a 1-based index into `themes()`: with themes [a, b, c], 2 selects b.
            // 0, negative or too large values apply no theme filter.
            String theme = r.i(-1, "gameTheme") > 0 && r.i(-1, "gameTheme") <= themes().size() ? themes().get(r.i(-1, "gameTheme") - 1) : null;
            // `playType` `"2"` or empty keeps all play types, and `gameType` `"-1"` or empty keeps
            // all categories.
            List<JsonObject> list = releasedGames().stream().filter(g -> playType.isEmpty() || "2".equals(playType) || playType.equals(str(g, "playType")))
                    .filter(g -> type.isEmpty() || "-1".equals(type) || type.equals(str(g, "gameType")))
                    .filter(g -> theme == null || strings(g, "labels").contains(theme)).collect(Collectors.toList());
            // rankType of the version-2 classify tab: -1 hottest, 1 newest, 2 best rated; none keeps the list order
            int rank = r.i(0, "rankType");
            if (rank == -1) list.sort(Comparator.comparingInt(g -> -num(g, "downCount")));
            else if (rank == 1) list.sort(Comparator.comparing((JsonObject g) -> str(g, "publishDate")).reversed());
            else if (rank == 2) list.sort(Comparator.comparingInt(g -> -num(g, "score")));
            List<Map<String, Object>> out = items(page(list, r));
            // Every row gets `itemType` 1, the game-row layout.
            out.forEach(x -> x.put("itemType", 1));
            return m("status", "true", "code", "0", "msg", "成功", "data", out);
        });
        // ApiConstants.OPEN_SERVICE_URL
        api.put("openService", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : st.array("openServers")) {
                JsonObject s = e.getAsJsonObject();
                // A `gameId` of 0 or none keeps every server. Otherwise only that game's servers
                // remain, each row being the game item plus the server name and opening time.
                if (r.i(0, "gameId") != 0 && r.i(0, "gameId") != num(s, "gameId")) continue;
                JsonObject g = st.game(num(s, "gameId"));
                Map<String, Object> it = item(g);
                it.put("serverName", str(s, "serverName"));
                it.put("openTime", str(s, "openTime"));
                out.add(it);
            }
            return m("status", "true", "code", "0", "msg", "成功", "data", page(out, r));
        });
        // ApiConstants.UP_USER_INFO_URL: the account enters a game (counts as played)
        api.put("upUserInfo", r -> {
            User u = st.userByAccount(r.s("userName"));
            JsonObject g = st.game(r.i(0, "gameId"));
            if (u == null || g == null || !u.password.equals(Store.hash(r.s("password")))) return m("status", "false", "msg", "用户或密码错误");
            st.markPlayed(u.uid, num(g, "gameId"));
            return m("status", "true", "msg", "成功");
        });
    }

    /** The labels of the released games in order of first appearance: the themes of the version-2 classify tab (code = index + 1). */
    private List<String> themes() {
        // `LinkedHashSet` keeps the first appearance of each label in release order and drops
        // repeats. Codes are positions in this list, so adding or reordering games can change
        // which theme a code means.
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject g : releasedGames()) out.addAll(strings(g, "labels"));
        return new ArrayList<>(out);
    }

    private static Map<String, Object> code(String name, int value) {
        return m("codeName", name, "codeValue", value);
    }

    /** Version-2 screens (mvp.presenter.*): served at the plainest paths their calls give. */
    private void versionB(Map<String, Route> api) {
        // home tab: banners, topics (with their games) and the hot search word; then the games a page at a time
        api.put("home/top", r -> {
            // Each topic carries all its games in full item form. `dGame` names the most
            // downloaded released game, or `""` when none is released.
            List<Map<String, Object>> topics = new ArrayList<>();
            for (JsonObject t : st.topics.values()) {
                List<Map<String, Object>> infos = new ArrayList<>();
                for (JsonObject g : st.gameList(Store.ints(t, "gameIds"))) infos.add(item(g));
                topics.add(m("id", String.valueOf(num(t, "id")), "topicCdnImg", st.abs(str(t, "img")), "title", str(t, "title"), "gameInfos", infos));
            }
            List<JsonObject> hot = releasedGames();
            hot.sort(Comparator.comparingInt(g -> -num(g, "downCount")));
            return a("GDS_00", "成功", m("adv", banners("banners"), "topicg", topics, "dGame", hot.isEmpty() ? "" : str(hot.get(0), "gameName")));
        });
        api.put("home/games", r -> a("GDS_00", "成功", items(page(releasedGames(), r))));
        // `playType` from the request is echoed into each topic row. It does not filter the
        // topics.
        api.put("home/hotPics", r -> a("GDS_00", "成功", page(st.topics.values().stream().map(t -> m("id", String.valueOf(num(t, "id")),
                "playType", r.s("playType"), "title", str(t, "title"), "topicCdnImg", st.abs(str(t, "img")))).collect(Collectors.toList()), r)));
        // classify tab filters of a play type: game types, themes (labels) and rank types
        api.put("classify/filter", r -> {
            // Only categories and themes that occur among this play type's games are offered.
            // Theme codes stay the global index + 1 from `themes()`, so they match
            // `classifyList`'s `gameTheme` even when earlier themes are filtered out.
            String playType = r.s("playType");
            List<JsonObject> games = releasedGames().stream().filter(g -> playType.isEmpty() || playType.equals(str(g, "playType")))
                    .collect(Collectors.toList());
            List<Map<String, Object>> types = new ArrayList<>(), themes = new ArrayList<>();
            st.typeNames.forEach((id, name) -> {
                if (games.stream().anyMatch(g -> id.equals(str(g, "gameType")))) types.add(code(name, intOf(id)));
            });
            List<String> all = themes();
            for (int i = 0; i < all.size(); i++) {
                String theme = all.get(i);
                if (games.stream().anyMatch(g -> strings(g, "labels").contains(theme))) themes.add(code(theme, i + 1));
            }
            return a("GDS_00", "成功", m("gameType", types, "gameTheme", themes, "rankType", List.of(code("最新上架", 1), code("评分最高", 2))));
        });
        // open-server tab: opening days (today 1, tomorrow 2, later 3) of a play type, each a date row then its games; paged by day
        api.put("openServiceList", r -> {
            String playType = r.s("playType");
            // `serviceTimeType` 1 means today, 2 tomorrow, and 3 any later day. `Math.min(ahead +
            // 1, 3)` maps 0 days ahead to 1, 1 to 2, and 5 to 3. Servers already past are skipped.
            int timeType = r.i(1, "serviceTimeType");
            java.time.LocalDate today = java.time.LocalDate.now();
            // A `TreeMap` keyed by `yyyy-MM-dd` sorts the days in date order. `LocalDate.parse`
            // throws if an `openTime` does not start with that form.
            Map<String, List<JsonObject>> days = new java.util.TreeMap<>();
            for (JsonElement e : st.array("openServers")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject g = st.game(num(s, "gameId"));
                if (g == null || !(playType.isEmpty() || playType.equals(str(g, "playType")))) continue;
                String day = date(str(s, "openTime"));
                long ahead = java.time.temporal.ChronoUnit.DAYS.between(today, java.time.LocalDate.parse(day));
                if (ahead < 0 || Math.min(ahead + 1, 3) != timeType) continue;
                days.computeIfAbsent(day, k -> new ArrayList<>()).add(s);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            // Paging counts days, not games. Each day adds a date row (`itemType` 1, as month and
            // day) followed by one row per game (`itemType` 2) listing its servers with their
            // `HH:mm` time.
            for (String day : page(new ArrayList<>(days.keySet()), r)) {
                out.add(m("itemType", 1, "time", day.substring(5, 7) + "月" + day.substring(8) + "日"));
                Map<Integer, List<Map<String, Object>>> servers = new LinkedHashMap<>();
                for (JsonObject s : days.get(day))
                    servers.computeIfAbsent(num(s, "gameId"), k -> new ArrayList<>()).add(m("name", str(s, "serverName") + " " + str(s, "openTime").substring(11, 16)));
                servers.forEach((id, list) -> {
                    Map<String, Object> it = item(st.game(id));
                    it.put("itemType", 2);
                    it.put("gameId", String.valueOf(id));
                    it.put("servers", list);
                    out.add(it);
                });
            }
            return a("GDS_00", "成功", out);
        });
        // game detail pages: the servers of a game, its introduction (with its review) and its recharge discounts (100 = none)
        api.put("game/openServers", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : st.array("openServers")) {
                JsonObject s = e.getAsJsonObject();
                if (num(s, "gameId") != r.i(0, "gameId")) continue;
                // The space is replaced with `T` so `LocalDateTime.parse` accepts the seed's
                // format. `month` is sent 0-based, so a seventh-month opening sends 6.
                java.time.LocalDateTime t = java.time.LocalDateTime.parse(str(s, "openTime").replace(' ', 'T'));
                out.add(m("name", str(s, "serverName"), "dateName", date(str(s, "openTime")),
                        "startTime", m("month", t.getMonthValue() - 1, "date", t.getDayOfMonth(), "hours", t.getHour(), "minutes", t.getMinute())));
            }
            return a("GDS_00", "成功", out);
        });
        api.put("game/introduce", r -> {
            JsonObject g = st.game(r.i(0, "gameId"));
            if (g == null) return a("GDS_01", "游戏不存在", null);
            int id = num(g, "gameId");
            List<String> pics = new ArrayList<>();
            for (int i = 1; i <= 3; i++) pics.add(st.apiBase + "img/shot-" + id + "-" + i + ".png");
            // The review is the first type-4 news of the game, or null when there is none.
            // `gamePic` is a comma-joined string here, unlike the JSON array of `appgame/gmd1`.
            List<JsonObject> ev = st.newsOf(id, 4);
            Map<String, Object> review = null;
            if (!ev.isEmpty()) {
                JsonObject n = ev.get(0);
                review = m("id", num(n, "id"), "news_title", str(n, "title"), "second_title", str(n, "secondTitle"), "score", str(n, "score"),
                        "author", str(n, "author"), "publish_date", date(str(n, "publishDate")));
            }
            return a("GDS_00", "成功", m("gameName", str(g, "gameName"), "gameDesc", str(g, "desc"), "gameOS", "Android",
                    "gameVersion", str(g, "version"), "publishDate", str(g, "publishDate"), "gamePic", String.join(",", pics),
                    "size", String.format(java.util.Locale.ROOT, "%.1f", g.get("sizeMb").getAsDouble()), "newsInfo", review));
        });
        api.put("game/discount", r -> {
            JsonObject g = st.game(r.i(0, "gameId"));
            if (g == null) return a("GDS_01", "游戏不存在", null);
            int first = num(g, "firstDiscount"), next = num(g, "nextDiscount");
            // Seed discounts are in tenths and sent here in percent: 5 (5折) becomes 50. A discount
            // of 0 or less becomes 100, meaning full price.
            return a("GDS_00", "成功", m("firstDiscount", first > 0 ? first * 10 : 100, "nextDiscount", next > 0 ? next * 10 : 100));
        });
        // gift bags of a game (is_get "1" when the user holds a code), and the games of the gift centre
        api.put("game/gifts", r -> {
            int uid = uidOf(r, "uid", "userId");
            // `is_get` is the string `"1"` or `"0"` here, not the int used by `bag()`.
            return a("GDS_00", "成功", page(st.bagsOf(r.i(0, "gameId")), r).stream().map(b -> m("id", num(b, "id"), "name", str(b, "name"),
                    "gift_content", str(b, "content"), "remain", st.remain(b),
                    "is_get", st.claims.getOrDefault(num(b, "id"), Map.of()).containsKey(uid) ? "1" : "0")).collect(Collectors.toList()));
        });
        api.put("gift/games", r -> {
            String playType = r.s("playType"), key = r.s("keyWord");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject g : releasedGames()) {
                List<JsonObject> bags = st.bagsOf(num(g, "gameId"));
                // A game is kept when it has bags, its name contains `keyWord` (empty keeps all),
                // and it matches the play type. `searchMode` `"0"` or an empty `playType` switches
                // the play-type test off.
                if (bags.isEmpty() || !str(g, "gameName").contains(key) || !("0".equals(r.s("searchMode")) || playType.isEmpty() || playType.equals(str(g, "playType"))))
                    continue;
                int remain = 0, total = 0;
                for (JsonObject b : bags) {
                    remain += st.remain(b);
                    total += strings(b, "codes").size();
                }
                out.add(m("game_id", String.valueOf(num(g, "gameId")), "game_icon", icon(g), "name", str(g, "gameName"), "remain", remain, "total", total));
            }
            return a("GDS_00", "成功", page(out, r));
        });
        // mine tab of the logged-in user
        api.put("mine/info", r -> {
            // `latelyPlay` takes the first six played games of any kind. H5 games are only
            // counted, and the rest go to `myGame`. `giftCount` counts the bags the user holds a
            // code for, and `voucherCount` the unused vouchers (`cType` 1).
            User u = user(r, "uid", "userId");
            if (u == null) return a("GDS_01", NO_USER, null);
            List<JsonObject> played = st.playedGames(u.uid);
            List<Map<String, Object>> recent = new ArrayList<>(), mine = new ArrayList<>();
            int h5 = 0;
            for (JsonObject g : played) {
                if (recent.size() < 6) recent.add(m("gameId", num(g, "gameId"), "gameIcon", icon(g), "gameName", str(g, "gameName"),
                        "gameType", str(g, "gameType"), "playType", str(g, "playType"), "openGameTag", openTag(g)));
                if ("7".equals(str(g, "playType"))) h5++;
                else mine.add(m("openGameTag", openTag(g)));
            }
            int gifts = 0;
            for (Map<Integer, String> got : st.claims.values()) if (got.containsKey(u.uid)) gifts++;
            long vouchers = u.vouchers.stream().filter(v -> num(v, "cType") == 1).count();
            return a("GDS_00", "成功", m("user", m("nick_name", u.nickName, "head_portrait", u.head), "latelyPlay", recent, "myGame", mine,
                    "money", u.money, "giftCount", gifts, "voucherCount", vouchers, "h5GameCount", h5));
        });
        // my games: the played ones that install (not H5), and the H5 ones (which can be taken off the list)
        api.put("mine/myGames", r -> {
            List<JsonObject> list = st.playedGames(uidOf(r, "uid", "userId")).stream().filter(g -> !"7".equals(str(g, "playType")))
                    .collect(Collectors.toList());
            return a("GDS_00", "成功", m("count", list.size(), "myGameList", items(page(list, r))));
        });
        api.put("mine/h5Games", r -> {
            List<JsonObject> list = st.playedGames(uidOf(r, "uid", "userId")).stream().filter(g -> "7".equals(str(g, "playType")))
                    .collect(Collectors.toList());
            return a("GDS_00", "成功", m("count", list.size(), "myGameList", items(page(list, r))));
        });
        api.put("mine/deleteH5Game", r -> {
            User u = user(r, "uid", "userId");
            if (u == null) return a("GDS_01", NO_USER, null);
            // Removes any played game id, not only H5 ones. The answer says whether it was in the
            // set.
            return st.set(st.played, u.uid).remove(r.i(0, "gameId")) ? a("GDS_00", "删除成功", null) : a("GDS_02", "游戏不在列表中", null);
        });
        // wallet records: paid orders are recharges (tradeType 1); tradeType filter 0 all, 1 recharges, 2 spending; timeRange 0 all, 1 week .. 5 year
        api.put("rechargeHistory", r -> {
            User u = user(r, "uid", "userId");
            if (u == null) return a("GDS_01", NO_USER, null);
            // Index is `timeRange`, value is days: 1 covers the last 7 days, 5 the last 365. The
            // range is clamped to 0..5, and 0 means no lower bound.
            int[] days = {0, 7, 30, 90, 182, 365};
            int range = Math.max(0, Math.min(5, r.i(0, "timeRange")));
            long since = range == 0 ? 0 : System.currentTimeMillis() - days[range] * 86_400_000L;
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject o : st.orders.values()) {
                // Only paid orders of this user count, and all of them are recharges. A filter of
                // 2 (spending) therefore yields an empty list.
                if (num(o, "uid") != u.uid || !"SUCCESS".equals(str(o, "state")) || r.i(0, "tradeType") == 2) continue;
                // Characters 1..13 of `"T" + millis + count` are the 13-digit millisecond time the
                // order was made.
                long time = Long.parseLong(str(o, "id").substring(1, 14));
                if (time < since) continue;
                java.time.LocalDateTime t = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(time), java.time.ZoneId.systemDefault());
                // `add(0, ...)` reverses the store's order, putting the latest orders first. Times
                // are shown in the server's default zone, without fractions of a second.
                out.add(0, m("tradeType", 1, "money", str(o, "price"), "dateYmd", t.toLocalDate().toString(), "dateHms", t.toLocalTime().withNano(0).toString()));
            }
            return a("GDS_00", "成功", page(out, r));
        });
        // the customer-service QQ, as the about text gives it
        api.put("qqNumber", r -> {
            // Takes the first `"QQ"` followed by non-digits and then a run of digits in the about
            // text, and returns the digits. Without a match the answer is `""`.
            java.util.regex.Matcher qq = java.util.regex.Pattern.compile("QQ\\D*(\\d+)").matcher(String.join("\n", strings(st.data.getAsJsonObject("about"), "text")));
            return a("GDS_00", "成功", m("qq", qq.find() ? qq.group(1) : ""));
        });
        // email binding of the older bind screen: a code to the address, then the address with its code
        api.put("mine/emailCode", r -> {
            String email = r.s("email");
            if (user(r, "uid", "userId") == null) return a("YHBDYX_101", NO_USER, null);
            // Shape check only: one `@`, no spaces, and a dot after the `@`. The code is keyed by
            // the exact address string.
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return a("YHBDYX_105", "邮箱格式不正确", null);
            st.makeCode("email", email);
            return a("YHBDYX_002", "验证码已发送", null);
        });
        api.put("mine/bindEmail", r -> {
            User u = user(r, "uid", "userId");
            if (u == null) return a("YHBDYX_101", NO_USER, null);
            // The address is not checked for shape again. The code must have been issued for this
            // exact string by `mine/emailCode`.
            if (!st.checkCode("email", r.s("email"), r.s("vcode", "code"), true)) return a("YHBDYX_103", "验证码错误", null);
            u.email = r.s("email");
            return a("YHBDYX_000", "绑定成功", null);
        });
    }

    /** The game lists of the version-1 home tab: isHot "1" hottest, "2" editor picks, "3" best discount, else newest. */
    private List<JsonObject> ranked(String isHot) {
        // `"2"` returns the seed's editor picks as listed, without the released filter. `"3"`
        // keeps only games with a first-recharge discount and sorts ascending, so 3折 comes before
        // 5折. Any other value, including `""`, sorts by newest.
        List<JsonObject> list = releasedGames();
        switch (isHot) {
            case "1":
                list.sort(Comparator.comparingInt(g -> -num(g, "downCount")));
                return list;
            case "2":
                return st.gameList(Store.ints(st.data, "editorPicks"));
            case "3":
                list.removeIf(g -> num(g, "firstDiscount") <= 0);
                list.sort(Comparator.comparingInt(g -> num(g, "firstDiscount")));
                return list;
            default:
                list.sort(Comparator.comparing((JsonObject g) -> str(g, "publishDate")).reversed());
                return list;
        }
    }

    private static long millis(String dateTime) {
        // Parsed in the JVM's default time zone with a new formatter on each call. An unparsable
        // value gives 0.
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).parse(dateTime).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** A gift bag as the version-1 screens read it: the shelf times are objects holding milliseconds. */
    private Map<String, Object> timedBag(JsonObject b, int uid) {
        // Same fields as `bag()`, but the two shelf times become `{time: milliseconds}` objects in
        // place of strings.
        Map<String, Object> it = bag(b, uid);
        it.put("grounding_time", m("time", millis(str(b, "grounding"))));
        it.put("undercarriage_time", m("time", millis(str(b, "undercarriage"))));
        return it;
    }

    /** Version-1 screens (mvp.impl / mvp.presenterImpl / mvp.b): served at the plainest paths their calls give; status "true" as entity.Common reads it. */
    private void versionC(Map<String, Route> api) {
        // home tab: banners, the four game rows, the topics and the categories; the hottest game names the search hint
        api.put("homeGame", r -> {
            // The four home rows take at most four games each: `rGameList` editor picks,
            // `hGameList` most downloaded, `nGameList` newest (`"0"` falls to the default order),
            // `dGameList` deepest first-recharge discount. The search hint is the most downloaded
            // game's name.
            List<Map<String, Object>> subjects = new ArrayList<>();
            for (JsonObject t : st.topics.values())
                subjects.add(m("id", String.valueOf(num(t, "id")), "title", str(t, "title"), "content", str(t, "content"), "topicCdnImg", st.abs(str(t, "img"))));
            List<Map<String, Object>> types = new ArrayList<>();
            st.typeNames.forEach((id, name) -> types.add(m("typeId", id, "typeName", name)));
            List<JsonObject> hot = ranked("1");
            return m("status", "true", "msg", "成功", "adv", banners("banners"), "rGameList", items(ranked("2").stream().limit(4).collect(Collectors.toList())),
                    "hGameList", items(hot.stream().limit(4).collect(Collectors.toList())),
                    "nGameList", items(ranked("0").stream().limit(4).collect(Collectors.toList())),
                    "dGameList", items(ranked("3").stream().limit(4).collect(Collectors.toList())),
                    "subjects", subjects, "gameTypes", types, "searchTip", hot.isEmpty() ? "" : str(hot.get(0), "gameName"));
        });
        // the full list behind a home row, paged by start/end
        api.put("gameList", r -> m("status", "true", "msg", "成功", "data", items(page(ranked(r.s("isHot")), r))));
        // the categories (or one, typeId) with their labels (gameLabel = the theme code of classifyList) and a few games of each
        api.put("classifyLabels", r -> {
            // An empty `typeId` covers all categories. For each one, a label appears when some
            // game of that category has it, with up to four games. Categories with no labelled
            // games are left out. `gameLabel` is the theme index + 1 used by `classifyList`.
            String only = r.s("typeId");
            List<String> themes = themes();
            List<Map<String, Object>> out = new ArrayList<>();
            st.typeNames.forEach((id, name) -> {
                if (!only.isEmpty() && !only.equals(id)) return;
                List<JsonObject> games = releasedGames().stream().filter(g -> id.equals(str(g, "gameType"))).collect(Collectors.toList());
                List<Map<String, Object>> labels = new ArrayList<>();
                for (int i = 0; i < themes.size(); i++) {
                    String theme = themes.get(i);
                    List<JsonObject> of = games.stream().filter(g -> strings(g, "labels").contains(theme)).limit(4).collect(Collectors.toList());
                    if (!of.isEmpty()) labels.add(m("gameLabel", i + 1, "gameLabelName", theme, "labelGames", items(of)));
                }
                if (!labels.isEmpty()) out.add(m("typeId", id, "typeName", name, "labels", labels));
            });
            return m("status", "true", "msg", "成功", "data", out);
        });
        // the head of the game detail page
        api.put("gameInfo", r -> {
            // `size` here is the raw megabyte double, replacing `item()`'s rounded int. The game
            // may be named by `gameId` or `id`.
            JsonObject g = st.game(r.i(0, "gameId", "id"));
            if (g == null) return m("status", "false", "msg", "游戏不存在");
            Map<String, Object> d = item(g);
            d.putAll(m("gameTypeName", List.of(typeName(g)), "gameLableName", strings(g, "labels"), "size", g.get("sizeMb").getAsDouble(),
                    "gamePack", str(g, "pkg"), "gameDesc", str(g, "desc")));
            return m("status", "true", "msg", "成功", "data", d);
        });
        // one gift bag (gift_bag_code set when the user holds a code), and the bags the user holds
        api.put("giftDetail", r -> {
            // The claim state comes from the caller's uid (0 when anonymous). `timedBag` sets
            // `gift_bag_code` only when that user holds a code.
            JsonObject b = st.bags.get(r.i(0, "giftId", "gift_id", "id"));
            if (b == null) return m("status", "false", "msg", "礼包不存在");
            return m("status", "true", "msg", "成功", "data", timedBag(b, uidOf(r, "uid", "userId")));
        });
        // Every bag the user holds a code for, in the store's bag order, paged after the full
        // scan.
        api.put("myGifts", r -> {
            User u = user(r, "uid", "userId");
            if (u == null) return m("status", "false", "msg", NO_USER);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject b : st.bags.values())
                if (st.claims.getOrDefault(num(b, "id"), Map.of()).containsKey(u.uid)) out.add(timedBag(b, u.uid));
            return m("status", "true", "msg", "成功", "data", page(out, r));
        });
    }
}
