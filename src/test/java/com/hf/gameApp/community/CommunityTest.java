/*
 * Drives the Community tab of MainActivity under Robolectric against the server started before
 * each test, then checks what each screen lists and which activity each button starts. openTab is
 * the entry point of every test: it taps the bottom tab, waits for CommunityFragment to have a
 * view, lays it out and empties the queue of started activities. Each click is then followed by
 * Community.started(), whose intent is either checked by class name or used to build the next
 * activity. pageShown settles layout after a tab tap and returns the pager's current page, so the
 * tests can check its type and its rows.
 */
package com.hf.gameApp.community;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.community.AttentionFragment;
import com.hf.gameApp.ui.community.BlockFragment;
import com.hf.gameApp.ui.community.CommunityFragment;
import com.hf.gameApp.ui.community.HotNotesFragment;
import com.hf.gameApp.ui.community.games_forum.GamesForumActivity;
import com.hf.gameApp.ui.community.games_forum.GamesForumAllFragment;
import com.hf.gameApp.ui.community.games_forum.RaidersFragment;
import com.hf.gameApp.ui.personal_center.notice.NoticeActivity;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Community tab of the main screen and the game forum its board opens. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts with the server running.
        TestSupport.startServer();
    }

    /** MainActivity with its last bottom tab, Community, tapped. */
    private static CommunityFragment openTab() {
        MainActivity main = Community.main();
        // Index 4 is the fifth row of the bottom tab list; a click only selects the tab, and the
        // fragment appears after the main looper runs, hence the wait below.
        Community.row(main.findViewById(R.id.rv_main_tab), 4).performClick();
        // The fragment must have a view, not just be attached, because every test goes on to call
        // getView() on it.
        TestSupport.idleUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommunityFragment && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityFragment) {
                // Lays out the whole window so the tab strip and lists have sizes and their rows
                // exist before any row is read or tapped.
                Community.layout(main.getWindow().getDecorView());
                // Empties the queue of started activities, so a later Community.started() returns
                // only what the test's own click started.
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                return (CommunityFragment) f;
            }
        }
        // Reached only if no CommunityFragment is among the fragments at all.
        throw new AssertionError();
    }

    // the board tab lists the boards, its button opens the game forum with its four tabs
    @Test
    public void communityTabShowsBoardsAndOpensGameForum() {
        CommunityFragment community = openTab();
        assertEquals(Arrays.asList("版块", "社区", "热帖"), Community.texts(community.getView().findViewById(R.id.ctl_tab_layout)));
        BlockFragment block = Community.child(community, BlockFragment.class);
        assertEquals(4, Community.rows(block, R.id.rv));

        // The button under the board list starts GamesForumActivity; the forum is built from that
        // same intent, so it gets whatever extras the button put in it.
        Community.click(block.getView().findViewById(R.id.bt_detail));
        Intent intent = Community.started();
        assertEquals(GamesForumActivity.class.getName(), intent.getComponent().getClassName());
        GamesForumActivity forum = Robolectric.buildActivity(GamesForumActivity.class, intent).setup().get();
        Community.layout(forum.getWindow().getDecorView());
        View tabs = forum.findViewById(R.id.ctl_tab_layout);
        assertEquals(Arrays.asList("全部", "精华", "官方", "攻略"), Community.texts(tabs));
        assertEquals(3, ((ViewGroup) forum.findViewById(R.id.fbl_moderator_member)).getChildCount());
        // The pager opens on its first tab, so its page is the all-posts fragment.
        GamesForumAllFragment all = (GamesForumAllFragment) pageShown(forum.findViewById(R.id.view_pager));
        // the pinned titles header above the 20 posts
        assertEquals(21, Community.rows(all, R.id.rlv_recyclerview));
        // Row 0 is the header, so the pinned title text is looked for there and not in a post row.
        assertTrue(Community.texts(Community.row(all.getView().findViewById(R.id.rlv_recyclerview), 0)).contains("欢迎来到猎手季"));

        // After the tap, pageShown lays the view out again so the pager has moved before its
        // current item is read.
        Community.tap(tabs, "攻略");
        assertTrue(pageShown(forum.findViewById(R.id.view_pager)) instanceof RaidersFragment);
    }

    // each tab title shows its own page: 社区 the community list, 热帖 the hot posts
    @Test
    public void tabTitlesShowTheirPages() {
        CommunityFragment community = openTab();
        View tabs = community.getView().findViewById(R.id.ctl_tab_layout);
        ViewPager pager = community.getView().findViewById(R.id.view_pager);

        Community.tap(tabs, "热帖");
        HotNotesFragment hot = (HotNotesFragment) pageShown(pager);
        // Each page keeps its list under a different view id, so the row count uses the id that
        // page's layout has.
        assertEquals(4, Community.rows(hot, R.id.appointment_list));
        Community.tap(tabs, "社区");
        AttentionFragment attention = (AttentionFragment) pageShown(pager);
        assertEquals(4, Community.rows(attention, R.id.rv));
    }

    // the message button asks a logged-out user to log in; search opens the search screen
    @Test
    public void messageNeedsLoginAndSearchOpens() {
        // The login flag is set before the tab opens and changed again between clicks without
        // reopening, which shows the button reads it at click time.
        SPUtils.getInstance().put(PrefKeys.LOGIN_SUCCESS, false);
        CommunityFragment community = openTab();
        Community.click(community.getView().findViewById(R.id.ic_msg));
        assertEquals(LoginActivity.class.getName(), Community.started().getComponent().getClassName());

        SPUtils.getInstance().put(PrefKeys.LOGIN_SUCCESS, true);
        // Each click is checked with its own started() call, so one click's intent is never
        // confused with the previous one.
        Community.click(community.getView().findViewById(R.id.ic_msg));
        assertEquals(NoticeActivity.class.getName(), Community.started().getComponent().getClassName());
        Community.click(community.getView().findViewById(R.id.iv_search));
        assertEquals(SearchActivity.class.getName(), Community.started().getComponent().getClassName());
    }

    private static Fragment pageShown(ViewPager pager) {
        Community.layout(pager.getRootView());
        // Returns the adapter's fragment for the current index; callers check only its type or its
        // rows.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }
}
