/*
 * Opens MainActivity's ranking tab and checks its three ranking pages and the message icon.
 * openRankingTab switches the main tab and waits for RankingListFragment. child waits for a page
 * fragment whose view exists, and row lays a list out so its holders are bound. Each page is
 * checked the same way: first page, load more up to the end, a refresh, then the first row's
 * button. Logging in goes over HTTP with SP keys written by hand, and the fragment's resume then
 * picks up the unread state.
 */
package com.hf.gameApp.ranking;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.bean.RankingAppointmentBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.ranking_list.RankingFragment.RankingBestSellerFragment;
import com.hf.gameApp.ui.ranking_list.RankingFragment.RankingDownFragment;
import com.hf.gameApp.ui.ranking_list.RankingFragment.RankingNewGameFragment;
import com.hf.gameApp.ui.ranking_list.RankingListFragment;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.ui.webview.H5GameWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's Ranking tab with the download, best-seller and new rankings. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    /**
     * Application context, used to read which activities the screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The server starts first, then the download manager's lists are emptied.
        TestSupport.startServer();
        // the download manager lives as long as the process; each test starts it without earlier tests' games
        ReflectionHelpers.setField(DownloadManager.getInstance(), "tasks", new ArrayList<>());
        // Fresh empty lists replace the manager's game records held from earlier tests.
        ReflectionHelpers.setField(DownloadManager.getInstance(), "gameInfos", new ArrayList<>());
    }

    // the tab's three rankings, each ordered by its own measure, with load more to the end, refresh and the rows' buttons
    @Test
    public void threeRankingsRefreshAndLoadMore() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow connectivity manager reports a connected Wi-Fi network before the tab opens.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RankingListFragment ranking = openRankingTab();
        ViewPager pager = ranking.getView().findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("下载榜", pager.getAdapter().getPageTitle(0));
        assertEquals("畅销榜", pager.getAdapter().getPageTitle(1));
        assertEquals("新品榜", pager.getAdapter().getPageTitle(2));

        // most downloads, best score, newest release first
        int[] firstIds = {1201, 1001, 1106};
        Class<?>[] pages = {RankingDownFragment.class, RankingBestSellerFragment.class, RankingNewGameFragment.class};
        for (int i = 0; i < 3; i++) {
            // Selecting the page makes the pager create it, and child waits until its view exists.
            pager.setCurrentItem(i);
            Fragment page = child(ranking, pages[i]);
            RecyclerView list = page.getView().findViewById(R.id.appointment_list);
            BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
            // The first load holds 10 rows.
            TestSupport.idleUntil(() -> adapter.getData().size() == 10);
            assertEquals(firstIds[i], ((RankingAppointmentBean.DataBean) adapter.getData().get(0)).getGameId());

            SmartRefreshLayout refresh = page.getView().findViewById(R.id.lay_smartRefresh);
            // The first load-more adds 8 rows, giving 18.
            assertTrue(refresh.autoLoadMore());
            TestSupport.idleUntil(() -> adapter.getData().size() == 18);
            assertTrue(refresh.autoLoadMore());
            // The second load-more brings nothing new, so the layout's noMoreData flag is awaited.
            TestSupport.idleUntil(() -> ReflectionHelpers.<Boolean>getField(refresh, "noMoreData"));
            assertEquals(18, adapter.getData().size());
            // At the end no further load-more is started.
            assertFalse(refresh.autoLoadMore());

            refresh.j();
            // The wait expects the list back to its first 10 rows, with the same game first.
            TestSupport.idleUntil(() -> adapter.getData().size() == 10);
            assertEquals(firstIds[i], ((RankingAppointmentBean.DataBean) adapter.getData().get(0)).getGameId());

            // the first row's button: the H5 game is entered, a native game downloads
            row(list, 0).findViewById(R.id.btn_progress_one).performClick();
            // The download page's first game is played as an H5 game in H5GameWebViewActivity,
            // while the other pages' first games download their APK.
            if (i == 0) {
                assertEquals(H5GameWebViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            } else {
                String pkg = ((RankingAppointmentBean.DataBean) adapter.getData().get(0)).getOpenGameTag();
                // The game's download record is polled until its status is 2, after which the APK
                // file must exist.
                TestSupport.idleUntil(() -> DownloadRecordDao.queryFormKeyBySingle(pkg).getStatus() == 2);
                assertTrue(DownloadManager.getInstance().getApkFile(pkg).isFile());
            }
        }

        // a row opens the game's detail page
        RecyclerView down = child(ranking, RankingDownFragment.class).getView().findViewById(R.id.appointment_list);
        // The second row of the download ranking is game 1001, and its ll_all area opens the
        // detail page.
        row(down, 1).findViewById(R.id.ll_all).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("game_id"));
    }

    // rules: the message icon needs a login; logged in, unread notices light the dot
    @Test
    public void messageIconNeedsLoginAndUnreadNoticesShowTheDot() throws Exception {
        RankingListFragment ranking = openRankingTab();
        // Logged out, the message icon starts LoginActivity and the unread dot stays hidden.
        ranking.getView().findViewById(R.id.ic_msg).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, ranking.getView().findViewById(R.id.view_cicle).getVisibility());

        loginOnServer();
        // onResume is called by hand so the fragment checks the new login while the same view is
        // still open.
        ranking.onResume();
        TestSupport.idleUntil(() -> ranking.getView().findViewById(R.id.view_cicle).getVisibility() == View.VISIBLE);
    }

    private RankingListFragment openRankingTab() {
        // The ranking tab is tab position 1 in the main tab list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(main.findViewById(R.id.rv_main_tab), 1).performClick();
        TestSupport.idleUntil(() -> find(main, RankingListFragment.class) != null);
        RankingListFragment ranking = find(main, RankingListFragment.class);
        // The fragment may be added before its view is created, so the view is awaited separately.
        TestSupport.idleUntil(() -> ranking.getView() != null);
        layout(ranking.getView());
        return ranking;
    }

    /**
     * Returns the first fragment of the given type in the activity's manager, or null when there
     * is none yet.
     */
    private static <T> T find(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static Fragment child(Fragment parent, Class<?> type) {
        // Each pass lays the parent out again, since the pager creates page fragments only during
        // layout.
        TestSupport.idleUntil(() -> {
            layout(parent.getView());
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        // After the wait a matching page exists, so the AssertionError is reached only if it has
        // since gone.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type);
    }

    private static void layout(View view) {
        // A fixed 1080 by 20000 size, large enough that every row of the lists here is laid out
        // and bound.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    private static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails with the row position in the message when no holder is bound there.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** QQ login with a fresh openId on the server replacement, then the SP keys the login writes (a new user has unread announcements). */
    private void loginOnServer() throws Exception {
        // A nanoTime-based openId makes a new user, and a new user has unread announcements, which
        // light the dot.
        JSONObject answer = post("mine/qql", new JSONObject().put("openId", "rank" + System.nanoTime()).put("loginType", 2).put("nickname", "rank"));
        SPUtils.getInstance().put("sid", answer.getString("sid"));
        SPUtils.getInstance().put("uid", String.valueOf(answer.get("uid")));
        SPUtils.getInstance().put(PrefKeys.LOGIN_SUCCESS, true);
    }

    /**
     * Posts a JSON body to the stub server and parses the JSON answer; the response is closed by
     * try-with-resources.
     */
    private static JSONObject post(String path, JSONObject body) throws Exception {
        Request request = new Request.Builder().url(ApiUrls.baseUrl + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
