/*
 * Drives the version-C screens end to end the way a user moves through them. Each test opens the
 * home host through VersionC, reaches a tab's fragment with HomeTabsTest.tab and clicks as a user
 * would. It then takes the intent the app started from VersionC.nextStarted and opens the next
 * activity with that same intent, so every screen gets exactly the extras its caller built. Data
 * comes from the stub server, so the expected names, codes and counts are what that server serves.
 * Adapters fill only after network replies, so every assertion follows a TestSupport.idleUntil
 * wait.
 */
package com.hf.gameApp.versionc;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.a.CategoryPagerAdapter;
import com.hf.gameApp.a.ClassifyDetailAdapter;
import com.hf.gameApp.a.GameListAdapter;
import com.hf.gameApp.a.SearchHistoryAdapter;
import com.hf.gameApp.a.SearchResultAdapter;
import com.hf.gameApp.adapter.GiftAdapter;
import com.hf.gameApp.adapter.GiftListAdapter;
import com.hf.gameApp.adapter.HomeGameTFIAdapter;
import com.hf.gameApp.adapter.RankGameAdapter;
import com.hf.gameApp.bean.GiftBean;
import com.hf.gameApp.entity.HomeGameTFI;
import com.hf.gameApp.ui.HomeTFIActivity;
import com.hf.gameApp.ui.SearchActivity;
import com.hf.gameApp.ui.classify.CategorySecondActivity;
import com.hf.gameApp.ui.classify.HomeClassifyFragment;
import com.hf.gameApp.ui.game.HomeGameTFIFragment;
import com.hf.gameApp.ui.game.HotListActivity;
import com.hf.gameApp.ui.game.gameAppDetails.GameInforTFIActivity;
import com.hf.gameApp.ui.gifts.GiftListActivity;
import com.hf.gameApp.ui.gifts.GiftsDetailedActivity;
import com.hf.gameApp.ui.gifts.GiftsFragment;
import com.hf.gameApp.ui.mine.MyTFIFragment;
import com.hf.gameApp.ui.mine.myGifts.MyGiftActivity;
import com.hf.gameApp.ui.mine.myWallet.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A screen under each tab of the old host, reached as the user reaches it, and its main button. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        // Must run before any screen opens. It clears the helper library's cached application and
        // preference instance, so login state from an earlier test in the same JVM is not seen
        // here.
        VersionC.setUp();
    }

    @Test
    public void hotRowOpensTheHotListAndAGamesDetail() {
        HomeTFIActivity home = VersionC.open(HomeTFIActivity.class);
        RecyclerView rows = HomeTabsTest.tab(home, HomeGameTFIFragment.class).findViewById(R.id.rView);
        // The home list fills from the server asynchronously. Waiting for more than five rows lets
        // the hot section's row arrive before the scan below reads the data.
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() > 5);
        List<HomeGameTFI> items = ((HomeGameTFIAdapter) rows.getAdapter()).getData();
        int hot = 0;
        // Scans from index 0 for the first row whose type is the hot type. If the data holds no
        // such row, get eventually throws IndexOutOfBoundsException and the test fails there.
        while (items.get(hot).getItemType() != HomeGameTFI.ITEM_TYPE_HOT) {
            hot++;
        }
        // The click goes to the row's title view rather than to the row itself. The test expects
        // that click to start HotListActivity, which nextStarted waits for next.
        VersionC.row(rows, hot).findViewById(R.id.txtTitle).performClick();

        // nextStarted polls the recorded started intents until one targets HotListActivity. That
        // intent is reused to build the list, so the list sees whatever extras the hot row set.
        HotListActivity list = VersionC.open(HotListActivity.class, VersionC.nextStarted(HotListActivity.class));
        RecyclerView ranks = list.findViewById(R.id.rView);
        // Waits for at least two entries because position 1 is clicked below, and row() fails if
        // that position is not bound.
        TestSupport.idleUntil(() -> ((RankGameAdapter) ranks.getAdapter()).getData().size() > 1);
        assertEquals("跳跃方块", ((RankGameAdapter) ranks.getAdapter()).getData().get(0).getInfoList().get(0).gameName);
        VersionC.row(ranks, 1).performClick();

        GameInforTFIActivity detail = VersionC.open(GameInforTFIActivity.class, VersionC.nextStarted(GameInforTFIActivity.class));
        TextView name = detail.findViewById(R.id.txtGameName);
        // The game name and the discount text may be filled by separate replies, so each one is
        // awaited on its own before it is compared.
        TestSupport.idleUntil(() -> name.getText().length() > 0);
        assertEquals("龙城传说", name.getText().toString());
        TextView discount = detail.findViewById(R.id.txt_first_discount);
        TestSupport.idleUntil(() -> discount.getText().length() > 0);
        assertEquals("任意金额5.0折", discount.getText().toString());
    }

    @Test
    public void labelHeaderOpensItsCategoryPage() {
        HomeTFIActivity home = VersionC.open(HomeTFIActivity.class);
        // Selects the game tab through its radio button before the fragment lookup, so the
        // classify fragment is the one shown.
        home.findViewById(R.id.rbtnGame).performClick();
        RecyclerView details = HomeTabsTest.tab(home, HomeClassifyFragment.class).findViewById(R.id.rv_classify_detail);
        TestSupport.idleUntil(() -> ((ClassifyDetailAdapter) details.getAdapter()).getData().size() > 1);
        // Clicks the head title of adapter position 1. The extras checked next, typeId "1" and the
        // label name, are what that header's click put on the intent.
        VersionC.row(details, 1).findViewById(R.id.classify_detail_head_title).performClick();

        Intent intent = VersionC.nextStarted(CategorySecondActivity.class);
        assertEquals("1", intent.getStringExtra("typeId"));
        assertEquals("科幻", intent.getStringExtra("labelName"));
        CategorySecondActivity category = VersionC.open(CategorySecondActivity.class, intent);
        ViewPager pager = category.findViewById(R.id.viewpager);
        // The pager has no adapter until the category tabs arrive, hence the null check. Four
        // pages are expected from the server data.
        TestSupport.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        // Lays the screen out again now that the adapter is set, so the pager can build its pages'
        // views before page.getView() is read below.
        VersionC.layout(category.getWindow().getDecorView());
        // The category page opens on index 1, not 0, which is why the fragment taken next is
        // getItem(1).
        assertEquals(1, pager.getCurrentItem());
        Fragment page = ((CategoryPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView games = page.getView().findViewById(R.id.recyclerView);
        TestSupport.idleUntil(() -> !((GameListAdapter) games.getAdapter()).getData().isEmpty());
        assertEquals("星河远征", ((GameListAdapter) games.getAdapter()).getData().get(0).gameName);
        VersionC.row(games, 0).performClick();
        // The game detail gets its game as a serializable GameInfo under the key "Data". Its
        // gameId must be that of the list's first game.
        assertEquals(1001, ((com.hf.gameApp.entity.GameInfo) VersionC.nextStarted(GameInforTFIActivity.class)
                .getSerializableExtra("Data")).gameId);
    }

    @Test
    public void giftOfTheGiftsTabIsClaimed() {
        // Logs in first, so the claim and the my-gifts list below both run for one new account.
        VersionC.login();
        HomeTFIActivity home = VersionC.open(HomeTFIActivity.class);
        home.findViewById(R.id.rbtnCdkey).performClick();
        RecyclerView gifts = HomeTabsTest.tab(home, GiftsFragment.class).findViewById(R.id.rv);
        TestSupport.idleUntil(() -> !((GiftAdapter) gifts.getAdapter()).getData().isEmpty());
        List<GiftBean.DataBean> games = ((GiftAdapter) gifts.getAdapter()).getData();
        int racer = 0;
        // Finds the gift entry by its exact name. If the name is absent, the loop runs past the
        // end and get throws IndexOutOfBoundsException.
        while (!"疯狂赛车".equals(games.get(racer).getName())) {
            racer++;
        }
        VersionC.row(gifts, racer).performClick();

        GiftListActivity list = VersionC.open(GiftListActivity.class, VersionC.nextStarted(GiftListActivity.class));
        RecyclerView bags = list.findViewById(R.id.rv);
        // The gift list adapter's data is checked for null before emptiness, because it can be
        // null until the reply has been set.
        TestSupport.idleUntil(() -> ((GiftListAdapter) bags.getAdapter()).getData() != null
                && !((GiftListAdapter) bags.getAdapter()).getData().isEmpty());
        VersionC.row(bags, 0).performClick();

        GiftsDetailedActivity detail = VersionC.open(GiftsDetailedActivity.class, VersionC.nextStarted(GiftsDetailedActivity.class));
        TextView bagName = detail.findViewById(R.id.txtGiftName);
        TestSupport.idleUntil(() -> bagName.getText().length() > 0);
        assertEquals("疯狂赛车豪华礼包", bagName.getText().toString());
        // Before the claim the code panel is hidden. The two assertions after the click check that
        // the claim fills the code and shows the panel.
        assertEquals(View.GONE, detail.findViewById(R.id.rLayout_gift_code).getVisibility());
        detail.findViewById(R.id.fLayoutGetGift).performClick();
        TextView code = detail.findViewById(R.id.txtGiftCode);
        TestSupport.idleUntil(() -> code.getText().length() > 0);
        assertTrue(code.getText().toString().startsWith("FK1101LUX"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rLayout_gift_code).getVisibility());

        // my gifts, from the mine tab, lists the claimed bag; the no-network panel stays hidden
        home.findViewById(R.id.rbtnMy).performClick();
        // The home activity built at the start is reused here. Each activity in this test was
        // built on its own, so opening the gift screens left the host in place.
        VersionC.click(HomeTabsTest.tab(home, MyTFIFragment.class).findViewById(R.id.rLayoutGift));
        MyGiftActivity mine = VersionC.open(MyGiftActivity.class, VersionC.nextStarted(MyGiftActivity.class));
        RecyclerView claimed = mine.findViewById(R.id.rView);
        // isShown is true only when the list and all of its ancestors are visible. The wait
        // therefore lasts until the screen has switched to showing the list and the list holds at
        // least one claimed bag.
        TestSupport.idleUntil(() -> claimed.isShown() && claimed.getAdapter().getItemCount() > 0);
        assertFalse(mine.findViewById(R.id.lLayoutNotNet).isShown());
    }

    @Test
    public void myTabOpensTheWallet() {
        // login returns the new account's phone, which the mine tab is expected to show in place
        // of a name once logged in.
        String phone = VersionC.login();
        HomeTFIActivity home = VersionC.open(HomeTFIActivity.class);
        home.findViewById(R.id.rbtnMy).performClick();
        View mine = HomeTabsTest.tab(home, MyTFIFragment.class);
        assertEquals(View.GONE, mine.findViewById(R.id.btnLogin).getVisibility());
        assertEquals(phone, ((TextView) mine.findViewById(R.id.txtName)).getText().toString());
        mine.findViewById(R.id.rLayoutMyprice).performClick();

        WalletActivity wallet = VersionC.open(WalletActivity.class, VersionC.nextStarted(WalletActivity.class));
        TextView price = wallet.findViewById(R.id.txtPrice);
        // A new account's balance is expected to read "0.00" once the wallet's reply arrives. This
        // wait is the test's only check on the wallet.
        TestSupport.idleUntil(() -> "0.00".equals(price.getText().toString()));
    }

    @Test
    public void searchBarFindsGamesAndKeepsTheKeyword() {
        HomeTFIActivity home = VersionC.open(HomeTFIActivity.class);
        HomeTabsTest.tab(home, HomeGameTFIFragment.class).findViewById(R.id.rLayoutBigSearch).performClick();

        SearchActivity search = VersionC.open(SearchActivity.class, VersionC.nextStarted(SearchActivity.class));
        // type sets the field's text directly, with no key events, so only text listeners react to
        // it.
        VersionC.type(search, R.id.actxtSearch, "星河");
        search.findViewById(R.id.txtSearch).performClick();
        RecyclerView results = search.findViewById(R.id.recyclerView);
        TestSupport.idleUntil(() -> !((SearchResultAdapter) results.getAdapter()).getData().isEmpty());
        assertEquals("星河远征", ((SearchResultAdapter) results.getAdapter()).getData().get(0).getGameName());
        RecyclerView history = search.findViewById(R.id.rViewRecord);
        // The keyword just searched must be the first history entry, at index 0.
        assertEquals("星河", ((SearchHistoryAdapter) history.getAdapter()).getData().get(0).getSearchKey());
        VersionC.row(results, 0).performClick();
        // Only checks that the detail intent carries a "Data" extra. The game inside it is not
        // compared here.
        assertTrue(VersionC.nextStarted(GameInforTFIActivity.class).hasExtra("Data"));
    }

    // search: a keyword with no game shows the empty view; a pull with a matching keyword shows games and hides it
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullAfterAnEmptySearchHidesTheEmptyView() {
        // the screen draws its frames: the pull's refresh starts when its spinner's animation ends on one
        ShadowView.setUseRealDrawTraversals(true);
        // The real-draw flag is static and shared by later tests, so the finally block always
        // turns it off again, even when an assertion fails.
        try {
            SearchActivity search = VersionC.open(SearchActivity.class);
            VersionC.type(search, R.id.actxtSearch, "没有这款游戏");
            search.findViewById(R.id.txtSearch).performClick();
            View empty = search.findViewById(R.id.lLayoutEmptySearch);
            // A keyword with no matching game must first bring the empty view up.
            TestSupport.idleUntil(() -> empty.getVisibility() == View.VISIBLE);

            // The matching keyword is typed, but the search button is not pressed. The pull
            // refresh below has to pick up the field's current text by itself.
            VersionC.type(search, R.id.actxtSearch, "星河");
            RecyclerView results = search.findViewById(R.id.recyclerView);
            // A drag on the result list starts the pull refresh. With real draw traversals on, its
            // spinner animation can finish and trigger the load.
            TestSupport.drag(results, 10, 400);
            TestSupport.idleUntil(() -> !((SearchResultAdapter) results.getAdapter()).getData().isEmpty());
            assertEquals("星河远征", ((SearchResultAdapter) results.getAdapter()).getData().get(0).getGameName());
            // Once results are back, the empty view from the first search must be gone.
            assertEquals(View.GONE, empty.getVisibility());
        } finally {
            ShadowView.setUseRealDrawTraversals(false);
        }
    }
}
