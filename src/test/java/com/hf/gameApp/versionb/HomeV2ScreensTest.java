/*
 * Hosts the version-2 home GameFragment through VersionB and follows its rows into the ranking,
 * topic and BT/H5 screens, each built from the intent the click started. The gift test registers a
 * user, opens a game's detail activity straight from an intent, and claims the same gift twice.
 * The second reply must repeat the first code. Lists are read through their BaseQuickAdapter data,
 * and each step waits with TestSupport.idleUntil until the server's data is bound.
 */
package com.hf.gameApp.versionb;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.adapter.HomeGameAdapter;
import com.hf.gameApp.bean.ClassifyContentBean;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.GiftListBean;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.ui.game.activity.HomeTopItemActivity;
import com.hf.gameApp.ui.game.bt_h5.GameBtH5Activity;
import com.hf.gameApp.ui.game.fragment.GameFragment;
import com.hf.gameApp.ui.game.fragment.GameGiftFragment;
import com.hf.gameApp.ui.game.hot_ranking.HotRankingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens the version-2 home opens: the ranking, a topic, the BT/H5 lists, and the gift tab of a game (one code per user). */
@RunWith(RobolectricTestRunner.class)
public class HomeV2ScreensTest {

    /**
     * Row 0 holds the ranking and BT/H5 entries and row 1 the topic entries. The home list needs
     * more than two rows before either is clicked.
     */
    @Test
    public void rankingAndTopicOpenFromTheHomeRows() {
        GameFragment home = VersionB.host(new GameFragment());
        RecyclerView list = home.getView().findViewById(R.id.rlv_recyclerview);
        TestSupport.idleUntil(() -> list.getAdapter() != null && ((HomeGameAdapter) list.getAdapter()).getData().size() > 2);

        VersionB.row(list, 0).findViewById(R.id.ll_list_game).performClick();
        // The ranking screen is built from the intent the row click started, then waited on for
        // its server data.
        HotRankingActivity ranking = VersionB.open(HotRankingActivity.class, VersionB.nextStarted(HotRankingActivity.class));
        TextView first = ranking.findViewById(R.id.tv_game_one_title);
        RecyclerView games = ranking.findViewById(R.id.recycler_view);
        // The screen is ready once the top game's title is set and the list below has rows.
        TestSupport.idleUntil(() -> first.getText().length() > 0 && ((BaseQuickAdapter<?, ?>) games.getAdapter()).getData().size() > 0);

        VersionB.row(list, 1).findViewById(R.id.rl_topic_one).performClick();
        HomeTopItemActivity topic = VersionB.open(HomeTopItemActivity.class, VersionB.nextStarted(HomeTopItemActivity.class));
        TestSupport.idleUntil(() -> ((TextView) topic.findViewById(R.id.tv_txttitle)).getText().length() > 0);
        // The topic's title comes from the stub server.
        assertEquals("年度精选", ((TextView) topic.findViewById(R.id.tv_txttitle)).getText().toString());
    }

    @Test
    public void btAndH5TabsListTheirPlayTypes() {
        GameFragment home = VersionB.host(new GameFragment());
        RecyclerView list = home.getView().findViewById(R.id.rlv_recyclerview);
        TestSupport.idleUntil(() -> list.getAdapter() != null && ((HomeGameAdapter) list.getAdapter()).getData().size() > 2);
        VersionB.row(list, 0).findViewById(R.id.ll_bt_h5).performClick();
        GameBtH5Activity lists = VersionB.open(GameBtH5Activity.class, VersionB.nextStarted(GameBtH5Activity.class));
        // Fragment 0 is the BT page and 1 the H5 page. Both already exist, so h5 can be held
        // before its tab is chosen.
        Fragment bt = lists.getSupportFragmentManager().getFragments().get(0);
        Fragment h5 = lists.getSupportFragmentManager().getFragments().get(1);
        TestSupport.idleUntil(() -> !games(bt).isEmpty());
        // Every BT game has play type "6".
        assertTrue(games(bt).stream().allMatch(g -> "6".equals(g.getPlayType())));

        ViewGroup tabs = (ViewGroup) ((ViewGroup) lists.findViewById(R.id.ctl_tab_layout)).getChildAt(0);
        // Choosing the second tab, then running 300 ms of the main looper, lets the tab switch
        // finish before the H5 data is awaited.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TestSupport.idleUntil(() -> !games(h5).isEmpty());
        // Every H5 game has play type "7".
        assertTrue(games(h5).stream().allMatch(g -> "7".equals(g.getPlayType())));
    }

    @Test
    public void aGiftCodeIsHandedOutOnce() {
        // A registered user is needed because the server hands out one code per user.
        VersionB.register("secret1");
        GameBean game = new GameBean();
        game.setGameId("1001");
        game.setGameType("1");
        game.setPlayType("5");
        // The detail activity takes its game from the "intent_tag" extra, so no list click is
        // needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeGameDetailActivity.class).putExtra("intent_tag", game);
        HomeGameDetailActivity detail = VersionB.open(HomeGameDetailActivity.class, intent);
        ((ViewPager) detail.findViewById(R.id.vp_viewpager)).setCurrentItem(3);
        GameGiftFragment gifts = giftTab(detail);
        RecyclerView list = gifts.getView().findViewById(R.id.rlv_recyclerview);
        TestSupport.idleUntil(() -> !data(list).isEmpty());
        // "0" marks a gift not yet claimed by this user.
        assertEquals("0", data(list).get(0).getIs_get());

        VersionB.row(list, 0).findViewById(R.id.gtv_get_gift).performClick();
        // After the claim the flag turns "1", and the toast carries the code after its fixed
        // prefix.
        TestSupport.idleUntil(() -> "1".equals(data(list).get(0).getIs_get()));
        assertTrue(VersionB.lastToast().startsWith("领取成功："));
        String code = VersionB.lastToast().substring("领取成功：".length());
        assertFalse(code.isEmpty());

        // A second click must bring the server's already-claimed reply with the same code, not a
        // new one.
        VersionB.row(list, 0).findViewById(R.id.gtv_get_gift).performClick();
        TestSupport.idleUntil(() -> VersionB.lastToast().startsWith("您已领取过该礼包"));
        assertEquals("您已领取过该礼包：" + code, VersionB.lastToast());
    }

    @SuppressWarnings("unchecked")
    private static List<ClassifyContentBean.DataBean> games(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        return ((BaseQuickAdapter<ClassifyContentBean.DataBean, ?>) list.getAdapter()).getData();
    }

    /**
     * Waits until a GameGiftFragment with a view exists among the activity's fragments, keeping
     * the last one found. It then lays out the window so the list rows are bound. The one-element
     * array lets the lambda store the result.
     */
    private static GameGiftFragment giftTab(HomeGameDetailActivity detail) {
        GameGiftFragment[] found = new GameGiftFragment[1];
        TestSupport.idleUntil(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof GameGiftFragment && f.getView() != null) {
                    found[0] = (GameGiftFragment) f;
                }
            }
            return found[0] != null;
        });
        VersionB.layout(detail.getWindow().getDecorView());
        return found[0];
    }

    @SuppressWarnings("unchecked")
    private static List<GiftListBean.DataBean> data(RecyclerView list) {
        return ((BaseQuickAdapter<GiftListBean.DataBean, ?>) list.getAdapter()).getData();
    }
}
