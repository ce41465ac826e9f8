/*
 * Robolectric test of the mini-game screen opened from the Home menu; it waits for six games that
 * all have play type "7" and checks that rebinding a labeled row without labels clears them. It
 * then checks two separate targets in row 0: the play button starts the H5 web page with the
 * game's name and play URL, and the row itself starts the detail page.
 */
package com.hf.gameApp.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.bean.BtH5NormalGameBean;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.game.small_game.SmallGameActivity;
import com.hf.gameApp.ui.webview.H5GameWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mini (H5) games; the play button opens the game page, the row its detail. */
@RunWith(RobolectricTestRunner.class)
public class SmallGameTest {

    @SuppressWarnings("unchecked")
    private static List<BtH5NormalGameBean.DataBean> games(RecyclerView list) {
        return ((BaseQuickAdapter<BtH5NormalGameBean.DataBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void miniGamesPlayInTheGamePage() {
        MainActivity main = Home.start();
        Intent intent = Home.tap(main, 2, R.id.tv_small_game);
        assertEquals(SmallGameActivity.class.getName(), intent.getComponent().getClassName());
        SmallGameActivity small = Home.open(SmallGameActivity.class, intent);

        RecyclerView list = small.findViewById(R.id.ry_small_game);
        TestSupport.idleUntil(() -> games(list).size() == 6);
        for (BtH5NormalGameBean.DataBean game : games(list)) {
            assertEquals("7", game.getPlayType());
        }

        // a recycled row bound to a game without labels shows none
        assertEquals(0, Home.labelsAfterRebindWithoutLabels(list, 1));

        // performClick runs only the button's own listener, so this tap checks the play path
        // without also triggering the row's click.
        Home.row(list, 0).findViewById(R.id.btn_play).performClick();
        Intent play = Home.started();
        assertEquals(H5GameWebViewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("跳跃方块", play.getStringExtra("h5_game_name"));
        // For play type 7 the server builds this URL from its web base, "h5game?id=" and the game
        // id, so only the suffix is stable across server ports.
        assertTrue(play.getStringExtra("play_url").endsWith("h5game?id=1201"));

        // Home.started takes the next recorded intent, and the play intent was already taken
        // above, so this one is the row's detail intent.
        Home.row(list, 0).performClick();
        Intent detail = Home.started();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1201", detail.getStringExtra("game_id"));
    }
}
