/*
 * Drives the Welfare tab, the gift centre and the storage box under Robolectric, with
 * TestSupport.startServer run before each test so the screens load their data from it. Each test
 * builds activities with Accounts.main or Robolectric.buildActivity and works them through clicks.
 * openWelfareTab and openGiftCentre reach screens by the same taps a user makes, rowOf finds a
 * game row by name, giftRow opens a row's gift list, and row lays out the window so the
 * RecyclerView binds the needed holder. Asynchronous loads are awaited with TestSupport.idleUntil
 * on a condition. Results are read from adapter data, views, toasts, the clipboard and recorded
 * intents.
 */
package com.hf.gameApp.welfare;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.account.Accounts;
import com.hf.gameApp.adapter.MyGiftAllAdapter;
import com.hf.gameApp.adapter.MyGiftInsteall2Adapter;
import com.hf.gameApp.adapter.MyGiftsAdapter;
import com.hf.gameApp.adapter.WelfareAdapter;
import com.hf.gameApp.bean.GiftCenterBean;
import com.hf.gameApp.bean.WelfareBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.ui.welfare.WelfareFragment;
import com.hf.gameApp.ui.welfare.gifepackage.GiftPackageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Welfare tab with its gift list, the gift centre, and the storage box of claimed codes. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {
    /**
     * Robolectric's application, shared by the tests and helpers: the clipboard, the package
     * manager and the shadowOf(app) queue of started intents are all reached through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    // claim a gift in the Welfare tab: the code dialog with its copy button; a second claim of the same bag
    // (from a screen loaded before the first) gets no second code, and the bag's remaining count has dropped by one
    @Test
    public void welfareTabClaimsAGiftOnce() {
        Accounts.loggedIn();
        MainActivity main = Accounts.main();
        RecyclerView list = openWelfareTab(main);
        // A second MainActivity whose list is loaded now, before the claim, so its data still
        // shows the bag as unclaimed when its button is clicked later.
        MainActivity other = Accounts.main();
        RecyclerView stale = openWelfareTab(other);

        int row = rowOf(list, "王国之心");
        // bag is the adapter's own object. The claim below must update it in place, and the reload
        // check later compares object identity against it.
        WelfareBean.GiftbagsBean bag = adapter(list).getData().get(row).getGiftbags().get(0);
        // Remaining count before the claim. After the reload it must be exactly one less, so 50
        // here must come back as 49.
        int remain = bag.getRemain();
        TextView receive = giftRow(list, row).findViewById(R.id.btn_receive);
        assertEquals("领取", receive.getText().toString());
        receive.performClick();
        // The code dialog appears only after the claim is answered, so wait until edt_code exists
        // in this activity's window.
        TestSupport.idleUntil(() -> main.getWindow().getDecorView().findViewById(R.id.edt_code) != null);
        String code = ((EditText) main.getWindow().getDecorView().findViewById(R.id.edt_code)).getText().toString();
        assertFalse(code.isEmpty());
        main.getWindow().getDecorView().findViewById(R.id.tv_copy).performClick();
        assertEquals("礼包码复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The claim must flip is_get on this very object and rebind the row, whose button text
        // changes with it.
        assertEquals(1, bag.getIs_get());
        assertEquals("已领取", ((TextView) giftRow(list, row).findViewById(R.id.btn_receive)).getText().toString());

        // The stale list was loaded before the claim, so its button still offers one. The answer
        // must be the already-claimed toast, and no code dialog may open in other.
        giftRow(stale, rowOf(stale, "王国之心")).findViewById(R.id.btn_receive).performClick();
        TestSupport.idleUntil(() -> "您已领取过该礼包".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(other.getWindow().getDecorView().findViewById(R.id.edt_code) == null);

        ((SmartRefreshLayout) ((View) stale.getParent()).findViewById(R.id.refresh)).j();
        // Three conditions: the list is loaded again, the game's first bag is a new object rather
        // than the one claimed through, and it arrives already claimed.
        TestSupport.idleUntil(() -> adapter(stale).getData().size() > 2
                && adapter(stale).getData().get(rowOf(stale, "王国之心")).getGiftbags().get(0) != bag
                && adapter(stale).getData().get(rowOf(stale, "王国之心")).getGiftbags().get(0).getIs_get() == 1);
        WelfareBean.GiftbagsBean reloaded = adapter(stale).getData().get(rowOf(stale, "王国之心")).getGiftbags().get(0);
        // The reloaded bag reports one fewer remaining and carries the code the dialog showed, so
        // the claim was kept with that code.
        assertEquals(remain - 1, reloaded.getRemain());
        assertEquals(code, reloaded.getGift_bag_code());
    }

    // rules: claiming needs login; a user the server does not know gets the "register the game first" dialog
    @Test
    public void claimNeedsLoginAndAKnownUser() {
        // No login step here, so the click must start LoginActivity instead of claiming.
        MainActivity main = Accounts.main();
        RecyclerView list = openWelfareTab(main);
        int row = rowOf(list, "王国之心");
        giftRow(list, row).findViewById(R.id.btn_receive).performClick();
        // getNextStartedActivity only reads the recorded intent. Robolectric does not run
        // LoginActivity, so main stays usable for the next click.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The login flag and uid are written straight into SPUtils, with no login request, so the
        // app acts as logged in with uid 0.
        SPUtils.getInstance().put(PrefKeys.LOGIN_SUCCESS, true);
        SPUtils.getInstance().put("uid", "0");
        adapter(list).notifyDataSetChanged(); // as the tab's onStart does when the user comes back
        giftRow(list, row).findViewById(R.id.btn_receive).performClick();
        // The wait ends when the dialog holding tv_enter_game is in the window.
        TestSupport.idleUntil(() -> main.getWindow().getDecorView().findViewById(R.id.tv_enter_game) != null);
        // A refused claim leaves the bag unclaimed: is_get stays 0.
        assertEquals(0, adapter(list).getData().get(row).getGiftbags().get(0).getIs_get());
    }

    // the gift centre from the Welfare menu: gifts of my installed (and played) games and all gifts; a game
    // opens its detail page on the welfare tab, where one of its gifts is claimed
    @Test
    public void giftCentreShowsInstalledAndAllGifts() {
        String uid = Accounts.loggedIn();
        // The server is told this uid played game 1102, and a package is installed on the device.
        // The installed list below must then hold 1102 alone.
        StubServer.markPlayed(Integer.parseInt(uid), 1102);
        install("org.stubgames.pixelcastle");
        GiftPackageActivity centre = openGiftCentre();
        RecyclerView all = centre.findViewById(R.id.rv_activity_all);
        RecyclerView installed = centre.findViewById(R.id.rv_instealled);
        // Wait for both lists, since either may still be empty right after the activity is set up.
        TestSupport.idleUntil(() -> all.getAdapter().getItemCount() > 0 && installed.getAdapter().getItemCount() > 0);
        MyGiftInsteall2Adapter mine = (MyGiftInsteall2Adapter) installed.getAdapter();
        assertEquals(1, mine.getData().size());
        assertEquals("1102", mine.getData().get(0).getGame_id());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_install).getVisibility());

        MyGiftAllAdapter allAdapter = (MyGiftAllAdapter) all.getAdapter();
        assertEquals(7, allAdapter.getData().size());
        assertEquals("1001", ((GiftCenterBean.DataBean) allAdapter.getData().get(0)).getGame_id());

        // The click only records the start. The intent's extras are checked first, and then the
        // detail page is built from that same intent.
        row(installed, 0).findViewById(R.id.ll_all).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1102", intent.getStringExtra("game_id"));
        assertEquals(2, intent.getIntExtra("to_game_detail_page", 0));
        // Built from the captured intent, so GameDetailActivity gets game_id 1102 and page 2
        // exactly as the click sent them.
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // Each part is checked in turn because ry_gift and its adapter may not exist until the
        // page has loaded. Exactly one gift is expected.
        TestSupport.idleUntil(() -> detail.findViewById(R.id.ry_gift) != null
                && ((RecyclerView) detail.findViewById(R.id.ry_gift)).getAdapter() != null
                && ((RecyclerView) detail.findViewById(R.id.ry_gift)).getAdapter().getItemCount() == 1);
        row(detail.findViewById(R.id.ry_gift), 0).findViewById(R.id.btn_receive).performClick();
        TestSupport.idleUntil(() -> detail.getWindow().getDecorView().findViewById(R.id.edt_code) != null);
        String code = ((EditText) detail.getWindow().getDecorView().findViewById(R.id.edt_code)).getText().toString();
        // code is passed as the failure message, so a wrong prefix shows the code that came back.
        assertTrue(code, code.startsWith("XS1102BLD"));
    }

    // the storage box lists my claimed codes; one is copied; logged out it shows the empty panel
    @Test
    public void storageBoxListsAndCopiesClaimedCodes() {
        String uid = Accounts.loggedIn();
        // Claims gift 6 of game 1102 through the API rather than the UI, so the storage box has
        // exactly one code to show.
        String code = Accounts.post(StubServer.API_PORT, "giftbag/obtain", "uid", uid, "gid", "6", "gameId", "1102")
                .get("code").getAsString();
        GiftPackageActivity centre = openGiftCentre();
        // The tab strip is the first child of tablayout, and its child 1 is the second tab, which
        // holds appointment_list.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) centre.findViewById(R.id.tablayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        RecyclerView box = centre.findViewById(R.id.appointment_list);
        TestSupport.idleUntil(() -> box.getAdapter().getItemCount() == 1);
        MyGiftsAdapter gifts = (MyGiftsAdapter) box.getAdapter();
        assertEquals(code, gifts.getData().get(0).getGift_bag_code());
        View item = row(box, 0);
        // The row shows the same code the API returned.
        assertEquals(code, ((TextView) item.findViewById(R.id.edt_gift_code)).getText().toString());
        item.findViewById(R.id.btn_copy).performClick();
        assertEquals("礼包码复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A click on the row itself, not on btn_copy, opens the code dialog. Both of its views are
        // waited for in the window.
        item.performClick();
        TestSupport.idleUntil(() -> centre.getWindow().getDecorView().findViewById(R.id.edt_gift_code) != null
                && centre.getWindow().getDecorView().findViewById(R.id.ll_show_gift_code_layout) != null);
        assertEquals(View.VISIBLE, centre.getWindow().getDecorView().findViewById(R.id.ll_show_gift_code_layout).getVisibility());

        // Clearing every preference drops the login flag and uid, so the gift centre opened next
        // runs logged out.
        SPUtils.getInstance().clear();
        GiftPackageActivity loggedOut = openGiftCentre();
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.ll_viewAll).getVisibility());
    }

    /** The Welfare tab as the user opens it from MainActivity's tab bar; returns its list once loaded. */
    private static RecyclerView openWelfareTab(MainActivity main) {
        // Item 2 of the tab bar is the Welfare tab. The click is what brings the fragment in.
        row(main.findViewById(R.id.rv_main_tab), 2).performClick();
        // Idling the main looper lets the pending fragment transaction run, so the fragment and
        // its view exist before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        WelfareFragment fragment = null;
        // Every fragment is scanned and the last WelfareFragment found is kept. assertNotNull
        // fails the test if none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WelfareFragment) {
                fragment = (WelfareFragment) f;
            }
        }
        assertNotNull(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // More than two rows is the loaded state every caller relies on.
        TestSupport.idleUntil(() -> adapter(list).getData().size() > 2);
        return list;
    }

    /** The gift centre as the Welfare menu's gift entry starts it. */
    private GiftPackageActivity openGiftCentre() {
        // A new MainActivity on every call, so its Welfare list is loaded anew with the current
        // preferences.
        MainActivity main = Accounts.main();
        RecyclerView list = openWelfareTab(main);
        // Row 1 of the Welfare list holds the ll_gift entry that starts the gift centre.
        row(list, 1).findViewById(R.id.ll_gift).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GiftPackageActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is built and set up by hand, since Robolectric only records the
        // start.
        return Robolectric.buildActivity(GiftPackageActivity.class, intent).setup().get();
    }

    /** Makes a package launchable on this device, as an installed game is. */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        // A PackageInfo alone lists the package. Registering an activity with a MAIN/LAUNCHER
        // filter also lets a query for launchable activities find it.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private static WelfareAdapter adapter(RecyclerView list) {
        return (WelfareAdapter) list.getAdapter();
    }

    private static int rowOf(RecyclerView list, String gameName) {
        // Returns the first row whose game name matches. If there is none, an AssertionError
        // naming the game fails the test.
        for (int i = 0; i < adapter(list).getData().size(); i++) {
            if (gameName.equals(adapter(list).getData().get(i).getGameName())) {
                return i;
            }
        }
        throw new AssertionError("no row " + gameName);
    }

    /** The first gift of a game row, with the row's gift list opened by taps on its header (a tap toggles it). */
    private static View giftRow(RecyclerView list, int position) {
        View game = row(list, position);
        RecyclerView gifts = game.findViewById(R.id.ry_welfare_gift);
        // Taps only while the list is hidden, at most twice, since each tap toggles it. Once it is
        // visible, its first row is returned.
        for (int tap = 0; tap < 2 && gifts.getVisibility() != View.VISIBLE; tap++) {
            game.findViewById(R.id.ll_gift_layout).performClick();
        }
        return row(gifts, 0);
    }

    private static View row(RecyclerView list, int position) {
        View root = list.getRootView();
        // The whole window is measured and laid out at 1080x1920 so the list has a real size
        // before it scrolls.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        // scrollToPosition takes effect only at the next layout. This second pass supplies it and
        // binds the holder for position.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the
        // assertion turns that into a failure naming the position.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }
}
