/*
 * Robolectric tests of the collected-games screen, run against the server that each test starts
 * first. The first test collects game 1001 through the server, opens the list from the personal
 * centre and toggles the row's button off and on, checking the server's collect total after each
 * step. The second collects fifteen games and checks that, after a failed load-more, a retried
 * load-more still lists all fifteen.
 */
package com.hf.gameApp.personal;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.ui.personal_center.PersonalCenterActivity;
import com.hf.gameApp.ui.personal_center.collect.MyCollectActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My collected games, removing one and collecting it again. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    // the collected game is listed; removing it updates the row and the server
    @Test
    public void removeAndRecollectAGame() throws Exception {
        int me = Personal.login("收藏家");
        // appgame/agc adds the game id to this user's collection set on the server, the same call
        // the detail page's collect action uses.
        Personal.post("appgame/agc", new JSONObject().put("userId", me).put("gameId", 1001));

        PersonalCenterActivity center = Personal.center(me);
        // The centre's count arrives from the server after the screen is built, so the click waits
        // until the count reads 1.
        TestSupport.idleUntil(() -> "1".equals(Personal.text(center.getWindow().getDecorView(), R.id.tv_collection_count)));
        center.findViewById(R.id.ll_collection).performClick();
        Intent intent = Personal.started();
        assertEquals(MyCollectActivity.class.getName(), intent.getComponent().getClassName());
        MyCollectActivity collect = Personal.open(MyCollectActivity.class, intent);
        RecyclerView list = Personal.list(collect.getSupportFragmentManager().getFragments().get(0), R.id.recycler_view, 1);
        View row = Personal.row(list, 0);
        assertEquals("星河远征", Personal.text(row, R.id.tv_gameName));
        assertEquals("取消", Personal.text(row, R.id.tv_collect));

        row.findViewById(R.id.tv_collect).performClick();
        // The row is looked up again on every poll instead of reusing row, because rebinding after
        // the removal may give position 0 another view.
        TestSupport.idleUntil(() -> "收藏".equals(Personal.text(Personal.row(list, 0), R.id.tv_collect)));
        // The server computes collectTotal as the size of the user's collection set, so it reads 0
        // once the removal has reached it.
        assertEquals(0, Personal.counters(me).getInt("collectTotal"));

        Personal.row(list, 0).findViewById(R.id.tv_collect).performClick();
        TestSupport.idleUntil(() -> "取消".equals(Personal.text(Personal.row(list, 0), R.id.tv_collect)));
        assertEquals(1, Personal.counters(me).getInt("collectTotal"));
    }

    // a load-more that failed asks for the same page again, so no collected game is skipped
    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        int me = Personal.login("收藏家");
        // Nine games (1001 to 1009) plus six (1101 to 1106) make fifteen collections, more than
        // one page of the list.
        for (int gameId = 1001; gameId <= 1009; gameId++) {
            Personal.post("appgame/agc", new JSONObject().put("userId", me).put("gameId", gameId));
        }
        for (int gameId = 1101; gameId <= 1106; gameId++) {
            Personal.post("appgame/agc", new JSONObject().put("userId", me).put("gameId", gameId));
        }
        MyCollectActivity collect = Personal.open(MyCollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class).putExtra("uid", String.valueOf(me)));
        Fragment page = collect.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = Personal.list(page, R.id.recycler_view, 10);
        SmartRefreshLayout refresh = page.getView().findViewById(R.id.lay_smartRefresh);

        // The server is asked to fail its next mine/gmgcl request, the endpoint that pages a
        // user's collected games, so the first load-more below gets an error.
        StubServer.failNext("mine/gmgcl");
        // autoLoadMore returns true only when it actually starts a load-more; this one is the
        // failing request.
        assertTrue(refresh.autoLoadMore());
        // Polling with autoLoadMore keeps trying until a new load-more can start, which happens
        // once the failed one has finished; that retry is the request that must ask for the same
        // page again.
        TestSupport.idleUntil(refresh::autoLoadMore);
        // With ten games already listed, only a retry of that same page brings in the other five;
        // a skipped page would leave the count short of fifteen.
        TestSupport.idleUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 15);
    }
}
