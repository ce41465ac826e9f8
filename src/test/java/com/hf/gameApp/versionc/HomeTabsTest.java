/*
 * Tests the older four-tab host activity against the test server, with VersionC.setUp run before
 * each test. One test walks the home, classify, gift and mine tabs through their radio buttons,
 * reading each tab's adapter data once it has loaded. Others drive the update dialog by raising
 * the server's latest version, page through the welcome guide, and upload an avatar from the mine
 * tab. tab is shared with RulesTest and finds a tab's view by the tag its fragment was added with.
 */
package com.hf.gameApp.versionc;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.a.ClassifyDetailAdapter;
import com.hf.gameApp.a.HomeClassifyAdapter;
import com.hf.gameApp.adapter.GiftAdapter;
import com.hf.gameApp.adapter.HomeGameTFIAdapter;
import com.hf.gameApp.entity.HomeClassifyBean;
import com.hf.gameApp.entity.HomeGameTFI;
import com.hf.gameApp.ui.HomeTFIActivity;
import com.hf.gameApp.ui.classify.HomeClassifyFragment;
import com.hf.gameApp.ui.game.HomeGameTFIFragment;
import com.hf.gameApp.ui.gifts.GiftsFragment;
import com.hf.gameApp.ui.mine.MyTFIFragment;
import com.hf.gameApp.ui.welcome.WelcomeActivity;
import com.yang.commonUtils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The old four-tab host, each tab with the server's data; its update check and the welcome guide. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Before
    public void setUp() {
        VersionC.setUp();
    }

    @Test
    public void theFourTabsShowTheServersData() {
        HomeTFIActivity home = VersionC.open(HomeTFIActivity.class);
        View homeTab = tab(home, HomeGameTFIFragment.class);
        RecyclerView rows = homeTab.findViewById(R.id.rView);
        // A count above five is only this test's sign that the feed has loaded. The hot row is
        // then taken as the first row of its type.
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() > 5);
        List<HomeGameTFI> items = ((HomeGameTFIAdapter) rows.getAdapter()).getData();
        HomeGameTFI hot = items.stream().filter(i -> i.getItemType() == HomeGameTFI.ITEM_TYPE_HOT).findFirst().get();
        assertEquals("跳跃方块", hot.gethGameList().get(0).gameName);
        // The search hint is checked on the same tab, after the feed has loaded.
        assertEquals("搜索跳跃方块", ((TextView) homeTab.findViewById(R.id.txtSearch)).getHint().toString());

        home.findViewById(R.id.rbtnGame).performClick();
        View classifyTab = tab(home, HomeClassifyFragment.class);
        RecyclerView names = classifyTab.findViewById(R.id.rv_home_classify);
        RecyclerView details = classifyTab.findViewById(R.id.rv_classify_detail);
        // Waits until the detail list holds a CLASSIFY_OPEN_SERVER row before reading either list.
        TestSupport.idleUntil(() -> ((ClassifyDetailAdapter) details.getAdapter()).getData().stream()
                .anyMatch(row -> row.getItemType() == HomeClassifyBean.CLASSIFY_OPEN_SERVER));
        List<String> categories = ((HomeClassifyAdapter) names.getAdapter()).getData();
        assertEquals("角色扮演", categories.get(0));
        // Categories run from 角色扮演 first to 开服 last, and the first detail row belongs to type 1.
        assertEquals("开服", categories.get(categories.size() - 1));
        HomeClassifyBean first = ((ClassifyDetailAdapter) details.getAdapter()).getData().get(0);
        assertEquals("1", first.getTypeId());
        assertEquals("星河远征", first.getLabelGames().get(0).gameName);

        home.findViewById(R.id.rbtnCdkey).performClick();
        RecyclerView gifts = tab(home, GiftsFragment.class).findViewById(R.id.rv);
        TestSupport.idleUntil(() -> !((GiftAdapter) gifts.getAdapter()).getData().isEmpty());
        assertEquals("星河远征", ((GiftAdapter) gifts.getAdapter()).getData().get(0).getName());

        home.findViewById(R.id.rbtnMy).performClick();
        // The mine tab must show its login button, since this test makes no login.
        assertEquals(View.VISIBLE, tab(home, MyTFIFragment.class).findViewById(R.id.btnLogin).getVisibility());
    }

    @Test
    public void updateCheckOffersTheNewerVersion() {
        // The server's latest version is a shared setting. The finally block restores 1 and 1.0.0
        // so the other tests are unaffected.
        StubServer.setLatestVersion(2, "1.1.0");
        try {
            // The CheckUpdate flag is set before the host opens, so its startup runs the update
            // check.
            SPUtils.getInstance().savaBoolean("CheckUpdate", true);
            VersionC.open(HomeTFIActivity.class);
            TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("版本更新  1.1.0", ((TextView) update.findViewById(R.id.txtTitle)).getText().toString());
            // The force label stays hidden, and the neglect button dismisses the dialog.
            assertEquals(View.GONE, update.findViewById(R.id.txtForce).getVisibility());
            update.findViewById(R.id.ibtnNeglect).performClick();
            assertFalse(update.isShowing());
        } finally {
            StubServer.setLatestVersion(1, "1.0.0");
        }
    }

    @Test
    public void welcomeGuideHidesItsIndicatorOnTheLastPage() {
        WelcomeActivity welcome = VersionC.open(WelcomeActivity.class);
        ViewPager pages = welcome.findViewById(R.id.viewpager);
        // There are three guide pages. Moving to index 2, the last one, hides the indicator
        // layout.
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        assertEquals(View.GONE, welcome.findViewById(R.id.vernier_layout).getVisibility());
    }

    /** The view of the tab fragment on show. */
    // in the mine tab the avatar picked in the device's picker is cropped and uploaded; it shows when the
    // tab reopens
    @Test
    public void pickedAvatarIsUploadedAndShown() throws Exception {
        VersionC.login();
        HomeTFIActivity home = VersionC.open(HomeTFIActivity.class);
        home.findViewById(R.id.rbtnMy).performClick();
        VersionC.click(tab(home, MyTFIFragment.class).findViewById(R.id.cimgIcon));
        TestSupport.pickImage(home);
        // The upload is stored in the com.blankj SPUtils under head_portrait, not in the com.yang
        // one this file imports.
        TestSupport.idleUntil(() -> com.blankj.utilcode.util.SPUtils.getInstance().getString("head_portrait").contains("/upload/"));
        // The first host is finished and a new one opened, so the avatar comes from the stored
        // value.
        home.finish();
        HomeTFIActivity again = VersionC.open(HomeTFIActivity.class);
        again.findViewById(R.id.rbtnMy).performClick();
        ImageView avatar = tab(again, MyTFIFragment.class).findViewById(R.id.cimgIcon);
        // Read before the wait so the comparison uses the path stored by the upload.
        String uploaded = com.blankj.utilcode.util.SPUtils.getInstance().getString("head_portrait");
        TestSupport.idleUntil(() -> uploaded.equals(TestSupport.shownModel(avatar)));
    }

    static View tab(HomeTFIActivity home, Class<?> tab) {
        // Running the main looper first lets pending fragment transactions from a tab click take
        // effect. The layout then gives the view its size.
        shadowOf(Looper.getMainLooper()).idle();
        VersionC.layout(home.getWindow().getDecorView());
        // The fragment must be registered under its class's simple name; otherwise getView is
        // called on null and throws.
        return home.getSupportFragmentManager().findFragmentByTag(tab.getSimpleName()).getView();
    }
}
