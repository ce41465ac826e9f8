/*
 * Robolectric tests of MyDownloadCenterActivity, opened the way the My Games tab's download button
 * opens it. Download records are stored beforehand with Screens.storeRecord. StubServer serves the
 * apk files and can hold them back. Row buttons and popups are then used, and results are checked
 * three ways: record status through Screens.record, files through DownloadManager and the list's
 * item count. The tests bear out status 1 as a running download, 3 as paused and 2 as finished.
 * Each test gets a fresh server and download manager with WiFi on.
 */
package com.hf.gameApp.downloads;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.my_game.MyDownloadCenterActivity;
import com.hf.gameApp.ui.my_game.MyGameFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import server.StubServer;

import static com.hf.gameApp.downloads.Screens.app;
import static com.hf.gameApp.downloads.Screens.record;
import static com.hf.gameApp.downloads.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The download centre, reached from the My Games tab: pause, resume, delete one, clear all. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCenterTest {
    /**
     * Package names are the keys records are stored and looked up by.
     */
    private static final String RACER = "org.stubgames.crazyracer";
    private static final String CASTLE = "org.stubgames.pixelcastle";
    private static final String MATCH = "org.stubgames.matchmaster";

    @Before
    public void setUp() {
        TestSupport.startServer();
        // A fresh download manager means only the records a test stores are listed.
        TestSupport.freshDownloadManager();
        // With WiFi on, a resumed download runs instead of waiting for WiFi.
        Screens.wifi(true);
    }

    // the centre lists the unfinished downloads; a row pauses, resumes (the file downloads), is deleted;
    // "clear" empties the list and removes the files
    @Test
    public void pauseResumeDeleteAndClearAll() {
        // The racer is stored running (status 1) and the others paused (3), so the first row shows
        // the pause text and the others the continue text.
        Screens.storeRecord(RACER, 1101, "疯狂赛车", 1, 2);
        Screens.storeRecord(CASTLE, 1102, "像素城堡", 3, 2);
        Screens.storeRecord(MATCH, 1104, "消除大师", 3, 2);
        // the server holds the downloads back until the running one has been paused
        StubServer.holdDownloads(true);
        MyDownloadCenterActivity centre = openCentre();
        RecyclerView list = centre.findViewById(R.id.rv_download);
        // All three unfinished records are listed, in the order they were stored.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("疯狂赛车", ((TextView) row(list, 0).findViewById(R.id.tv_gamename)).getText().toString());
        assertEquals("暂停", action(list, 0).getText().toString());
        assertEquals("继续", action(list, 1).getText().toString());

        // Pausing flips the button and writes status 3 to the record at once, without waiting on
        // the looper.
        action(list, 0).performClick();
        assertEquals("继续", action(list, 0).getText().toString());
        assertEquals(3, record(RACER).getStatus());
        // Releasing the hold lets the castle's download finish once it is resumed.
        StubServer.holdDownloads(false);

        View castleRow = row(list, 1);
        TextView resume = castleRow.findViewById(R.id.btn_progress_one);
        // Resuming flips the button straight away; the file then downloads until the record
        // reaches status 2.
        resume.performClick();
        assertEquals("暂停", resume.getText().toString());
        TestSupport.idleUntil(() -> record(CASTLE).getStatus() == 2);
        File castle = DownloadManager.getInstance().getApkFile(CASTLE);
        assertTrue(castle.isFile());
        // A finished download shows the installing text with its progress bar at max.
        assertEquals("安装中", resume.getText().toString());
        ProgressBar progress = castleRow.findViewById(R.id.download_progress_one);
        assertEquals(progress.getMax(), progress.getProgress());

        // Tapping the row's fl_layout opens the popup that holds the delete action.
        row(list, 0).findViewById(R.id.fl_layout).performClick();
        popupView(centre, R.id.tv_delete).performClick();
        // 600 ms of looper time lets the deletion and its toast run before they are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("安装包删除成功!", ShadowToast.getTextOfLatestToast());
        assertNull(record(RACER));
        assertEquals(2, list.getAdapter().getItemCount());

        // The clear dialog shows how many downloads it will remove, here "2".
        centre.findViewById(R.id.tv_clear).performClick();
        assertEquals("2", ((TextView) popupView(centre, R.id.tv_count)).getText().toString());
        popupView(centre, R.id.tv_dialog_comfirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(record(CASTLE));
        assertNull(record(MATCH));
        // Clearing removes the castle's downloaded file as well as its record, and the centre
        // switches to its empty page with the clear action hidden.
        assertFalse(castle.exists());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_viewAll).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.tv_clear).getVisibility());
    }

    // rules: games already installed are not listed; with nothing left the centre shows its empty page
    @Test
    public void installedGamesLeaveAndEmptyCentreShowsNothing() {
        // The racer is stored finished and is also installed, which is enough to keep it off the
        // list.
        Screens.storeRecord(RACER, 1101, "疯狂赛车", 2, 2);
        Screens.install(RACER);
        MyDownloadCenterActivity centre = openCentre();
        assertEquals(0, ((RecyclerView) centre.findViewById(R.id.rv_download)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_viewAll).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.tv_clear).getVisibility());
    }

    /** The centre as the My Games tab's download button opens it. */
    private static MyDownloadCenterActivity openCentre() {
        // MainActivity opens at tab index 3, and the download button is read from its
        // MyGameFragment's view.
        MainActivity main = Screens.mainAt(3);
        MyGameFragment myGames = Screens.fragment(main, MyGameFragment.class);
        myGames.getView().findViewById(R.id.gamebar_download).performClick();
        // The start is captured rather than launched; the class is asserted before the centre is
        // built from that intent.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(MyDownloadCenterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyDownloadCenterActivity.class, intent).setup().get();
    }

    /**
     * btn_progress_one is the row's pause, continue and install button.
     */
    private static TextView action(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.btn_progress_one);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T popupView(MyDownloadCenterActivity activity, int id) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Children are searched from the last to index 1, skipping child 0, which the loop treats
        // as the page itself. Later children are popups drawn over it, and the topmost is searched
        // first.
        for (int i = decor.getChildCount() - 1; i > 0; i--) {
            View found = decor.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        // The failure names the id's resource entry, such as tv_delete.
        throw new AssertionError("no popup shows " + activity.getResources().getResourceEntryName(id));
    }
}
