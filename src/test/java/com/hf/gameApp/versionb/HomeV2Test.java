/*
 * Drives the version-2 home tab end to end against the test server. It waits for the game list to
 * load and picks the first row whose item type is 5. It clicks that row, opens the detail screen
 * from the intent the app started, and checks that the detail shows the row's game name and a
 * numeric, dotted version. The search box on the tab must also carry a text that starts with
 * 大家都在搜索.
 */
package com.hf.gameApp.versionb;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.adapter.HomeGameAdapter;
import com.hf.gameApp.bean.HomeGameEntityBean;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.ui.game.fragment.GameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The version-2 home tab and the game detail it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeV2Test {

    @Test
    public void homeListsGamesAndOpensTheirDetail() {
        GameFragment home = VersionB.host(new GameFragment());
        RecyclerView list = home.getView().findViewById(R.id.rlv_recyclerview);
        // firstGameRow also serves as the wait condition. It returns -1 while the adapter is
        // missing or holds no type-5 row, so it is called again afterwards to get the index.
        TestSupport.idleUntil(() -> firstGameRow(list) >= 0);
        int row = firstGameRow(list);
        HomeGameEntityBean game = ((HomeGameAdapter) list.getAdapter()).getData().get(row);
        assertTrue(((TextView) home.getView().findViewById(R.id.search_et)).getText().toString().matches("大家都在搜索.+"));

        VersionB.row(list, row).findViewById(R.id.ll_item_game).performClick();
        Intent intent = VersionB.nextStarted(HomeGameDetailActivity.class);
        HomeGameDetailActivity detail = VersionB.open(HomeGameDetailActivity.class, intent);
        TextView name = detail.findViewById(R.id.tv_txtgamename);
        TestSupport.idleUntil(() -> name.getText().length() > 0);
        assertEquals(game.getDataBean().getGameName(), name.getText().toString());
        TextView version = detail.findViewById(R.id.tv_gameversion);
        TestSupport.idleUntil(() -> version.getText().length() > 0);
        // Accepts versions such as 1, 1.0 or 1.0.12, but rejects letters and a trailing dot.
        assertTrue(version.getText().toString().matches("\\d+(\\.\\d+)*"));
    }

    private static int firstGameRow(RecyclerView list) {
        if (list.getAdapter() == null) {
            return -1;
        }
        java.util.List<HomeGameEntityBean> data = ((HomeGameAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == 5) {
                return i;
            }
        }
        return -1;
    }
}
