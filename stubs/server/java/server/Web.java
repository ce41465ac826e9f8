// Backend replacement (stand-in for the app's servers): the plain HTML pages of port 4009 that the app opens in its web views.
package server;

import com.google.gson.JsonObject;
import server.StubServer.Req;
import server.StubServer.Route;

import java.util.List;
import java.util.Map;

import static server.Store.num;
import static server.Store.str;
import static server.Store.strings;

final class Web {
    private final Store st;

    Web(StubServer srv) {
        this.st = srv.store;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Every page defines loginSuccess(), which the app calls after login through javascript:. */
    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#333}h1{font-size:20px}h2{font-size:16px;color:#666}"
                + "img{max-width:100%}.meta{color:#999;font-size:12px}li{margin:6px 0}</style>"
                + "<script>function loginSuccess(){}</script></head><body>" + body + "</body></html>";
    }

    private static String paragraphs(List<String> lines) {
        StringBuilder sb = new StringBuilder();
        for (String l : lines) sb.append("<p>").append(esc(l)).append("</p>");
        return sb.toString();
    }

    private String article(JsonObject n) {
        String img = str(n, "img").isEmpty() ? "" : "<p><img src=\"" + st.abs(str(n, "img")) + "\"></p>";
        String score = str(n, "score").isEmpty() ? "" : "<p>评分：" + esc(str(n, "score")) + "</p>";
        return page(str(n, "title"), "<h1 id=\"title\">" + esc(str(n, "title")) + "</h1><h2>" + esc(str(n, "secondTitle")) + "</h2>"
                + "<div class=\"meta\">" + esc(str(n, "publishDate")) + " " + esc(str(n, "author")) + "</div>" + img + score
                + paragraphs(strings(n, "content")));
    }

    private static Object notFound(String what) {
        return new StubServer.Resp(404, "text/html; charset=utf-8",
                page("404", "<h1>" + esc(what) + "</h1>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    void register(Map<String, Route> web) {
        // the about / tasks page (aboutUrl = root + "#/about?sid=..."; the part after # stays in the browser);
        // its links call the app's bridge "android" (utils.H5Bridge): login() and closePage()
        web.put("", r -> {
            JsonObject about = st.data.getAsJsonObject("about");
            StringBuilder tasks = new StringBuilder("<ul>");
            for (JsonObject t : st.objects("tasks")) tasks.append("<li>").append(esc(str(t, "name"))).append(" +").append(num(t, "points")).append("积分</li>");
            return page(str(about, "title"), "<div id=\"about\"><h1>" + esc(str(about, "title")) + "</h1>"
                    + paragraphs(strings(about, "text")) + "</div><div id=\"tasks\"><h1>任务</h1>" + tasks + "</ul>"
                    + "<p><a id=\"login\" href=\"javascript:android.login()\">登录后做任务</a></p></div>"
                    + "<p><a id=\"back\" href=\"javascript:android.closePage()\">返回</a></p>"
                    + "<script>function loginSuccess(){document.getElementById('login').style.display='none'}"
                    + "if(/sid=[^&]+/.test(location.hash))loginSuccess()</script>");
        });
        // articles (news, activities, strategies, evaluations) and announcements by id
        Route byNewsFirst = r -> {
            int id = r.i(0, "id");
            JsonObject n = st.news.containsKey(id) ? st.news.get(id) : st.announcements.get(id);
            return n == null ? notFound("文章不存在") : article(n);
        };
        Route byNoticeFirst = r -> {
            int id = r.i(0, "id");
            JsonObject n = st.announcements.containsKey(id) ? st.announcements.get(id) : st.news.get(id);
            return n == null ? notFound("文章不存在") : article(n);
        };
        web.put("ainformation", byNewsFirst);
        web.put("getInformation", byNoticeFirst);
        web.put("infoDetail", byNewsFirst);          // version C: ApiConstants.INFO_DETAIL_URL
        web.put("gameEvaluating", byNewsFirst);      // version C: ApiConstants.GAME_EVALUATING_URL
        web.put("app/discount.html", r -> page("折扣说明", "<h1>折扣说明</h1>" + paragraphs(strings(st.data, "discountRules"))));
        // version B: UrlConfig.H5_BASE_URL + "questionInfo"
        web.put("questionInfo", r -> {
            StringBuilder sb = new StringBuilder("<h1>常见问题</h1>");
            for (JsonObject q : st.objects("faq")) sb.append("<h2>").append(esc(str(q, "q"))).append("</h2><p>").append(esc(str(q, "a"))).append("</p>");
            return page("常见问题", sb.toString());
        });
        // an H5 game (playType 7): its openGameTag points here
        web.put("h5game", r -> {
            JsonObject g = st.game(r.i(0, "id"));
            if (g == null || !"7".equals(str(g, "playType"))) return notFound("游戏不存在");
            return page(str(g, "gameName"), "<h1 id=\"game\">" + esc(str(g, "gameName")) + "</h1><p>" + esc(str(g, "desc")) + "</p>"
                    + "<div id=\"board\" style=\"width:200px;height:200px;background:" + esc(str(g, "bgColor")) + "\"></div>"
                    + "<p class=\"meta\">" + (r.s("token").isEmpty() ? "游客 <a id=\"login\" href=\"javascript:android.login()\">登录</a>" : "已登录") + "</p>");
        });
        // the share page of a game
        web.put("game", r -> {
            JsonObject g = st.game(r.i(0, "id"));
            if (g == null) return notFound("游戏不存在");
            return page(str(g, "gameName"), "<h1>" + esc(str(g, "gameName")) + "</h1><p><img src=\"" + st.apiBase + "img/icon-"
                    + num(g, "gameId") + ".png\"></p><p>" + esc(str(g, "desc")) + "</p>");
        });
        // the WeChat pay page of an order (version C): orders stay unpaid
        web.put("pay/prepay", r -> {
            JsonObject o = st.orders.get(r.s("id"));
            if (o == null) return notFound("订单不存在");
            return page("支付", "<h1>订单 " + esc(str(o, "id")) + "</h1><p>金额：" + esc(str(o, "price")) + "</p><p id=\"state\">"
                    + esc(str(o, "state")) + "</p>");
        });
    }
}
