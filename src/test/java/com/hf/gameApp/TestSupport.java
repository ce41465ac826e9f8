/*
 * Shared helpers for the Robolectric tests, all of which drive the single main looper by hand.
 * startServer is called at the start of a test and readies the stub server, the OkDownload
 * provider, disk statistics and butterknife's click debouncer. freshDownloadManager empties the
 * process-wide DownloadManager by reflection. pickImage, layoutScreen and drag fake the picker
 * answers, layout and touches that no device supplies. idleUntil polls the looper against a
 * condition, with a 10 s limit. leaveNothingBehind runs after every test: it finishes activities,
 * cancels downloads and drains the looper until the server stays quiet, and only then resets the
 * server.
 */
package com.hf.gameApp;

import android.os.Looper;
import android.util.SparseArray;

import com.hf.gameApp.download.DownloadManager;

import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.EnumSet;

import java.util.function.BooleanSupplier;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import butterknife.internal.DebouncingOnClickListener;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the server replacement and runs the main looper until a condition holds. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts the server replacement, and readies what the host doesn't do between tests: the OkDownload provider
     * that the manifest declares, free space on the disk, and butterknife's click debouncer, whose re-enabling post a test may end before.
     */
    public static void startServer() {
        StubServer.start();
        // Robolectric does not create the providers a manifest declares, so this one is set up by
        // hand.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        // Registers 1 << 20 = 1,048,576 blocks as total, free and available on the root file
        // system, so any code that asks StatFs for free space finds room.
        ShadowStatFs.registerStats(new java.io.File("/"), 1 << 20, 1 << 20, 1 << 20);
        try {
            // The debouncer's flag is private and static, so reflection sets it, and setBoolean
            // takes a null target. A test that ended before the posted re-enable ran would
            // otherwise leave butterknife clicks blocked in the next test.
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test at once instead of letting it run with clicks
            // possibly blocked.
            throw new AssertionError(e);
        }
    }

    /**
     * The download manager is one object per process, while each test has its own app and storage: a test starts
     * with none of the games of earlier tests.
     */
    public static void freshDownloadManager() {
        // getInstance hands back the same object in every test, so its lists are swapped in place
        // rather than a new manager being built.
        DownloadManager manager = DownloadManager.getInstance();
        // These names must match DownloadManager's private fields; renaming a field there breaks
        // this reset.
        ReflectionHelpers.setField(manager, "tasks", new ArrayList<>());
        ReflectionHelpers.setField(manager, "gameInfos", new ArrayList<>());
        // The five per-row view maps are replaced as well, so views from an earlier test's screens
        // are no longer held.
        for (String views : new String[]{"sizeTextViews", "statusTextViews", "progressBars", "leftTimeViews", "actionTextViews"}) {
            ReflectionHelpers.setField(manager, views, new SparseArray<>());
        }
    }

    /** Answers the image picker that the activity started (the album) with an image file. */
    public static void pickImage(android.app.Activity activity) throws java.io.IOException {
        // A real 64x48 PNG is written to a temp file, so the Uri handed back points at image data
        // that can be decoded.
        java.io.File image = java.io.File.createTempFile("picked", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // With a condition that is already true, idleUntil runs the main looper exactly once, so a
        // picker start that the activity posted has happened before it is read.
        idleUntil(() -> true);
        // Takes the next start-for-result from the activity's shadow; receiveResult below matches
        // the answer to that request through the same intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        if (!android.content.Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()) || !"image/*".equals(pick.intent.getType())) {
            throw new AssertionError("no image picker: " + pick.intent);
        }
        // Delivers RESULT_OK with a file Uri in the data, the form an album picker returns.
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(image)));
    }

    /** What Glide was last asked to show in the image view (its request's model), or null. */
    public static Object shownModel(android.widget.ImageView view) {
        // Glide keeps its request as the view's tag. Any other tag, or none, gives null.
        Object request = view.getTag();
        // model is a private field of the request, so it is read by reflection.
        return request instanceof com.bumptech.glide.request.Request ? ReflectionHelpers.getField(request, "model") : null;
    }

    /** Measures and lays the root out on the screen the tests judge: 720x1280 pixels. */
    public static void layoutScreen(android.view.View root) {
        // EXACTLY specs force the root to 720x1280, whatever its layout params ask for.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        // Without measure and layout, views keep zero size and RecyclerViews bind no rows.
        root.layout(0, 0, 720, 1280);
    }

    /**
     * A finger touches the view at its horizontal middle, fromTop pixels below its top, drags by dy pixels in small
     * moves and lifts; then the main looper runs on for 600 ms.
     */
    public static void drag(android.view.View view, float fromTop, int dy) {
        // Uses window coordinates, because the events go to the root view, which works in the same
        // frame.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + fromTop;
        // Every event carries this downTime, which ties them into one gesture.
        long down = android.os.SystemClock.uptimeMillis();
        android.view.View root = view.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of dy/20 each. For dy = -400, each step moves 20 px up and the last move
        // reaches y - 400.
        for (int step = 1; step <= 20; step++) {
            // Advancing the looper by 16 ms, one frame, also moves SystemClock on, so each move
            // has a later event time and the gesture has a duration.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, y + dy * step / 20f, 0));
        }
        // The UP lands at the final position y + dy, which ends the gesture.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        // The 600 ms let any fling, scroll animation or callback posted on release run out before
        // the test inspects the views.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /**
     * After each test (TestApplication): its screens are finished, its downloads cancelled, and the main looper runs
     * until the server replacement has answered everything and no answer is left to arrive, so nothing of this test
     * runs into the next one; then the server forgets the test's users and state.
     */
    public static void leaveNothingBehind() {
        // Covers every stage from PRE_ON_CREATE to RESTARTED, in the enum's order, so any activity
        // still alive gets finished.
        for (Stage stage : EnumSet.range(Stage.PRE_ON_CREATE, Stage.RESTARTED)) {
            for (android.app.Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                activity.finish();
            }
        }
        // Called before the drain below, which waits until StubServer.busy() reaches 0.
        StubServer.holdDownloads(false);
        if (OkDownloadProvider.context != null) {
            // Cancelling stops downloads whose callbacks would otherwise reach the main looper
            // during the next test.
            OkDownload.with().downloadDispatcher().cancelAll();
        }
        // The drain gives up after 10 s of wall-clock time instead of hanging; running out does
        // not fail the test.
        long end = System.currentTimeMillis() + 10_000;
        // calm counts quiet rounds in a row, and five in a row (about 100 ms of 20 ms sleeps) end
        // the wait. An answer can still arrive from a background thread after a single quiet
        // round.
        for (int calm = 0; calm < 5 && System.currentTimeMillis() < end; ) {
            // isIdle is read before idle(), so the round knows whether anything was queued.
            boolean ran = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            // Any task run, or any request still open at the server, sets the count back to 0. For
            // example, the rounds quiet, quiet, busy, quiet still need four more quiet rounds.
            calm = ran || StubServer.busy() > 0 ? 0 : calm + 1;
            try {
                // The real sleep gives background threads such as the HTTP client and the server
                // time to progress, since the paused main looper does not run them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Reset comes only after every answer has arrived, so no late request meets a server that
        // has already forgotten the test's users.
        StubServer.reset();
    }

    /** Runs the main looper (and lets background threads answer) until cond holds, or fails after 10 s. */
    public static void idleUntil(BooleanSupplier cond) {
        // Measured on the wall clock, because the background threads that answer run in real time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // idle() runs only the tasks that are due now; delayed ones, such as countdown ticks,
            // wait for idleFor.
            shadowOf(Looper.getMainLooper()).idle();
            // The check comes after a looper pass, so even a condition that is true on entry costs
            // one pass, which pickImage relies on.
            if (cond.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so the condition always gets one last
            // chance before the test fails.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
