/*
 * Exercises the recommended-install pop-up that MainActivity shows on start. Picking cells of its
 * game grid and pressing install writes DownloadRecord rows through DownloadRecordDao, and the
 * test reads them back by package key. The active network is set first through the
 * ConnectivityManager shadow, because the pop-up takes different paths on Wi-Fi and on mobile
 * data. On Wi-Fi the record is followed until its download ends and an install intent starts. On
 * mobile data a confirmation dialog comes first. Closing the pop-up instead hands over to the ad.
 */
package com.hf.gameApp.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.widget.dialog.OnlyShowImageDialog;
import com.hf.gameApp.widget.dialog.RecommendedInstallDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The first-run recommended-install popup queues the picked games. */
@RunWith(RobolectricTestRunner.class)
public class RecommendInstallTest {
    /**
     * These are the package keys of the games in grid cells 0 and 1, and records are looked up by
     * them.
     */
    private static final String STARFLEET = "org.stubgames.starfleet";
    private static final String DRAGONCITY = "org.stubgames.dragoncity";

    private static RecommendedInstallDialog popup(MainActivity main) {
        // The pop-up appears after start rather than during it, so the looper runs until it is
        // found.
        TestSupport.idleUntil(() -> Home.find(main, RecommendedInstallDialog.class) != null);
        return Home.find(main, RecommendedInstallDialog.class);
    }

    /** Ticks the game in that cell of the popup's grid. */
    private static void pick(RecommendedInstallDialog popup, int position) {
        RecyclerView grid = popup.findViewById(R.id.ry_recommend_install);
        Home.row(grid, position).findViewById(R.id.cb_select).performClick();
    }

    private static void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the network type differs between the cases. The network always reports connected,
        // so the pop-up never sees a missing network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void pickedGamesAreQueuedOnWifi() {
        wifi(true);
        MainActivity main = Home.start();
        RecommendedInstallDialog popup = popup(main);
        RecyclerView grid = popup.findViewById(R.id.ry_recommend_install);
        assertEquals(6, grid.getAdapter().getItemCount());
        pick(popup, 0);
        // the install control shows, with a size
        Home.layout(popup.getRootView());
        View control = popup.findViewById(R.id.fl_install);
        assertTrue(control.isShown() && control.getHeight() > 0 && control.getWidth() > 0);
        control.performClick();

        // Only the picked cell is queued. The first cell is STARFLEET, and DRAGONCITY is left
        // without a record.
        DownloadRecord record = DownloadRecordDao.queryFormKeyBySingle(STARFLEET);
        // Status and Wi-Fi flag are compared with the values the Wi-Fi path stores. The
        // mobile-data case expects different values for both.
        assertEquals(1, record.getStatus());
        assertEquals(2, record.getNeedWifiDownload());
        assertNull(DownloadRecordDao.queryFormKeyBySingle(DRAGONCITY));
        assertNull(Home.find(main, RecommendedInstallDialog.class));
        // The default passed is true, so a flag that was never written fails the check. Only an
        // explicit false passes.
        assertFalse(SPUtils.getInstance().getBoolean("is_show_recommended_install", true));

        // the queued game downloads and goes to the installer
        TestSupport.idleUntil(() -> DownloadRecordDao.queryFormKeyBySingle(STARFLEET).getStatus() == 2
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = Home.started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer is given a file named after the package key.
        assertEquals(STARFLEET + ".apk", install.getData().getLastPathSegment());
    }

    @Test
    public void onMobileDataThePickCanWaitForWifi() {
        wifi(false);
        MainActivity main = Home.start();
        RecommendedInstallDialog popup = popup(main);
        pick(popup, 1);
        popup.findViewById(R.id.fl_install).performClick();

        // On mobile data the install press first opens a MaterialDialog, and this case takes its
        // positive button.
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        DownloadRecord record = DownloadRecordDao.queryFormKeyBySingle(DRAGONCITY);
        assertEquals(3, record.getStatus());
        assertEquals(1, record.getNeedWifiDownload());
    }

    @Test
    public void closingThePopupGoesOnToTheAd() {
        MainActivity main = Home.start();
        popup(main).findViewById(R.id.iv_close).performClick();
        // The ad only appears once the pop-up is closed. Waiting for it and then checking the
        // pop-up is gone shows the close both dismissed it and moved on.
        TestSupport.idleUntil(() -> Home.find(main, OnlyShowImageDialog.class) != null);
        assertNull(Home.find(main, RecommendedInstallDialog.class));
    }
}
