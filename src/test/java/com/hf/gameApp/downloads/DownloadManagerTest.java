/*
 * Robolectric tests of DownloadManager's stored records (DOWNLOAD_RECORD). They cover restoring
 * those records at launch through SplashActivity, waiting for WiFi, and pausing downloads when a
 * login is needed. Screens helpers switch WiFi, store records, open the download ranking list and
 * return the bytes the server serves, so downloaded files can be compared byte for byte.
 * BaseApplication.isNeedLoginDownload is a static flag shared by every test, so tearDown puts it
 * back to false.
 */
package com.hf.gameApp.downloads;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.ui.SplashActivity;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static com.hf.gameApp.downloads.Screens.app;
import static com.hf.gameApp.downloads.Screens.record;
import static com.hf.gameApp.downloads.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The download manager: DOWNLOAD_RECORD, the restore at launch, the wait for WiFi, the pause when a login is needed. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private static final String DRAGON = "org.stubgames.dragoncity";
    private static final String RACER = "org.stubgames.crazyracer";

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.freshDownloadManager();
    }

    @After
    public void tearDown() {
        // The flag is static, so leaving it true would change the next test's downloads.
        BaseApplication.isNeedLoginDownload = false;
    }

    // the launch restores the stored downloads; off WiFi they wait, with WiFi back their rows finish them
    @Test
    public void restoredAtLaunchAndFinishedOnceWifiIsBack() throws Exception {
        // WiFi is off before launch, so the restored downloads must wait.
        Screens.wifi(false);
        // The dragon is stored paused (3) and the racer running (1); after restore these show as
        // the wait-for-WiFi and pause texts.
        Screens.storeRecord(DRAGON, 1002, "龙城传说", 3, 1);
        Screens.storeRecord(RACER, 1101, "疯狂赛车", 1, 2);
        // the racer's download had begun, so the download folder is there (okdownload's two tasks starting at once
        // can't both create it)
        assertTrue(new File(app().getExternalCacheDir(), "hfDownload").mkdirs());
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // The app is started with its own launch intent, as a launcher would start it.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Both records have an apk file path once the manager has restored them at launch.
        TestSupport.idleUntil(() -> DownloadManager.getInstance().getApkFile(DRAGON) != null
                && DownloadManager.getInstance().getApkFile(RACER) != null);

        RecyclerView list = Screens.downloadRanking();
        assertEquals("等WiFi", text(Screens.rowOf(list, 1002).findViewById(R.id.btn_progress_one)));
        assertEquals("暂停", text(Screens.rowOf(list, 1101).findViewById(R.id.btn_progress_one)));
        // The looper gets a pass so any pending download work runs before the test checks that no
        // file was written off WiFi.
        TestSupport.idleUntil(() -> true);
        File dragon = DownloadManager.getInstance().getApkFile(DRAGON);
        File racer = DownloadManager.getInstance().getApkFile(RACER);
        assertFalse(dragon.exists());
        assertFalse(racer.exists());

        // With WiFi back, the adapter is told to rebind and both rows are laid out again; this
        // binding restarts the downloads.
        Screens.wifi(true);
        list.getAdapter().notifyDataSetChanged();
        Screens.rowOf(list, 1002);
        Screens.rowOf(list, 1101);
        // Both downloads are done when their records reach status 2.
        TestSupport.idleUntil(() -> record(DRAGON).getStatus() == 2 && record(RACER).getStatus() == 2);
        // Files are written under the external cache's hfDownload folder.
        assertEquals(new File(app().getExternalCacheDir(), "hfDownload"), dragon.getParentFile());
        // Each file must match the served apk byte for byte.
        assertArrayEquals(Screens.served(Screens.apkUrl(1002)), Files.readAllBytes(dragon.toPath()));
        assertArrayEquals(Screens.served(Screens.apkUrl(1101)), Files.readAllBytes(racer.toPath()));
    }

    // rules: when downloads need a login and nobody is logged in, a tap only notes the game; the game's
    // detail page then pauses every noted download
    @Test
    public void withoutLoginATapOnlyNotesAndTheDetailPagePausesAll() {
        // Downloads now need a login, and setUp logged nobody in.
        BaseApplication.isNeedLoginDownload = true;
        Screens.wifi(false);
        RecyclerView list = Screens.downloadRanking();
        Screens.rowOf(list, 1001).findViewById(R.id.btn_progress_one).performClick();
        Screens.rowOf(list, 1002).findViewById(R.id.btn_progress_one).performClick();
        // Both taps only write status 1 to the records; the idle pass then confirms no dragon file
        // was written.
        assertEquals(1, record("org.stubgames.starfleet").getStatus());
        assertEquals(1, record(DRAGON).getStatus());
        TestSupport.idleUntil(() -> true);
        assertFalse(DownloadManager.getInstance().getApkFile(DRAGON).exists());

        // Tapping the row's ll_all starts the game's detail page, which is built from the captured
        // intent.
        Screens.rowOf(list, 1002).findViewById(R.id.ll_all).performClick();
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        GameDetailActivity page = Robolectric.buildActivity(GameDetailActivity.class, detail).setup().get();
        // Opening the detail page pauses every noted download, 1001's and 1002's alike, so both
        // records reach status 3 and the page's download button shows the continue text.
        TestSupport.idleUntil(() -> record(DRAGON).getStatus() == 3 && record("org.stubgames.starfleet").getStatus() == 3);
        assertEquals("继续", text(page.findViewById(R.id.btn_download)));
    }
}
