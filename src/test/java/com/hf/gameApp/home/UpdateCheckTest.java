/*
 * Covers the update prompt that MainActivity shows on start when the stub server offers a newer
 * version than GlobalConfig.versionCode. startWithUpdate prepares the server and device, clears
 * the task held by the AppDownloader singleton, and sets the server's latest version one above
 * Home.VERSION. Only then does it build the activity, so the check at start sees the offer. The
 * dialog is found by its fragment tag and is used only once its view exists. After each case the
 * server goes back to the app's own version and is unforced, so no offer leaks into later tests.
 */
package com.hf.gameApp.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.update_app.AppDownloader;
import com.hf.gameApp.update_app.UpdateAppDialogFragment;
import com.hf.gameApp.widget.dialog.RecommendedInstallDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The update check of the Home tab, its dialog and the download of the new apk. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /** MainActivity while the server offers version 2 and the app is version 1. */
    private static MainActivity startWithUpdate() {
        return startWithUpdate("1.1.0");
    }

    /**
     * The same with the given version name. AppDownloader is one object per process and keeps the first task it
     * builds: each case starts with none, as a fresh app does.
     */
    private static MainActivity startWithUpdate(String versionName) {
        TestSupport.startServer();
        Home.device();
        // The field is cleared by reflection because the singleton outlives each test in the
        // process. Otherwise a task from an earlier case would be reused for this one.
        ReflectionHelpers.setField(AppDownloader.getInstance(), "downloadTask", null);
        // The server offers Home.VERSION + 1, for example 2 against an app at 1, so its version is
        // always the newer one.
        StubServer.setLatestVersion(Home.VERSION + 1, versionName);
        // The app's version is set before the activity is built, because the check at start
        // compares the two.
        GlobalConfig.versionCode = Home.VERSION;
        // setup() runs the lifecycle through resume, so the update check starts here.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static UpdateAppDialogFragment dialog(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("dialog");
        // Returns null until the tagged fragment is the update dialog and has created its view.
        // Callers can wait on it and then call getView without a null check.
        return f instanceof UpdateAppDialogFragment && f.getView() != null ? (UpdateAppDialogFragment) f : null;
    }

    @After
    public void latestIsTheAppsVersionAgain() {
        // Resets the static stub-server state the cases change. Without it, a later test would
        // still be offered an update, or a forced one.
        StubServer.setLatestVersion(Home.VERSION, "1.0.0");
        StubServer.setUpdateForced(false);
    }

    @Test
    public void updateDialogDownloadsTheNewApk() {
        MainActivity main = startWithUpdate();
        TestSupport.idleUntil(() -> dialog(main) != null);
        View view = dialog(main).getView();
        // The version line shows the name passed to startWithUpdate, and the size comes from the
        // server's offer.
        assertEquals("最新版本：1.1.0", ((TextView) view.findViewById(R.id.version_name)).getText().toString());
        assertEquals("新版本大小：3.1M", ((TextView) view.findViewById(R.id.app_size)).getText().toString());
        // not forced: it can be closed
        assertEquals(View.VISIBLE, view.findViewById(R.id.close_layout).getVisibility());

        Button update = view.findViewById(R.id.update_btn);
        update.performClick();
        // The progress bar shows as soon as the click is handled, before any download work has
        // run.
        assertEquals(View.VISIBLE, view.findViewById(R.id.update_progress).getVisibility());
        // The button is visible again once the download ends, and its label is then checked
        // against the finished state.
        TestSupport.idleUntil(() -> update.getVisibility() == View.VISIBLE);
        assertEquals("安装", update.getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.update_progress).getVisibility());
        // the finished apk is handed to the installer
        Intent install = Home.started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent's data is a file URI, so its path is the apk on disk. The file is named from
        // a prefix plus the version name and sits in an appUpdate folder.
        File apk = new File(install.getData().getPath());
        assertEquals("GameHub1.1.0.apk", apk.getName());
        assertEquals("appUpdate", apk.getParentFile().getName());
        // A non-empty file shows that bytes were written, not just that the file was created.
        assertTrue(apk.length() > 0);
    }

    // a download that fails (the server has no apk of this version) gives the button back for a retry
    @Test
    public void failedUpdateDownloadCanBeRetried() {
        // Only the version name differs from the successful case, so the failure comes from the
        // file the server is asked for.
        MainActivity main = startWithUpdate("1.1.0(110)");
        TestSupport.idleUntil(() -> dialog(main) != null);
        View view = dialog(main).getView();
        Button update = view.findViewById(R.id.update_btn);
        update.performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.update_progress).getVisibility());
        TestSupport.idleUntil(() -> update.getVisibility() == View.VISIBLE);
        // On failure the button returns without the finished label, ready to be pressed again.
        assertNotEquals("安装", update.getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.update_progress).getVisibility());
    }

    @Test
    public void closingTheUpdateGoesOnWithTheHomeTab() {
        MainActivity main = startWithUpdate();
        TestSupport.idleUntil(() -> dialog(main) != null);
        // While the update dialog is up the recommended-install pop-up stays away, and it appears
        // only after the close.
        assertNull(Home.find(main, RecommendedInstallDialog.class));
        dialog(main).getView().findViewById(R.id.iv_close).performClick();
        TestSupport.idleUntil(() -> Home.find(main, RecommendedInstallDialog.class) != null);
    }

    @Test
    public void forcedUpdateCannotBeClosed() {
        // Forcing is set before start, because the offer is read when the activity starts.
        StubServer.setUpdateForced(true);
        MainActivity main = startWithUpdate();
        TestSupport.idleUntil(() -> dialog(main) != null);
        assertEquals(View.GONE, dialog(main).getView().findViewById(R.id.close_layout).getVisibility());
        // isShown is false when the control or any ancestor is hidden, so the close layout being
        // GONE hides this control too.
        assertFalse("no close control", dialog(main).getView().findViewById(R.id.iv_close).isShown());
    }
}
