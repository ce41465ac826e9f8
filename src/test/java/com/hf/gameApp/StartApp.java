/*
 * Robolectric test that drives the app from a cold start through its opening screens. Native
 * graphics mode makes drawn screens real bitmaps. The only state kept across the run is the shot
 * counter that numbers screenshots in order. The helpers share one approach: collect walks an
 * activity's decor view tree, and the other methods act on or record the views it finds.
 */
package com.hf.gameApp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the server replacement and launches the app from the manifest's launcher
 * intent, twice (a first run, then a later one), running the main looper and following each screen the app starts
 * until MainActivity shows (on the first run it closes the notification prompt and leaves the guide from its last
 * page), then closing the pop-ups over the home feed. Each screen reached is saved as a PNG under target/screens and
 * its visible texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Incremented before each file name, so screenshots are numbered 01, 02 and on, in the order
     * taken across both launches.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // notifications off, so the first launch shows the prompt to turn them on (once)
        shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        // Granted up front, so the app's checks for these permissions succeed.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        // The notification setting and permissions persist across both launches because they are
        // set on the same application object.
        for (int run = 1; run <= 2; run++) {
            System.out.println("== launch " + run);
            // The launcher intent comes from the manifest, so the first screen is whatever
            // activity the app declares as its launcher.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity current = build(launch);
            // A 30-second real-time limit per launch stops a screen that never moves on from
            // hanging the test.
            long end = System.currentTimeMillis() + 30_000;
            while (!current.getClass().getSimpleName().equals("MainActivity") && System.currentTimeMillis() < end) {
                Intent next = null;
                while (next == null && System.currentTimeMillis() < end) {
                    settle(200);
                    // Advances the looper clock by 500 ms, so delayed posts such as timed screen
                    // changes get to run.
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                    next = shadowOf(app).getNextStartedActivity();
                    // An intent with no explicit component cannot be built into an activity here,
                    // so it is dropped.
                    if (next != null && next.getComponent() == null) {
                        next = null;
                    }
                    // The guide waits for input, so the test jumps to its last page and clicks
                    // there.
                    if (next == null && current.getClass().getSimpleName().equals("GuidePageActivity")) {
                        clickLastPage(current);
                    } else if (next == null && shown(current, R.id.iv_close) != null) {
                        shoot(current);
                        shown(current, R.id.iv_close).performClick();
                    }
                }
                // The time ran out without a new activity, so following screens stops for this
                // launch.
                if (next == null) {
                    break;
                }
                // The screen being left is shot before the next one is built.
                shoot(current);
                // build creates and resumes the next activity; the previous one is never finished.
                current = build(next);
            }
            // Two seconds for the home screen to load its content before its first shot.
            settle(2000);
            shoot(current);
            // the pop-ups over the home feed (recommended installs, then the ad) are closed, and the feed shot
            for (int popups = 0; popups < 3 && shown(current, R.id.iv_close) != null; popups++) {
                shown(current, R.id.iv_close).performClick();
                settle(1000);
                shoot(current);
            }
        }
    }

    /** Runs the main looper for about ms of real time, so that what loads in the background (answers, images) arrives. */
    private static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            // idleUntil gets a condition that is always true; the 50 ms sleep between rounds lets
            // background threads post more work.
            TestSupport.idleUntil(() -> true);
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    private Activity build(Intent intent) throws Exception {
        // Loads the intent's component class and checks it is an Activity; any other class throws
        // ClassCastException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and visible, so the activity is on screen when
        // returned.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("-> " + cls.getName());
        return activity;
    }

    /** The guide's last page has the button that leaves it; swipe there and press it. */
    private void clickLastPage(Activity guide) {
        View root = guide.getWindow().getDecorView();
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            // Every ViewPager found moves to its last page, without animation, so the change is
            // immediate.
            if (v instanceof android.support.v4.view.ViewPager) {
                android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) v;
                if (pager.getAdapter() != null && pager.getAdapter().getCount() > 0) {
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                }
            }
        }
        TestSupport.idleUntil(() -> true);
        all.clear();
        // Collected again because changing pages can attach new page views.
        collect(root, all);
        for (View v : all) {
            // Clicks the first visible, clickable view that is not a container; views come in
            // depth-first order from the decor view.
            if (v.isShown() && v.hasOnClickListeners() && !(v instanceof ViewGroup)) {
                v.performClick();
                return;
            }
        }
    }

    /** The shown view of this id on the activity's window (a popup's too), or null. */
    private static View shown(Activity activity, int id) {
        View v = activity.getWindow().getDecorView().findViewById(id);
        return v != null && v.isShown() ? v : null;
    }

    private void shoot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // layoutScreen runs before drawing, so the tree has a size to draw at.
        TestSupport.layoutScreen(root);
        // Fixed 720x1280 canvas; anything drawn outside it is cut off.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, the third shot, taken on MainActivity, becomes 03-MainActivity.png.
        File png = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<View> all = new ArrayList<>();
        collect(root, all);
        StringBuilder texts = new StringBuilder();
        for (View v : all) {
            // Only visible, non-empty texts are printed, each after a | separator.
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                texts.append(" | ").append(((TextView) v).getText());
            }
        }
        System.out.println("   screen " + png + texts);
    }

    /**
     * Depth-first, each parent before its children, starting with the given view itself.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
