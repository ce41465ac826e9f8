/*
 * Helpers that reach the version-2 screens the way a user would. Every open or host call first
 * starts the test server, builds the screen with Robolectric and lays it out at a fixed large size
 * so list rows get bound. Clicks, typing and toasts go through the real views. Started activities
 * are read from the application's shadow queue, which nextStarted drains until an intent for the
 * wanted class turns up. register chains these helpers into the full sign-up flow and leaves a
 * logged-in user behind.
 */
package com.hf.gameApp.versionb;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.hf.gameApp.TestSupport;
import com.hf.gameApp.ui.mine.RegisterActivity;
import com.hf.gameApp.ui.mine.SetLoginPasswordActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The version-2 screens as the tests reach them: fragments in a plain activity, activities by the intent the app builds. */
final class VersionB {
    /**
     * Shared counter behind newPhone. Its seed comes from the clock, and each call takes the next
     * value.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 10_000_000));

    private VersionB() {
    }

    static <T extends Fragment> T host(T fragment) {
        TestSupport.startServer();
        // A bare FragmentActivity is enough as host. commitNow adds the fragment at once, so its
        // view exists when host returns.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        layout(activity.getWindow().getDecorView());
        return fragment;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        TestSupport.startServer();
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    static void layout(View root) {
        // The layout is exactly 1080 by 20000 pixels. The tall height lets a RecyclerView bind far
        // more rows than a real screen would show.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
    }

    /** The bound view of a list row (scrolled to and laid out). */
    static View row(RecyclerView list, int position) {
        // Scrolling alone binds nothing until the next layout pass, which is run by hand here.
        list.scrollToPosition(position);
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not bound");
        }
        return holder.itemView;
    }

    /** The last activity the app started, or fails. */
    static Intent started() {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // read only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        return intent;
    }

    /** Clicks a view once the main looper has run, so ButterKnife's click debouncing lets a repeated click through. */
    static void click(Activity activity, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    static String lastToast() {
        // String.valueOf turns a missing toast into the text null instead of a null reference.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A phone no test has used yet. */
    static String newPhone() {
        // The counter is reduced below 100,000,000 and zero-padded to eight digits, so every phone
        // has eleven characters. A counter of 1234 gives 13900001234.
        return "139" + String.format(java.util.Locale.ROOT, "%08d", PHONES.incrementAndGet() % 100_000_000);
    }

    /**
     * Registers a new user the way the mine tab does (phone, code, password twice) and returns its
     * phone; the user is then logged in.
     */
    static String register(String password) {
        String phone = newPhone();
        RegisterActivity register = open(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        type(register, com.hf.gameApp.R.id.phone, phone);
        click(register, com.hf.gameApp.R.id.tv_check_code);
        // The code exists only once the server has sent it, so the wait comes before typing it.
        TestSupport.idleUntil(() -> StubServer.lastPhoneCode(phone) != null);
        type(register, com.hf.gameApp.R.id.check_code, StubServer.lastPhoneCode(phone));
        click(register, com.hf.gameApp.R.id.btn_next);
        // The next screen is opened from the intent RegisterActivity started, so any extras it
        // carries reach it.
        Intent next = nextStarted(SetLoginPasswordActivity.class);
        SetLoginPasswordActivity setPassword = open(SetLoginPasswordActivity.class, next);
        type(setPassword, com.hf.gameApp.R.id.new_pwd, password);
        type(setPassword, com.hf.gameApp.R.id.new_pwd_again, password);
        click(setPassword, com.hf.gameApp.R.id.btn_sure);
        // The password screen finishing marks the end of sign-up, and callers then find the user
        // logged in.
        TestSupport.idleUntil(setPassword::isFinishing);
        return phone;
    }

    /** Waits for the app to start an activity of that class and returns its intent. */
    static Intent nextStarted(Class<? extends Activity> cls) {
        // A one-slot array is used because the lambda can only capture effectively final locals.
        Intent[] found = new Intent[1];
        TestSupport.idleUntil(() -> {
            // Each poll takes one intent off the queue, so intents for other classes are dropped
            // along the way.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
