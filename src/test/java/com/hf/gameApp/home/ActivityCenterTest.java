/*
 * Checks the activity centre in three ways. It opens the centre from the arrow of the home feed
 * row of type 8, which appears only after the feed's second page loads. It checks that an activity
 * in that home row opens its web page. It checks that a logged-in user's centre lists only played
 * games that have a launcher activity on the device. The Home helper starts MainActivity against
 * the StubServer, and each test reads the intents the app starts to check where a tap led.
 */
package com.hf.gameApp.home;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.webview.ActivityDetailWebActivity;
import com.hf.gameApp.ui.welfare.activity_center.ActivityCenterActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The activity centre from the home feed; an activity of the row opens its page, a game of the centre its detail. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCenterTest {

    /** The activity-centre row comes with the second page of the feed. */
    private static MainActivity homeWithActivities() {
        // Home.start waits for the first page. autoLoadMore then asks SmartRefreshLayout for the
        // next one, and the method waits until the feed holds at least ten rows.
        MainActivity main = Home.start();
        ((SmartRefreshLayout) Home.fragment(main).getView().findViewById(R.id.refresh)).autoLoadMore();
        TestSupport.idleUntil(() -> Home.feed(main).size() >= 10);
        return main;
    }

    @Test
    public void activityCentreListsGamesWithActivities() {
        MainActivity main = homeWithActivities();
        // The arrow in the row of type 8 must start ActivityCenterActivity. That intent is then
        // used to build the centre itself.
        Intent intent = Home.tap(main, 8, R.id.iv_right_arrow);
        assertEquals(ActivityCenterActivity.class.getName(), intent.getComponent().getClassName());
        ActivityCenterActivity centre = Home.open(ActivityCenterActivity.class, intent);

        RecyclerView all = centre.findViewById(R.id.rv_activity_all);
        // The all-activities list is expected to hold four entries once loaded.
        TestSupport.idleUntil(() -> all.getAdapter().getItemCount() == 4);
        TextView name = Home.row(all, 0).findViewById(R.id.tv_name);
        assertEquals("星河远征", name.getText().toString());

        // Tapping the first entry opens game 1001's detail. The id is passed as the string "1001",
        // with to_game_detail_page set to 2.
        Home.row(all, 0).findViewById(R.id.ll_all).performClick();
        Intent detail = Home.started();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("game_id"));
        assertEquals(2, detail.getIntExtra("to_game_detail_page", 0));
    }

    @Test
    public void activityOfTheHomeRowOpensItsPage() {
        MainActivity main = homeWithActivities();
        // The row of type 8 holds its own RecyclerView of activities, and its first item is
        // tapped.
        RecyclerView row = Home.row(Home.list(main), Home.rowOfType(main, 8)).findViewById(R.id.recycler_view);
        Home.row(row, 0).performClick();
        Intent intent = Home.started();
        assertEquals(ActivityDetailWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("newsType", 0));
        // The id passed on is the id of the first activity in that feed row's bean, with newsType
        // 3.
        assertEquals(Home.feed(main).get(Home.rowOfType(main, 8)).getGameActivityBeanList().get(0).getId(),
                intent.getIntExtra("id", 0));
    }

    @Test
    public void loggedInUserSeesActivitiesOfTheGamesInstalled() {
        // Logs in before anything else, since this test opens the centre directly and never calls
        // Home.start.
        int uid = Home.login();
        // Marks two games as played. Whether a played game counts as installed is decided by the
        // launcher activities registered below.
        StubServer.markPlayed(uid, 1101);
        StubServer.markPlayed(uid, 1002);
        // only 疯狂赛车 is installed on this device
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Only a launcher activity and its MAIN/LAUNCHER filter are registered here, with no
        // PackageInfo, and that is enough for the centre to count the game as installed.
        ComponentName launcher = new ComponentName("org.stubgames.crazyracer", "org.stubgames.crazyracer.Main");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            // addIntentFilterForActivity throws a checked exception, which is rethrown as an
            // AssertionError.
            pm.addIntentFilterForActivity(launcher, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }

        // Home.start is skipped in this test, so the content provider and storage have to be set
        // up directly.
        Home.device();
        ActivityCenterActivity centre = Home.open(ActivityCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityCenterActivity.class));
        RecyclerView installed = centre.findViewById(R.id.rv_instealled);
        TestSupport.idleUntil(() -> installed.getAdapter().getItemCount() == 1);
        TextView name = Home.row(installed, 0).findViewById(R.id.tv_name);
        assertEquals("疯狂赛车", name.getText().toString());

        // a pull to refresh lists the installed game once again, not twice
        ((SmartRefreshLayout) centre.findViewById(R.id.lay_smartRefresh)).j();
        // Waits for the list to be filled again. The exact count of one afterwards shows the
        // refresh replaced the entry rather than adding a second copy.
        TestSupport.idleUntil(() -> installed.getAdapter().getItemCount() > 0);
        assertEquals(1, installed.getAdapter().getItemCount());
    }
}
