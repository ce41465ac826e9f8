/*
 * Robolectric test of the category screen opened from the Home menu, which has a menu list and a
 * content list. At first there are six categories, the first is selected and its two games are
 * shown. Clicking the sixth category swaps in that category's two games and clears the first
 * category's selection. Finally a labeled content row rebinds without labels and shows none, and
 * row 0 opens game 1003's detail page.
 */
package com.hf.gameApp.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.bean.SortGameItemBean;
import com.hf.gameApp.bean.SortGameMenuBean;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.game.sort_game.SortGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Games by category; the first category is chosen, another one replaces the list, a row opens the game. */
@RunWith(RobolectricTestRunner.class)
public class SortGameTest {

    /**
     * The unchecked cast lets one helper read both the menu adapter and the content adapter; each
     * call's assignment fixes the element type.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> data(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    private static List<String> names(List<SortGameItemBean.DataBean> games) {
        List<String> names = new ArrayList<>();
        for (SortGameItemBean.DataBean game : games) {
            names.add(game.getGameName());
        }
        return names;
    }

    @Test
    public void categoriesFilterTheGames() {
        MainActivity main = Home.start();
        Intent intent = Home.tap(main, 2, R.id.tv_sort_game);
        assertEquals(SortGameActivity.class.getName(), intent.getComponent().getClassName());
        SortGameActivity sort = Home.open(SortGameActivity.class, intent);

        RecyclerView menu = sort.findViewById(R.id.ry_menu);
        RecyclerView content = sort.findViewById(R.id.ry_content);
        // The menu and the content load separately, so the wait needs both counts before any
        // assertion reads them.
        TestSupport.idleUntil(() -> data(menu).size() == 6 && data(content).size() == 2);
        // types keeps this list object, so the selection check after the click reads entry 0 of
        // the same list rather than a fresh getData result.
        List<SortGameMenuBean.MsgBean> types = data(menu);
        assertEquals("角色扮演", types.get(0).getTypeName());
        assertTrue(types.get(0).isSelect());
        assertEquals(Arrays.asList("星河远征", "龙城传说"), names(data(content)));

        Home.row(menu, 5).performClick();
        // Both categories list two games, so the wait uses a name only the new category has, not a
        // count.
        TestSupport.idleUntil(() -> names(data(content)).contains("钢铁战线"));
        assertEquals(Arrays.asList("铁甲风暴", "钢铁战线"), names(data(content)));
        assertFalse(types.get(0).isSelect());

        // a recycled row bound to a game without labels shows none
        assertEquals(0, Home.labelsAfterRebindWithoutLabels(content, 1));

        Home.row(content, 0).findViewById(R.id.rl_layout).performClick();
        Intent detail = Home.started();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1003", detail.getStringExtra("game_id"));
    }
}
