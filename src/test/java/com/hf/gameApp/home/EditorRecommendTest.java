/*
 * Opens the editor's picks from the arrow in the home feed row of type 3. It checks that the five
 * games load in the order the server gives them, then checks that a card's tap opens that game's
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
import com.hf.gameApp.ui.game.editor_recommend.EditorRecommendActivity;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The editor's picks, from the arrow of the home row; a card opens the game. */
@RunWith(RobolectricTestRunner.class)
public class EditorRecommendTest {

    @SuppressWarnings("unchecked")
    private static List<StartingGameBean.DataBean> games(RecyclerView list) {
        return ((BaseQuickAdapter<StartingGameBean.DataBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void editorPicksListAndOpen() {
        MainActivity main = Home.start();
        // The arrow of the row of type 3 must start EditorRecommendActivity.
        Intent intent = Home.tap(main, 3, R.id.iv_right_arrow);
        assertEquals(EditorRecommendActivity.class.getName(), intent.getComponent().getClassName());
        EditorRecommendActivity editor = Home.open(EditorRecommendActivity.class, intent);

        RecyclerView list = editor.findViewById(R.id.ry_editor_recommend);
        // Waits for exactly five games before it reads their ids.
        TestSupport.idleUntil(() -> games(list).size() == 5);
        List<Integer> ids = new ArrayList<>();
        for (StartingGameBean.DataBean game : games(list)) {
            ids.add(game.getGameId());
        }
        // The order is compared exactly, so any reordering of the list fails the test.
        assertEquals(Arrays.asList(1001, 1005, 1101, 1201, 1004), ids);

        // Row 1 holds game 1005, so its detail intent must carry "1005".
        Home.row(list, 1).performClick();
        Intent detail = Home.started();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1005", detail.getStringExtra("game_id"));
    }
}
