/*
 * Shared helpers for the version-C screen tests: opening activities as the app would, reading back
 * the intents it starts, binding list rows, clicking, and making accounts on the stub server.
 * Activities are built with Robolectric and laid out at a fixed 1080 by 4000 size, so lists bind
 * rows without a real window. Accounts are registered by direct HTTP calls to the server's API
 * port. login then goes through the real login screen, so the app writes its own login flag. setUp
 * has to run before each test so the commonUtils helpers bind to that test's application.
 */
package com.hf.gameApp.versionc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.ui.mine.LoginActivity;
import com.yang.commonUtils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The version-1 screens as the tests reach them: activities by the intent the app builds, users made on the server. */
final class VersionC {
    /**
     * Counter for phone suffixes, seeded from nanoTime so separate runs start at different
     * numbers. Example: seed 1234567, then incrementAndGet gives 1234568, %08d makes it
     * "01234568", and the phone is "13701234568".
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 10_000_000));

    private VersionC() {
    }

    /**
     * Starts the server; the old screens' helpers (com.yang.commonUtils) then follow this test's application, whose
     * store is empty, instead of the first one they met in this JVM.
     */
    static void setUp() {
        TestSupport.startServer();
        // Clearing these static fields makes the helpers look up the current application again and
        // build a new preference instance on their next use.
        ReflectionHelpers.setStaticField(com.yang.commonUtils.Utils.class, "sApplication", null);
        ReflectionHelpers.setStaticField(SPUtils.class, "instance", null);
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Starts the server here as well, so a screen opened without setUp still finds its API for
        // the requests sent during setup().
        TestSupport.startServer();
        // setup() runs the activity through create, start, resume and making it visible, so views
        // and listeners exist on return.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    static void layout(View root) {
        // Both sizes are EXACTLY, so every view gets a fixed frame. The 4000 height lets many list
        // rows fit and bind in one pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The bound view of a list row (scrolled to and laid out). */
    static View row(RecyclerView list, int position) {
        // scrollToPosition only takes effect on the next layout, so the root is laid out before
        // the holder is looked up. Without that, the position may still be unbound.
        list.scrollToPosition(position);
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not bound");
        }
        return holder.itemView;
    }

    /** Waits for the app to start an activity of that class and returns its intent. */
    static Intent nextStarted(Class<? extends Activity> cls) {
        // A one-element array, because the lambda below cannot assign a local variable.
        Intent[] found = new Intent[1];
        TestSupport.idleUntil(() -> {
            // getNextStartedActivity removes each intent it returns. Intents for other classes are
            // therefore dropped while waiting, and a later call will not see them.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The latest toast, once the toasts posted so far are shown. */
    static String lastToast() {
        // Runs the main looper's pending tasks, so toasts that were posted but not yet shown are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        // String.valueOf turns the null returned when there is no toast into the text "null".
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Taps the view and lets what the tap posts run (the click debouncer re-enables itself by a post). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Registers a new account on the server (phone, code, password) and returns its phone. */
    static String newAccount(String password) {
        TestSupport.startServer();
        String phone = "137" + String.format(java.util.Locale.ROOT, "%08d", PHONES.incrementAndGet() % 100_000_000);
        // Asks the server for a phone code. The stub keeps it, and lastPhoneCode reads it back for
        // the registration below.
        post("register/v2/rvcode", "{\"mobile\":\"" + phone + "\"}");
        JsonObject answer = post("register/v2/mr", "{\"mobile\":\"" + phone + "\",\"password\":\"" + password
                + "\",\"vcode\":\"" + StubServer.lastPhoneCode(phone) + "\"}");
        // Any status other than the expected one fails at once and shows the whole answer, so a
        // failed registration never passes as a phone.
        if (!"YHZC_000".equals(answer.get("status").getAsString())) {
            throw new AssertionError(answer.toString());
        }
        return phone;
    }

    /** Logs a new account in through the old login screen, as the user does; returns its phone. */
    static String login() {
        // Every login makes a new account with the same password, so tests never share a user.
        String phone = newAccount("secret1");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.username, phone);
        type(login, R.id.password, "secret1");
        login.findViewById(R.id.login).performClick();
        // Waits until the app itself has written the login flag to its preferences, which is what
        // the screens later read.
        TestSupport.idleUntil(() -> SPUtils.getInstance().getBoolean("isLogin"));
        return phone;
    }

    /** Posts a JSON body to the app API of the server and returns its answer. */
    static JsonObject post(String path, String json) {
        // Goes to the loopback address on the server's API port, bypassing the app's own HTTP
        // stack.
        Request request = new Request.Builder().url("http://127.0.0.1:" + StubServer.API_PORT + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // try-with-resources closes the response and its body after the string is read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
