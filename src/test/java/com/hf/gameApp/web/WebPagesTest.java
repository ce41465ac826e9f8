/*
 * Checks each web screen in three ways: the URL it loads, the content the stub server returns for
 * that URL, and the JavaScript interface "android", which must be an H5Bridge whose calls reach
 * the app. Each activity is built directly with the extras its caller would pass. The shadow
 * WebView only records the last URL, client and interfaces and renders nothing, so pages are
 * fetched separately with OkHttp and client callbacks such as onPageFinished are called by hand.
 * For the H5 game, login state is put into SPUtils in the same keys the login writes.
 */
package com.hf.gameApp.web;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.personal_center.points_shop.PointShopActivity;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.ui.webview.ActivityDetailWebActivity;
import com.hf.gameApp.ui.webview.AdWebActivity;
import com.hf.gameApp.ui.webview.DiscountDescriptionWebActivity;
import com.hf.gameApp.ui.webview.GameEvaluationWebActivity;
import com.hf.gameApp.ui.webview.GameScoreExplanationActivity;
import com.hf.gameApp.ui.webview.H5GameWebViewActivity;
import com.hf.gameApp.ui.webview.H5WebActivity;
import com.hf.gameApp.ui.webview.TaskWebActivity;
import com.hf.gameApp.utils.H5Bridge;
import com.sollerix.statusview.StatusDisplay;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web pages, the H5 game page and the bridge "android". */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * The test application, used both to build intents and to read the activities the screens
     * start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    // the task centre from the home menu "任务"; its links call the bridge
    @Test
    public void taskCentreLoadsTasksAndItsLinksReachTheApp() throws Exception {
        TaskWebActivity activity = Robolectric.buildActivity(TaskWebActivity.class,
                new Intent(app, TaskWebActivity.class)).setup().get();
        WebView web = webView(activity);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL must begin with the about address followed by a sid query parameter. The full
        // URL is passed as the assertion message.
        assertTrue(url, url.startsWith(ApiUrls.aboutUrl + "?sid="));
        String page = fetch(url);
        assertTrue(page.contains("每日签到") && page.contains("android.login()") && page.contains("android.closePage()"));
        StatusDisplay status = activity.findViewById(R.id.status_layout);
        // The status view holds 1 until the client's onPageFinished is called by hand just below,
        // and 0 after that.
        assertEquals(1, status.getViewStatus());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(0, status.getViewStatus());

        // The bridge is taken from the interfaces the WebView recorded and called from Java, in
        // the same way the page's links would call it.
        H5Bridge bridge = (H5Bridge) shadowOf(web).getJavascriptInterface("android");
        bridge.login();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        bridge.closePage();
        // closePage has to finish the hosting activity.
        assertTrue(activity.isFinishing());
    }

    // an article from a home banner (ad type 4), newsType handed over as a string
    @Test
    public void bannerArticleShowsItsPageAndTitle() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("id", "5");
        // newsType is passed as a string, as the banner passes it. The title assertion shows that
        // the screen read it.
        bundle.putString("newsType", "4");
        AdWebActivity activity = Robolectric.buildActivity(AdWebActivity.class,
                new Intent(app, AdWebActivity.class).putExtras(bundle)).setup().get();
        assertEquals("游戏公告", ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());
        String url = shadowOf(webView(activity)).getLastLoadedUrl();
        // The URL must carry the id from the extras and then a uid parameter.
        assertTrue(url, url.startsWith(ApiUrls.gameBaseUrl + "ainformation?id=5&uid="));
        assertTrue(fetch(url).contains("星河远征开服活动"));
        assertTrue(shadowOf(webView(activity)).getJavascriptInterface("android") instanceof H5Bridge);
    }

    // a review from a banner (ad type 5), its score legend and "look at the game"
    @Test
    public void gameReviewShowsScoreLegendAndOpensTheGame() throws Exception {
        Bundle bundle = new Bundle();
        // game_id goes in as an int. The "look at the game" button hands it on as the string
        // "1001", as checked at the end.
        bundle.putInt("game_id", 1001);
        GameEvaluationWebActivity activity = Robolectric.buildActivity(GameEvaluationWebActivity.class,
                new Intent(app, GameEvaluationWebActivity.class).putExtras(bundle)).setup().get();
        TextView title = activity.findViewById(R.id.tv_game_title);
        // The title is set only after the review reply arrives.
        TestSupport.idleUntil(() -> title.getText().length() > 0);
        assertEquals("星河远征", title.getText().toString());
        assertEquals("推荐", ((TextView) activity.findViewById(R.id.tv_top_author)).getText().toString());
        String url = shadowOf(webView(activity)).getLastLoadedUrl();
        // id=12 does not come from the intent, which held only game_id 1001, so the review address
        // must come from the server's reply.
        assertTrue(url, url.startsWith(ApiUrls.gameBaseUrl + "getInformation?id=12&"));
        assertTrue(fetch(url).contains("星河远征评测"));

        // Uses the local click helper, so whatever the tap posted runs and the started intent is
        // recorded before it is read.
        click(activity.findViewById(R.id.tv_title_right));
        Intent legend = shadowOf(app).getNextStartedActivity();
        assertEquals(GameScoreExplanationActivity.class.getName(), legend.getComponent().getClassName());
        GameScoreExplanationActivity scores = Robolectric.buildActivity(GameScoreExplanationActivity.class, legend).setup().get();
        android.support.v7.widget.RecyclerView list = scores.findViewById(R.id.ry_score_explanation);
        // The score legend list must show five entries.
        assertEquals(5, list.getAdapter().getItemCount());

        click(activity.findViewById(R.id.tv_look_game));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("game_id"));
    }

    // error path: a game without a review shows the server's message and loads no page
    @Test
    public void gameWithoutReviewShowsTheMessage() {
        Bundle bundle = new Bundle();
        bundle.putInt("game_id", 1004);
        GameEvaluationWebActivity activity = Robolectric.buildActivity(GameEvaluationWebActivity.class,
                new Intent(app, GameEvaluationWebActivity.class).putExtras(bundle)).setup().get();
        // The toast must show the server's message for a game with no review.
        TestSupport.idleUntil(() -> "暂无评测".equals(ShadowToast.getTextOfLatestToast()));
        // A null last URL means loadUrl was never called on this WebView.
        assertNull(shadowOf(webView(activity)).getLastLoadedUrl());
    }

    // the buoy's H5 link (type 4): its title and url
    @Test
    public void buoyLinkOpensTheGivenPage() throws Exception {
        String link = ApiUrls.gameBaseUrl + "game?id=1002";
        Bundle bundle = new Bundle();
        bundle.putString("title", "活动");
        bundle.putString("url", link);
        H5WebActivity activity = Robolectric.buildActivity(H5WebActivity.class,
                new Intent(app, H5WebActivity.class).putExtras(bundle)).setup().get();
        assertEquals("活动", ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());
        // The url extra must be loaded exactly as given, with nothing appended.
        assertEquals(link, shadowOf(webView(activity)).getLastLoadedUrl());
        assertTrue(fetch(link).contains("龙城传说"));
    }

    // the discount terms from the detail page's discount row
    @Test
    public void discountTermsLoad() throws Exception {
        DiscountDescriptionWebActivity activity = Robolectric.buildActivity(DiscountDescriptionWebActivity.class,
                new Intent(app, DiscountDescriptionWebActivity.class)).setup().get();
        String url = shadowOf(webView(activity)).getLastLoadedUrl();
        assertEquals(ApiUrls.gameBaseUrl + "app/discount.html", url);
        assertTrue(fetch(url).contains("折扣说明"));
        // The back view must finish the screen.
        activity.findViewById(R.id.cash_explainback).performClick();
        assertTrue(activity.isFinishing());
    }

    // a logged-in player: token in the URL, loginSuccess() on resume, pay links handed on
    @Test
    public void h5GameCarriesTheTokenAndHandsOnPayLinks() throws Exception {
        // Logs in before the screen is created, because the game URL with the token is built
        // during create.
        String sid = loginOnServer();
        ActivityController<H5GameWebViewActivity> controller = Robolectric.buildActivity(H5GameWebViewActivity.class,
                h5GameIntent()).create();
        WebView web = webView(controller.get());
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(ApiUrls.gameBaseUrl + "h5game?id=1201&token=" + sid, url);
        assertTrue(fetch(url).contains("已登录"));
        controller.start().resume();
        assertEquals("javascript:loginSuccess()", shadowOf(web).getLastLoadedUrl());

        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // A true return means the app handles the pay link itself. It must start an activity whose
        // data keeps the link's scheme.
        assertTrue(client.shouldOverrideUrlLoading(web, "alipays://platformapi/startApp?appId=1"));
        Intent alipay = shadowOf(app).getNextStartedActivity();
        assertEquals("alipays", alipay.getData().getScheme());
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
        assertEquals("weixin", shadowOf(app).getNextStartedActivity().getData().getScheme());
    }

    // logged out: the game opens as a guest, whose page offers login through the bridge
    @Test
    public void h5GameAsGuestOffersLogin() throws Exception {
        // Empties the session and clears the login flag, so the game URL gets no token.
        SPUtils.getInstance().put("sid", "");
        SPUtils.getInstance().put(PrefKeys.LOGIN_SUCCESS, false);
        H5GameWebViewActivity activity = Robolectric.buildActivity(H5GameWebViewActivity.class, h5GameIntent()).setup().get();
        WebView web = webView(activity);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(ApiUrls.gameBaseUrl + "h5game?id=1201", url);
        assertTrue(fetch(url).contains("android.login()"));
        ((H5Bridge) shadowOf(web).getJavascriptInterface("android")).login();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // the points shop (declared, started by no screen) with the session in its query
    @Test
    public void pointShopLoadsWithTheSession() throws Exception {
        PointShopActivity activity = Robolectric.buildActivity(PointShopActivity.class,
                new Intent(app, PointShopActivity.class)).setup().get();
        WebView web = webView(activity);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ApiUrls.aboutUrl + "?sid="));
        assertTrue(fetch(url).contains("任务"));
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(0, ((StatusDisplay) activity.findViewById(R.id.status_layout)).getViewStatus());
        ((H5Bridge) shadowOf(web).getJavascriptInterface("android")).closePage();
        assertTrue(activity.isFinishing());
    }

    // every web screen hands its pages the bridge as "android"
    @Test
    public void everyWebScreenExposesTheBridge() {
        // The article takes its id and newsType as strings, the activity page takes them as ints,
        // each matching what the screen reads.
        Bundle article = new Bundle();
        article.putString("id", "1");
        article.putString("newsType", "2");
        Bundle activityPage = new Bundle();
        activityPage.putInt("id", 5);
        activityPage.putInt("newsType", 3);
        Bundle link = new Bundle();
        link.putString("url", ApiUrls.gameBaseUrl + "game?id=1001");
        Intent[] intents = {new Intent(app, TaskWebActivity.class), new Intent(app, PointShopActivity.class),
                new Intent(app, AdWebActivity.class).putExtras(article),
                new Intent(app, ActivityDetailWebActivity.class).putExtras(activityPage),
                new Intent(app, DiscountDescriptionWebActivity.class), new Intent(app, H5WebActivity.class).putExtras(link),
                new Intent(app, GameEvaluationWebActivity.class).putExtra("game_id", 1001), h5GameIntent()};
        for (Intent intent : intents) {
            // The class comes from the intent's component, so one loop can build all eight
            // screens.
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            assertTrue(intent.getComponent().getClassName(),
                    shadowOf(webView(activity)).getJavascriptInterface("android") instanceof H5Bridge);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private Intent h5GameIntent() {
        Bundle bundle = new Bundle();
        // The game's address, its name and its int id, as the screens that open an H5 game pass
        // them.
        bundle.putString("play_url", ApiUrls.gameBaseUrl + "h5game?id=1201");
        bundle.putString("h5_game_name", "跳跃方块");
        bundle.putInt("game_id", 1201);
        return new Intent(app, H5GameWebViewActivity.class).putExtras(bundle);
    }

    /** Logs in on the server replacement (QQ login with a fresh openId) and writes the SP keys the login writes. */
    private String loginOnServer() throws Exception {
        // A new openId from nanoTime makes each call log in a new user.
        JSONObject body = new JSONObject().put("openId", "web" + System.nanoTime()).put("loginType", 2).put("nickname", "web");
        Request request = new Request.Builder().url(ApiUrls.baseUrl + "mine/qql")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject answer = new JSONObject(response.body().string());
            SPUtils.getInstance().put("sid", answer.getString("sid"));
            // uid is stored as a string whatever JSON type the answer gives it.
            SPUtils.getInstance().put("uid", String.valueOf(answer.get("uid")));
            SPUtils.getInstance().put(PrefKeys.LOGIN_SUCCESS, true);
            return answer.getString("sid");
        }
    }

    /** A click as the user makes it; the main looper then runs what the click posted. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String fetch(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Any status other than 200 fails the test before the body is read.
            assertEquals(200, response.code());
            return response.body().string();
        }
    }

    private static WebView webView(Activity activity) {
        // Screens use one of two ids for the web view. x5_web_view is checked first, then
        // web_view.
        return find(activity.findViewById(R.id.x5_web_view) != null
                ? activity.findViewById(R.id.x5_web_view) : activity.findViewById(R.id.web_view));
    }

    /** The platform WebView inside the X5 stand-in. */
    private static WebView find(View view) {
        // Depth-first search that returns the first WebView found, or null when the subtree holds
        // none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
