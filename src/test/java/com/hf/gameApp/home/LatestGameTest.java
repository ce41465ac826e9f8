/*
 * Robolectric test of the newest-games screen opened from the Home menu. The first page holds ten
 * games with the expected newest game first, and a load-more brings the list to eighteen. A
 * labeled row rebound without labels shows none, and a click on row 0's layout opens game 1106's
 * detail page.
 */
package com.hf.gameApp.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.bean.StartingGameBean;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.game.latest_game.LatestGameActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The newest games, from the home menu, newest first, paged by ten; a row opens the game. */
@RunWith(RobolectricTestRunner.class)
public class LatestGameTest {

    @SuppressWarnings("unchecked")
    private static List<StartingGameBean.DataBean> games(RecyclerView list) {
        return ((BaseQuickAdapter<StartingGameBean.DataBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void newestGamesPageAndOpen() {
        MainActivity main = Home.start();
        Intent intent = Home.tap(main, 2, R.id.tv_latest_game);
        assertEquals(LatestGameActivity.class.getName(), intent.getComponent().getClassName());
        LatestGameActivity latest = Home.open(LatestGameActivity.class, intent);

        RecyclerView list = latest.findViewById(R.id.ry_starting_game);
        // Ten is one full page, so the list must stop at ten until a load-more asks for the next
        // one.
        TestSupport.idleUntil(() -> games(list).size() == 10);
        assertEquals("武侠江湖", games(list).get(0).getGameName());

        ((SmartRefreshLayout) latest.findViewById(R.id.refresh)).autoLoadMore();
        // 18 released games
        TestSupport.idleUntil(() -> games(list).size() == 18);

        // a recycled row bound to a game without labels shows none
        assertEquals(0, Home.labelsAfterRebindWithoutLabels(list, 1));

        // performClick runs only rl_layout's own listener, so the row layout itself must be the
        // view that carries the detail click.
        Home.row(list, 0).findViewById(R.id.rl_layout).performClick();
        Intent detail = Home.started();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The game id travels as a string extra, so it is compared with "1106" and not with a
        // number.
        assertEquals("1106", detail.getStringExtra("game_id"));
    }
}
