/*
 * Drives the app's launch path under Robolectric against the stub server started through
 * TestSupport. The path runs from the launcher intent's SplashActivity through the permission
 * dialog it starts, the notification prompt, the guide pages and the ad splash, to MainActivity's
 * tabs and the event uploader. Each test reads started activities from the shadow application's
 * queue, so the order of the getNextStartedActivity calls matters. SPUtils flags such as
 * "is_to_guide_page", "is_need_notification" and "uid" carry state between launches, and helpers
 * like laterRun set them before a launch. Asynchronous results are awaited with
 * TestSupport.idleUntil on a condition the test checks.
 */
package com.hf.gameApp.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.db.dao.UploadDao;
import com.hf.gameApp.download.DownloadInfo;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.SplashActivity;
import com.hf.gameApp.ui.community.CommunityFragment;
import com.hf.gameApp.ui.game.GameFragment;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.guide_page.GuidePageActivity;
import com.hf.gameApp.ui.welfare.WelfareFragment;
import com.talronix.android.permission.PermissionDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch from the manifest's launcher intent to MainActivity, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The runtime permissions the splash asks for. laterRun grants them before launch so no dialog
     * appears; the first-run test grants them only once the dialog is open.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    /**
     * The Robolectric application, whose shadow records started activities and granted permissions
     * for every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Permissions through the dialog, init, saved downloads restored, the notification prompt, the guide. */
    @Test
    public void firstRunAsksPermissionsRestoresDownloadsPromptsOnceThenGuide() {
        TestSupport.startServer();
        // Notifications are off, which is the case where the splash is expected to show its
        // notification prompt.
        notifications(false);
        // nanoTime makes the package unique, so a record saved by an earlier run cannot satisfy
        // restored(pkg).
        String pkg = "com.start.restore" + System.nanoTime();
        // The record is saved before the launch so the splash's init has a stored download to
        // restore. restored() later looks for a DownloadManager entry whose save path equals this
        // pkg.
        DownloadRecordDao.save(new DownloadRecord(null, pkg, StubServer.start().apiBase() + "files/x.apk", "Restored", "",
                3, "1M", 0, 1001, "1"), pkg, 1001);

        SplashActivity splash = launch();
        // Before any permission is granted, the splash's only start is the permission dialog.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionDialogActivity.class.getName(), ask.getComponent().getClassName());
        // The dialog is run as its own activity from the intent the splash sent; setup takes it
        // through create, start and resume.
        ActivityController<PermissionDialogActivity> dialog = Robolectric.buildActivity(PermissionDialogActivity.class, ask).setup();
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Pausing and resuming after the grant makes the dialog see the permissions on resume, and
        // it then finishes itself.
        dialog.pause().resume();
        assertTrue(dialog.get().isFinishing());
        dialog.destroy();
        // Clearing the queue leaves only starts made after the permission step for the null check
        // below.
        shadowOf(app).clearNextStartedActivities();

        // The wait for the restored download shows that init has gone past the permission step
        // before the prompt is checked.
        TestSupport.idleUntil(() -> restored(pkg));
        View close = shown(splash, R.id.iv_close);
        assertNotNull("the notification prompt shows", close);
        // While the prompt is up, neither the guide nor MainActivity has been started.
        assertNull(shadowOf(app).getNextStartedActivity());
        close.performClick();
        // Closing the prompt stores the notification flag as false, which later launches rely on.
        // The guide flag is cleared in the same step.
        assertFalse(SPUtils.getInstance().getBoolean("is_need_notification", true));
        assertFalse(SPUtils.getInstance().getBoolean("is_to_guide_page", true));
        // On a first run the guide follows the prompt, not MainActivity.
        assertEquals(GuidePageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** The guide shows the server's pages; the skip on the last page opens MainActivity. */
    @Test
    public void guideShowsServerPagesThenMain() {
        TestSupport.startServer();
        // The guide is built alone, without a splash. Its pages come from the stub server, so the
        // adapter stays null until the response is bound.
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        ViewPager pager = find(guide, ViewPager.class);
        TestSupport.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        // a page's image fills the page
        View root = guide.getWindow().getDecorView();
        // A layout gives the views real sizes. Without it every width and height is zero, and the
        // size comparisons below would pass trivially.
        TestSupport.layoutScreen(root);
        // findViewById on the pager returns the first attached page's image.
        View image = pager.findViewById(R.id.iv_splash);
        assertEquals(pager.getWidth(), image.getWidth());
        assertEquals(pager.getHeight(), image.getHeight());
        // shownSkip looks only at visible skip buttons among the pager's attached children.
        assertNull("no skip on the first page", shownSkip(pager));
        // Index 2 is the last of the three pages. Without smooth scrolling, no scroll animation
        // has to run.
        pager.setCurrentItem(2, false);
        // The constant-true condition only runs pending main-looper work so the page change
        // settles.
        TestSupport.idleUntil(() -> true);
        shownSkip(pager).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /** A later run shows the server's ad, counts down, and its skip opens MainActivity. */
    @Test
    public void laterRunShowsAdCountsDownAndSkips() {
        TestSupport.startServer();
        // laterRun grants the permissions and clears the guide flag, so the ad and its countdown
        // are already showing.
        SplashActivity splash = laterRun();
        TextView time = splash.findViewById(R.id.tv_time);
        // Before the threshold the countdown writes a bare number into tv_time, so it parses as an
        // integer.
        int first = Integer.parseInt(time.getText().toString());
        View skip = splash.findViewById(R.id.ll_skip);
        // This click comes before the skip threshold, so it must start nothing.
        skip.performClick();
        assertNull("no skip before the threshold", shadowOf(app).getNextStartedActivity());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1001)); // the next tick comes 1 ms late, as on a device
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Integer.parseInt(time.getText().toString()) < first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // 2 s after the start: below the ad's 3 s
        // At the threshold the number is replaced by a fixed label, and from then on the skip
        // click is accepted.
        assertEquals("跳过", time.getText().toString());
        skip.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Running ten more seconds checks that the finished splash's countdown was stopped.
        // Otherwise its end would start MainActivity a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull("the countdown's end opens nothing more", shadowOf(app).getNextStartedActivity());
    }

    /** A tap on the ad opens its target (a game) with MainActivity under it. */
    @Test
    public void adTapOpensTargetOverMain() {
        TestSupport.startServer();
        SplashActivity splash = laterRun();
        // iv_ad_img is the ad image; a tap follows the ad's target.
        splash.findViewById(R.id.iv_ad_img).performClick();
        Intent target = shadowOf(app).getNextStartedActivity(); // the latest start first: the target, on top
        assertEquals(GameDetailActivity.class.getName(), target.getComponent().getClassName());
        // The game id travels to the detail screen as a string extra under "game_id".
        assertEquals("1001", target.getStringExtra("game_id"));
        // The second pop is MainActivity, started before the target so the target sits above it.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue("the splash does not stay under MainActivity", splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull("the countdown stays cancelled", shadowOf(app).getNextStartedActivity());
    }

    /** Denied permissions leave back unblocked (it goes home), refused ones finish the splash. */
    @Test
    public void deniedUnblocksBackRefusedFinishes() {
        TestSupport.startServer();
        // No permissions are granted here, so the splash starts the permission dialog.
        SplashActivity splash = launch();
        ActivityController<PermissionDialogActivity> dialog =
                Robolectric.buildActivity(PermissionDialogActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Back is consumed (onKeyDown returns true) while the dialog is pending, and the splash
        // stays open.
        assertTrue(back(splash));
        assertFalse("back is blocked at first", splash.isFinishing());
        assertFalse("no tip before a refusal", dialog.get().findViewById(R.id.btn_sure).isShown());
        // Resuming the dialog with the permissions still missing is the denied case. After it,
        // back is no longer blocked.
        dialog.pause().resume();
        assertTrue(back(splash));
        assertTrue(splash.isFinishing());
        // Back after a denial starts a home intent instead of merely finishing.
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        dialog.destroy();

        // A second launch in the same test gets a fresh splash and a fresh dialog.
        SplashActivity again = launch();
        dialog = Robolectric.buildActivity(PermissionDialogActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // a refusal shows the tip with its two buttons
        dialog.get().onRequestPermissionsResult(0x40, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertTrue(dialog.get().findViewById(R.id.btn_sure).isShown());
        assertTrue(dialog.get().findViewById(R.id.btn_cancel).isShown());
        // Cancel on the tip finishes the splash that asked, not just the dialog.
        dialog.get().findViewById(R.id.btn_cancel).performClick();
        assertTrue(again.isFinishing());
        dialog.destroy();
    }

    /** The notification prompt shows once; a launch after it was closed goes on without it. */
    @Test
    public void notificationPromptShownOnce() {
        TestSupport.startServer();
        notifications(false);
        // With permissions granted and the guide flag off, the only step before the ad is the
        // notification prompt.
        shadowOf(app).grantPermissions(PERMISSIONS);
        SPUtils.getInstance().put("is_to_guide_page", false);
        SplashActivity splash = launch();
        // shown returns null when the prompt is not visible, so this call fails if the first
        // launch skips the prompt.
        shown(splash, R.id.iv_close).performClick();
        // The ad's skip becoming visible shows that the launch went on past the prompt.
        TestSupport.idleUntil(() -> splash.findViewById(R.id.ll_skip).isShown());

        SplashActivity again = launch();
        // The flag stored by the close keeps the second launch from showing the prompt.
        assertNull(shown(again, R.id.iv_close));
        TestSupport.idleUntil(() -> again.findViewById(R.id.ll_skip).isShown());
    }

    /** MainActivity's bottom bar has the five tabs; a tap shows its fragment and hides the others. */
    @Test
    public void mainTabsSwitch() {
        TestSupport.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView bar = main.findViewById(R.id.rv_main_tab);
        // The bar gets a fixed 720 px width and is laid out so the RecyclerView binds rows.
        // findViewHolderForAdapterPosition finds no holder for rows that are not bound.
        bar.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        bar.layout(0, 0, 720, bar.getMeasuredHeight());
        assertEquals(5, bar.getAdapter().getItemCount());
        // The game tab is the one shown at start.
        assertTrue(shownFragment(main) instanceof GameFragment);

        // Position 2 is the welfare tab, reached by a click. selectTab(4) below reaches the
        // community tab from code.
        bar.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestSupport.idleUntil(() -> shownFragment(main) instanceof WelfareFragment);
        main.selectTab(4);
        TestSupport.idleUntil(() -> shownFragment(main) instanceof CommunityFragment);
    }

    // rotation: the restored tab fragments are taken back, not added anew over them
    @Test
    public void mainTabsAfterRotation() {
        TestSupport.startServer();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().selectTab(2);
        // The wait for more than two welfare rows ensures the tab has loaded state before the
        // activity is recreated.
        TestSupport.idleUntil(() -> shownFragment(controller.get()) instanceof WelfareFragment && ((RecyclerView) shownFragment(controller.get())
                .getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 2);
        // recreate destroys and rebuilds the activity, and the fragment manager restores the tab
        // fragments it held.
        controller.recreate();
        // After recreation the shown tab is back to the game tab.
        TestSupport.idleUntil(() -> shownFragment(controller.get()) instanceof GameFragment);
        List<Class<?>> tabs = new java.util.ArrayList<>();
        // Each tab class may appear at most once in the content container; a duplicate means a tab
        // was added again over its restored copy.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main_content) {
                assertFalse("one fragment per tab: " + f, tabs.contains(f.getClass()));
                tabs.add(f.getClass());
            }
        }
        assertTrue(tabs.size() <= 5);
    }

    /** Events queued in HfUploader reach app/dms; one the server fails on stays in UPLOAD_INFO. */
    @Test
    public void uploaderSendsQueuedEventsAndKeepsFailed() {
        TestSupport.startServer();
        // A unique uid stops event() from matching uploads left on the stub server by other runs.
        String uid = "start" + System.nanoTime();
        SPUtils.getInstance().put("uid", uid);
        SplashActivity splash = laterRun();
        // The ad tap queues an upload event for this uid, which the uploader then sends to the
        // server.
        splash.findViewById(R.id.iv_ad_img).performClick();
        TestSupport.idleUntil(() -> event(uid, "开机广告") != null);
        assertEquals("1", event(uid, "开机广告").get("optCode").getAsString());

        // With events down the server fails uploads. The finally block turns them back on so later
        // tests are not affected.
        StubServer.setEventsDown(true);
        try {
            // No uid is passed here; the test expects the queued row to carry the uid stored in
            // SPUtils.
            HfUploader.addUplaodInfo(new UploadInfo(3, "测试", 1, "失败", 1));
            // The failed event must stay in UPLOAD_INFO under this uid, with its sub-module name
            // intact.
            TestSupport.idleUntil(() -> {
                List<UploadInfo> rows = UploadDao.queryAll(app);
                return rows != null && rows.stream().anyMatch(r -> uid.equals(r.getUid()) && "失败".equals(r.getSubModuleName()));
            });
        } finally {
            StubServer.setEventsDown(false);
        }
        // The server recorded nothing for the failed module.
        assertNull(event(uid, "测试"));
    }

    /**
     * Resolves the manifest's launcher intent, asserts that it targets SplashActivity, and runs
     * the splash through setup.
     */
    private SplashActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** A launch after the guide was seen: the server's ad shows. */
    private SplashActivity laterRun() {
        // Permissions granted before the launch skip the dialog, and the false guide flag routes
        // to the ad. The wait ends once the ad's skip shows.
        shadowOf(app).grantPermissions(PERMISSIONS);
        SPUtils.getInstance().put("is_to_guide_page", false);
        SplashActivity splash = launch();
        TestSupport.idleUntil(() -> splash.findViewById(R.id.ll_skip).isShown());
        return splash;
    }

    /**
     * Sets whether the shadow notification manager reports notifications as enabled.
     */
    private void notifications(boolean enabled) {
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(enabled);
    }

    /**
     * Sends a back key-down straight to onKeyDown and returns whether the activity consumed it.
     */
    private static boolean back(Activity activity) {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Reads DownloadManager's private "gameInfos" list by reflection. The list is locked while it
     * is scanned, so the scan does not overlap other code that synchronizes on it.
     */
    private static boolean restored(String pkg) {
        List<DownloadInfo> infos = ReflectionHelpers.getField(DownloadManager.getInstance(), "gameInfos");
        synchronized (infos) {
            return infos.stream().anyMatch(i -> pkg.equals(i.getSavePath()));
        }
    }

    /**
     * Returns the first event on the stub server with this uid and module name, or null. Events
     * without a uid are skipped.
     */
    private static JsonObject event(String uid, String moduleName) {
        for (JsonObject e : StubServer.events()) {
            if (e.has("uid") && uid.equals(e.get("uid").getAsString()) && moduleName.equals(e.get("moduleName").getAsString())) {
                return e;
            }
        }
        return null;
    }

    /**
     * Returns the view only when it is in the window and visible, otherwise null, so callers can
     * check absence with assertNull.
     */
    private static View shown(Activity activity, int id) {
        View v = activity.getWindow().getDecorView().findViewById(id);
        return v != null && v.isShown() ? v : null;
    }

    /**
     * Checks each attached page of the pager, fails if more than one skip is visible, and returns
     * the visible one or null.
     */
    private static View shownSkip(ViewPager pager) {
        View skip = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View b = pager.getChildAt(i).findViewById(R.id.btn_skip);
            if (b.isShown()) {
                assertNull("one skip button only", skip);
                skip = b;
            }
        }
        return skip;
    }

    /**
     * Returns the single visible fragment in the main content container, or null, and fails if two
     * are visible.
     */
    private static Fragment shownFragment(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main_content && !f.isHidden()) {
                assertNull("one tab shown at a time", shown);
                shown = f;
            }
        }
        return shown;
    }

    /**
     * Breadth-first search from the decor view that returns the first view of the class, or null.
     * Because of the queue, a shallower match wins over a deeper one.
     */
    private static <T extends View> T find(Activity activity, Class<T> cls) {
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(activity.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (cls.isInstance(v)) {
                return cls.cast(v);
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    todo.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }
}
