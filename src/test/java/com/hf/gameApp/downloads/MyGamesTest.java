/*
 * Covers the My Games tab: its installed and played lists, the counts shown after the tab titles,
 * and what each row's button starts. The played games come from the StubServer for a user created
 * by Screens.loginOnServer, and which of them count as installed depends on the packages that
 * Screens.install registers. The test reaches the lists by opening MainActivity on bottom tab 3,
 * then finding MyGameFragment and its two child fragments. It waits until the tab counts and the
 * played list have loaded before it checks anything.
 */
package com.hf.gameApp.downloads;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.bean.MyGameInstealledBean;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.my_game.GameFragment.InstalledFragment;
import com.hf.gameApp.ui.my_game.GameFragment.PlayedFragment;
import com.hf.gameApp.ui.my_game.MyGameFragment;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.ui.webview.H5GameWebViewActivity;
import com.hf.gameApp.widget.CustomSlidingTabLayout;
import com.hf.gameApp.widget.MixTextProgressBar;
import com.sollerix.statusview.StatusDisplay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import static com.hf.gameApp.downloads.Screens.app;
import static com.hf.gameApp.downloads.Screens.row;
import static com.hf.gameApp.downloads.Screens.tabCount;
import static com.hf.gameApp.downloads.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My Games tab, with the installed and the played games and their counts. */
@RunWith(RobolectricTestRunner.class)
public class MyGamesTest {

    /**
     * Every test starts with the server up, a fresh download manager and WiFi on. No login happens
     * here, so the second test runs logged out.
     */
    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.freshDownloadManager();
        Screens.wifi(true);
    }

    // played games come from the server, installed ones are those of them on this phone; both are counted
    @Test
    public void installedAndPlayedGamesWithCounts() throws Exception {
        // Creates a new user on each run, so no played games from another test show up.
        int uid = Screens.loginOnServer();
        // The games are marked in the order 1004, 1203, 1005. The played list shows them in
        // reverse, most recent first.
        StubServer.markPlayed(uid, 1004);
        StubServer.markPlayed(uid, 1203);
        StubServer.markPlayed(uid, 1005);
        // Only this package is installed, so at most one of the played games can count as
        // installed.
        Screens.install("org.stubgames.kingdomheart");

        MainActivity main = Screens.mainAt(3);
        MyGameFragment myGames = Screens.fragment(main, MyGameFragment.class);
        CustomSlidingTabLayout tabs = myGames.getView().findViewById(R.id.tablayout);
        InstalledFragment installed = Screens.child(myGames, InstalledFragment.class);
        PlayedFragment played = Screens.child(myGames, PlayedFragment.class);
        RecyclerView installedList = installed.getView().findViewById(R.id.appointment_list);
        RecyclerView playedList = played.getView().findViewById(R.id.appointment_list);
        // Both counts and the played list load asynchronously, so the test waits for the installed
        // count "1", the played count "3" and three played rows together.
        TestSupport.idleUntil(() -> "1".equals(tabCount(tabs, 0)) && "3".equals(tabCount(tabs, 1))
                && playedList.getAdapter().getItemCount() == 3);

        assertEquals(1, installedList.getAdapter().getItemCount());
        View installedRow = row(installedList, 0);
        assertEquals("王国之心", ((TextView) installedRow.findViewById(R.id.tv_game)).getText().toString());
        MixTextProgressBar open = installedRow.findViewById(R.id.tv_open);
        assertEquals("打开", text(open));
        open.performClick();
        // Tapping 打开 starts an activity in the installed game's own package.
        assertEquals("org.stubgames.kingdomheart", shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());

        // most recently played first; an H5 game is entered, a native one that isn't installed is downloaded
        BaseQuickAdapter adapter = (BaseQuickAdapter) playedList.getAdapter();
        // Game 1005 was marked last, so it comes first. It isn't installed, so its button reads
        // 下载.
        assertEquals(1005, ((MyGameInstealledBean.DataBean.GamesBean) adapter.getData().get(0)).getGameId());
        assertEquals("下载", text(row(playedList, 0).findViewById(R.id.tv_open)));
        MixTextProgressBar enter = row(playedList, 1).findViewById(R.id.tv_open);
        assertEquals("进入", text(enter));
        enter.performClick();
        Intent h5 = shadowOf(app()).getNextStartedActivity();
        assertEquals(H5GameWebViewActivity.class.getName(), h5.getComponent().getClassName());
        // The H5 game opens in H5GameWebViewActivity, whose play_url carries the game id 1203.
        assertTrue(h5.getStringExtra("play_url").contains("h5game?id=1203"));
        // Game 1004 was marked first and so comes last. It reads 打开 because it is the game that is
        // installed.
        assertEquals("打开", text(row(playedList, 2).findViewById(R.id.tv_open)));
    }

    // rules: logged out, the played tab asks for a login and counts 0; the login button opens the login screen
    @Test
    public void playedGamesNeedLogin() {
        MainActivity main = Screens.mainAt(3);
        MyGameFragment myGames = Screens.fragment(main, MyGameFragment.class);
        CustomSlidingTabLayout tabs = myGames.getView().findViewById(R.id.tablayout);
        PlayedFragment played = Screens.child(myGames, PlayedFragment.class);
        StatusDisplay status = played.getView().findViewById(R.id.multiple_status);
        // Waits for the status view's state 3; the login button inside it is then tapped.
        TestSupport.idleUntil(() -> status.getViewStatus() == 3);
        // Logged out, the played tab's count reads "0" rather than hiding.
        assertEquals("0", tabCount(tabs, 1));
        ((View) status).findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
