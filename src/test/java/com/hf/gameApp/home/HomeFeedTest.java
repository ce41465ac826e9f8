/*
 * Drives the home feed of MainActivity through several steps: the first page of modules, the menu
 * row's entries, closing the pop-ups, dragging to load the next page, and pulling down to refresh
 * back to the first page. A separate case checks the unread dot for a logged-in user. Feed
 * contents are compared as item types from Home.feed, so each module is checked by its type number
 * rather than by its views. Every drag lets the main looper run afterwards, so paging and refresh
 * happen between drags.
 */
package com.hf.gameApp.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.widget.dialog.OnlyShowImageDialog;
import com.hf.gameApp.widget.dialog.RecommendedInstallDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home feed, its pages of three modules, pull to refresh and load more. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Maps the current feed to its item types in order; the first page gives [1, 2, 3, 4, 4, 4,
     * 7]. The result compares by value against Arrays.asList.
     */
    private static List<Integer> types(MainActivity main) {
        List<Integer> types = new ArrayList<>();
        for (GameBean bean : Home.feed(main)) {
            types.add(bean.getItemType());
        }
        return types;
    }

    @Test
    public void feedPagesThreeModulesAndRefreshStartsAgain() {
        MainActivity main = Home.start();
        // banner, menu row, then editor picks (3), the hot games (three rows of 4) and the topic (7)
        TestSupport.idleUntil(() -> Home.feed(main).size() >= 7);
        assertEquals(Arrays.asList(1, 2, 3, 4, 4, 4, 7), types(main));
        assertEquals("星河远征", Home.feed(main).get(3).getGameName());
        // The first feed item holds its four banner entries as a nested list.
        assertEquals(4, Home.feed(main).get(0).getDataBannerBeanList().size());
        View menu = Home.row(Home.list(main), 1);
        List<String> names = new ArrayList<>();
        for (int id : new int[]{R.id.tv_latest_game, R.id.tv_sort_game, R.id.tv_small_game, R.id.tv_online_game, R.id.tv_offline_game}) {
            TextView entry = menu.findViewById(id);
            // isShown is true only if the entry and every ancestor are visible, so a hidden menu
            // row fails here too.
            assertTrue(entry.isShown());
            names.add(entry.getText().toString());
        }
        assertEquals(Arrays.asList("最新", "分类", "小游戏", "破解", "任务"), names);

        // the pop-ups over the feed (recommended installs, then the ad) are closed as a user closes them; the list
        // holds no focus after them, so that its layout passes don't pin a row
        TestSupport.idleUntil(() -> Home.find(main, RecommendedInstallDialog.class) != null);
        Home.tapOn(Home.find(main, RecommendedInstallDialog.class).findViewById(R.id.iv_close));
        TestSupport.idleUntil(() -> Home.find(main, OnlyShowImageDialog.class) != null);
        Home.tapOn(Home.find(main, OnlyShowImageDialog.class).findViewById(R.id.iv_close));
        RecyclerView list = Home.list(main);
        assertNull(list.getFocusedChild());

        // drags up reach the end of the list: the next page loads, activity centre (8), forum (5), reservations (10),
        // and further drags bring its rows into view
        for (int drags = 0; drags < 30 && !inView(list, 9); drags++) {
            drag(list, -400);
        }
        assertTrue(inView(list, 9));
        // Items 7 to 9 are the second page, appended after the first seven.
        assertEquals(Arrays.asList(8, 5, 10), types(main).subList(7, 10));

        // short drags down (each under the pull threshold) bring the list back to its top, where one pull refreshes:
        // the first page again
        for (int drags = 0; drags < 60 && list.canScrollVertically(-1); drags++) {
            drag(list, 100);
        }
        // One 400 px drag down from the top passes the pull threshold and starts the refresh.
        drag(list, 400);
        // The refresh replaces the feed instead of appending to it. Waiting for exactly seven
        // items with the topic last confirms the first page is back and not still followed by the
        // second.
        TestSupport.idleUntil(() -> Home.feed(main).size() == 7 && types(main).get(6) == 7);
        assertEquals(Arrays.asList(1, 2, 3, 4, 4, 4, 7), types(main));
    }

    /** Whether the row at that position is bound and at least partly inside the list. */
    private static boolean inView(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row counts as in view only if it is bound, its bottom is below 0 and its top is above
        // the list's height. A row scrolled fully off either edge counts as out.
        return holder != null && holder.itemView.getBottom() > 0 && holder.itemView.getTop() < list.getHeight();
    }

    /** A finger drags the list by dy pixels (negative: up), in small moves, then lifts; the main looper runs on. */
    private static void drag(View list, int dy) {
        // The drag is centred on the list. With height 800 and dy -400, it starts at 800/2 + 200 =
        // 600 and moves up to 200.
        TestSupport.drag(list, list.getHeight() / 2f - dy / 2f, dy);
        // Lets the work queued by the drag, such as a page load or refresh, run before the next
        // drag.
        TestSupport.idleUntil(() -> true);
    }

    @Test
    public void loggedInUserSeesTheUnreadDot() {
        // Logging in comes before the activity is built, so the home tab starts with a user.
        Home.login();
        MainActivity main = Home.start();
        View dot = Home.fragment(main).getView().findViewById(R.id.view_cicle);
        // a new user has not read the announcements yet
        TestSupport.idleUntil(() -> dot.getVisibility() == View.VISIBLE);
    }
}
