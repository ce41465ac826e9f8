/*
 * Robolectric test of the BT game screen opened from the Home menu row. It waits for six games
 * that all have play type "6" and checks that a labeled row shows no labels once it is rebound to
 * a game without any. It then taps a game's name through the window, so the row, as the click
 * target, opens game 1101's detail page.
 */
package com.hf.gameApp.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.bean.BtH5NormalGameBean;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.game.crack_game.CrackGameActivity;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The BT ("crack") games; a row opens the game. */
@RunWith(RobolectricTestRunner.class)
public class CrackGameTest {

    @SuppressWarnings("unchecked")
    private static List<BtH5NormalGameBean.DataBean> games(RecyclerView list) {
        return ((BaseQuickAdapter<BtH5NormalGameBean.DataBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void crackGamesListAndOpen() {
        MainActivity main = Home.start();
        // Item type 2 is the feed row holding the menu entries. Home.tap only returns the intent
        // the click recorded, so the next step builds the screen from that intent.
        Intent intent = Home.tap(main, 2, R.id.tv_online_game);
        assertEquals(CrackGameActivity.class.getName(), intent.getComponent().getClassName());
        CrackGameActivity crack = Home.open(CrackGameActivity.class, intent);

        RecyclerView list = crack.findViewById(R.id.ry_bt_game);
        // The adapter's data fills after setup, so the test waits for all six games before it
        // checks each one.
        TestSupport.idleUntil(() -> games(list).size() == 6);
        for (BtH5NormalGameBean.DataBean game : games(list)) {
            assertEquals("6", game.getPlayType());
        }

        // a recycled row bound to a game without labels shows none
        assertEquals(0, Home.labelsAfterRebindWithoutLabels(list, 1));

        // a tap on the game's name opens it: the row is its click target
        Home.tapOn(Home.row(list, 0).findViewById(R.id.tv_game_name));
        Intent detail = Home.started();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1101", detail.getStringExtra("game_id"));
    }
}
