/*
 * Runs a game row's download button through its whole life in Robolectric, with the StubServer
 * serving the apk files. Each test opens the Ranking tab's download list through Screens, taps a
 * row's MyMixTextProgressBar and follows the result in three places: the button's label, the
 * DownloadRecord read back by package, and the files and intents the app leaves behind. The first
 * test goes from 下载 (download) through 暂停 (pause), 安装 (install) and 打开 (open). The second covers
 * the dialog shown off WiFi and a game held until WiFi returns. Both tests rely on the setUp
 * order: server first, then a fresh download manager.
 */
package com.hf.gameApp.downloads;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.widget.MyMixTextProgressBar;
import com.liulishuo.okdownload.core.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import server.StubServer;

import static com.hf.gameApp.downloads.Screens.app;
import static com.hf.gameApp.downloads.Screens.record;
import static com.hf.gameApp.downloads.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloading a game from a game row's button, then installing and opening it. */
@RunWith(RobolectricTestRunner.class)
public class GameDownloadTest {

    /**
     * Runs before each test, so each one starts with the server up and a new DownloadManager
     * before any screen is opened.
     */
    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.freshDownloadManager();
    }

    // a row's button downloads the apk through okdownload into the app's storage, shows the progress, hands
    // the file to the installer, and opens the game once installed
    @Test
    public void downloadInstallAndOpenFromARow() throws Exception {
        // With WiFi on, the first tap downloads at once; the second test shows that off WiFi the
        // same tap opens a dialog instead.
        Screens.wifi(true);
        String pkg = "org.stubgames.starfleet";
        RecyclerView list = Screens.downloadRanking();
        View row = Screens.rowOf(list, 1001);
        MyMixTextProgressBar button = row.findViewById(R.id.btn_progress_one);
        assertEquals("下载", text(button));

        // In this test, record status 1 goes with the 暂停 label of a running download, and status 2
        // is the point after which the apk is on disk.
        button.performClick();
        assertEquals("暂停", text(button));
        assertEquals(1, record(pkg).getStatus());
        TestSupport.idleUntil(() -> record(pkg).getStatus() == 2);

        File apk = DownloadManager.getInstance().getApkFile(pkg);
        // For this package the expected file is <external cache
        // dir>/hfDownload/org.stubgames.starfleet.apk.
        assertEquals(new File(new File(app().getExternalCacheDir(), "hfDownload"), pkg + ".apk"), apk);
        // Screens.served fetches the same url again with a separate client, so the file must match
        // the server's bytes exactly, not only in length.
        byte[] served = Screens.served(Screens.apkUrl(1001));
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        ProgressBar progress = row.findViewById(R.id.download_progress_one);
        assertEquals(progress.getMax(), progress.getProgress());
        assertEquals("安装中", ((TextView) row.findViewById(R.id.tv_download_speed)).getText().toString());
        // The record keeps the size as text, formatted by okdownload's Util.humanReadableBytes
        // with the si flag set, not as a raw byte count.
        assertEquals(Util.humanReadableBytes(served.length, true), record(pkg).getAppSize());
        assertEquals(1001, record(pkg).getGameId());
        // This is polled because the installer intent can come after status 2. installerWasStarted
        // consumes the intents it checks, so the later check after the 安装 tap sees only the new
        // one.
        TestSupport.idleUntil(() -> installerWasStarted(apk));

        // downloaded but not installed: the button installs; installed: it opens the game
        list.getAdapter().notifyDataSetChanged();
        MyMixTextProgressBar again = Screens.rowOf(list, 1001).findViewById(R.id.btn_progress_one);
        assertEquals("安装", text(again));
        again.performClick();
        assertTrue(installerWasStarted(apk));
        // Registers the package and a launcher activity, so the next bind finds the game installed
        // and labels the button 打开.
        Screens.install(pkg);
        list.getAdapter().notifyDataSetChanged();
        MyMixTextProgressBar open = Screens.rowOf(list, 1001).findViewById(R.id.btn_progress_one);
        assertEquals("打开", text(open));
        open.performClick();
        Intent launched = shadowOf(app()).getNextStartedActivity();
        assertEquals(pkg, launched.getComponent().getPackageName());
    }

    // rules: off WiFi a tap asks first; "仅在WIFI下载" only holds the game, the next tap can download over
    // mobile data, and a held game starts by itself once WiFi is back
    @Test
    public void offWifiAsksFirstAndHoldsForWifi() throws Exception {
        // Puts the device on mobile data, so every tap in this test asks through a MaterialDialog
        // first.
        Screens.wifi(false);
        RecyclerView list = Screens.downloadRanking();
        String pkg = "org.stubgames.dragoncity";
        MyMixTextProgressBar button = Screens.rowOf(list, 1002).findViewById(R.id.btn_progress_one);
        button.performClick();
        // The positive button holds the game: status 3, needWifiDownload 1 and the 等WiFi (wait for
        // WiFi) label, with no download started.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("等WiFi", text(button));
        assertEquals(3, record(pkg).getStatus());
        assertEquals(1, record(pkg).getNeedWifiDownload());
        // Idles before the file check, so a download that had started in spite of the hold would
        // have left its apk.
        TestSupport.idleUntil(() -> true);
        assertFalse(DownloadManager.getInstance().getApkFile(pkg).exists());

        button.performClick();
        // A held game asks again on the next tap, and the negative button downloads over mobile
        // data: status 1, then 2, with the file present.
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(1, record(pkg).getStatus());
        TestSupport.idleUntil(() -> record(pkg).getStatus() == 2);
        assertTrue(DownloadManager.getInstance().getApkFile(pkg).exists());

        String held = "org.stubgames.ironstorm";
        Screens.rowOf(list, 1003).findViewById(R.id.btn_progress_one).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(3, record(held).getStatus());
        // with WiFi back the held game starts (the server holds the download back, so that the test sees it run)
        StubServer.holdDownloads(true);
        Screens.wifi(true);
        list.getAdapter().notifyDataSetChanged();
        // Row 1003 is scrolled to and bound again after WiFi returns, and the status is checked
        // right after that bind.
        Screens.rowOf(list, 1003);
        assertEquals(1, record(held).getStatus());
        StubServer.holdDownloads(false);
        TestSupport.idleUntil(() -> record(held).getStatus() == 2);
        assertTrue(DownloadManager.getInstance().getApkFile(held).exists());
    }

    /**
     * Takes Robolectric's most recent dialog and fails unless it is showing. This way each tap's
     * question is checked before one of its buttons is pressed.
     */
    private static MaterialDialog dialog() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Whether the system installer was asked to install that file. */
    private static boolean installerWasStarted(File apk) {
        Intent intent;
        // Each getNextStartedActivity call removes one intent from the queue, which is what ends
        // the loop. Intents that don't match are dropped for good. A match needs ACTION_VIEW with
        // data whose path equals the apk's path.
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null
                    && apk.getPath().equals(intent.getData().getPath())) {
                return true;
            }
        }
        return false;
    }
}
