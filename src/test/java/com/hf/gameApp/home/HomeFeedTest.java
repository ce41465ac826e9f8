package com.hf.gameApp.home;

import android.view.View;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.ui.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 5: the home feed, its pages of three modules, pull to refresh and load more. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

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
        assertEquals(4, Home.feed(main).get(0).getDataBannerBeanList().size());
        View menu = Home.row(Home.list(main), 1);
        List<String> names = new ArrayList<>();
        for (int id : new int[]{R.id.tv_latest_game, R.id.tv_sort_game, R.id.tv_small_game, R.id.tv_online_game, R.id.tv_offline_game}) {
            TextView entry = menu.findViewById(id);
            assertTrue(entry.isShown());
            names.add(entry.getText().toString());
        }
        assertEquals(Arrays.asList("最新", "分类", "小游戏", "破解", "任务"), names);

        SmartRefreshLayout refresh = Home.fragment(main).getView().findViewById(R.id.refresh);
        refresh.autoLoadMore();
        // activity centre (8), forum (5), reservations (10)
        TestSupport.idleUntil(() -> Home.feed(main).size() >= 10);
        assertEquals(Arrays.asList(8, 5, 10), types(main).subList(7, 10));

        refresh.j();
        TestSupport.idleUntil(() -> Home.feed(main).size() == 7 && types(main).get(6) == 7);
        assertEquals(Arrays.asList(1, 2, 3, 4, 4, 4, 7), types(main));
    }

    @Test
    public void loggedInUserSeesTheUnreadDot() {
        Home.login();
        MainActivity main = Home.start();
        View dot = Home.fragment(main).getView().findViewById(R.id.view_cicle);
        // a new user has not read the announcements yet
        TestSupport.idleUntil(() -> dot.getVisibility() == View.VISIBLE);
    }
}
