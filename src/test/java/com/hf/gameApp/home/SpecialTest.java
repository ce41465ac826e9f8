/*
 * Checks the topic screen in two ways. Opened from the topic row of the home feed, it shows the
 * topic's title, description and four games, and a row opens the game. Started directly with an id
 * the server does not hold, it shows the server's message as a toast. The second case builds its
 * own intent with an empty title extra and prepares the server and device itself, since it does
 * not go through the home tab.
 */
package com.hf.gameApp.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.game.special.SpecialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** A topic's game list, from the topic row of the home feed; a row opens the game. */
@RunWith(RobolectricTestRunner.class)
public class SpecialTest {

    @Test
    public void topicShowsItsGames() {
        MainActivity main = Home.start();
        // The tap's intent carries the topic id as a string extra, which is checked before the
        // screen is built from it.
        Intent intent = Home.tap(main, 7, R.id.iv_image);
        assertEquals(SpecialActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("id"));
        SpecialActivity special = Home.open(SpecialActivity.class, intent);

        RecyclerView list = special.findViewById(R.id.recycler_view);
        // Waits for the four adapter items of this topic before the header texts are read.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("年度精选", ((TextView) special.findViewById(R.id.toolbarTitle)).getText().toString());
        assertEquals("这一年最值得玩的角色扮演与策略游戏。", ((TextView) special.findViewById(R.id.tv_special_desc)).getText().toString());

        // The game in row 2 is the one whose id is checked below.
        Home.row(list, 2).performClick();
        Intent detail = Home.started();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1004", detail.getStringExtra("game_id"));
    }

    @Test
    public void unknownTopicTellsTheServersMessage() {
        // The server and device are set up before the screen exists, so the request the screen
        // makes on opening has a server to reach.
        TestSupport.startServer();
        Home.device();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialActivity.class)
                .putExtra("id", "99").putExtra("special_title", "");
        Home.open(SpecialActivity.class, intent);
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The expected text is the message from the server's reply for the unknown id.
        assertEquals("专题不存在", ShadowToast.getTextOfLatestToast());
    }
}
