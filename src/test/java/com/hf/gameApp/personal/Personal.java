/*
 * Shared helpers for the personal-screen tests: they create and log in users on the stub server,
 * post raw JSON to its API, build activities with Robolectric, read the intents the app started,
 * and find rows, texts and popups in views. Users are made through the QQ sign-in endpoint with an
 * openId unique to each call, so every call yields a fresh uid. started takes intents from the
 * application shadow in the order they were started, so an intent left unread would be taken for
 * the next click's.
 */
package com.hf.gameApp.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.personal_center.PersonalCenterActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The personal screens as the tests reach them, against the server replacement. */
final class Personal {
    private Personal() {
    }

    /** A new user on the server (QQ sign-in with a fresh openId); returns its uid. */
    static int newUser(String nickname) throws Exception {
        TestSupport.startServer();
        // System.nanoTime makes the openId differ on every call, so the server always makes a new
        // user; loginType is 2.
        JSONObject answer = post("mine/qql", new JSONObject().put("openId", "personal" + System.nanoTime())
                .put("loginType", 2).put("nickname", nickname));
        // Only the uid is used; the sid in the answer is ignored here.
        return answer.getInt("uid");
    }

    /** A new user logged in as the login screens leave it (SP uid, sid, nick_name, LOGIN_SUCCESS). */
    static int login(String nickname) throws Exception {
        TestSupport.startServer();
        JSONObject answer = post("mine/qql", new JSONObject().put("openId", "personal" + System.nanoTime())
                .put("loginType", 2).put("nickname", nickname));
        // uid is stored as a string, the same form the activities pass as their extra.
        SPUtils.getInstance().put("uid", String.valueOf(answer.getInt("uid")));
        SPUtils.getInstance().put("sid", answer.getString("sid"));
        SPUtils.getInstance().put("nick_name", nickname);
        // loginFlag 2 matches the loginType 2 used for the sign-in.
        SPUtils.getInstance().put("loginFlag", 2);
        SPUtils.getInstance().put(PrefKeys.LOGIN_SUCCESS, true);
        return answer.getInt("uid");
    }

    static void logout() {
        // Only uid and LOGIN_SUCCESS change; sid, nick_name and loginFlag keep their values.
        SPUtils.getInstance().put("uid", "");
        SPUtils.getInstance().put(PrefKeys.LOGIN_SUCCESS, false);
    }

    /** uid follows target, straight on the server. */
    static void follow(int uid, int target) throws Exception {
        // Status 1 makes uid follow target.
        post("mine/attention", new JSONObject().put("uId", uid).put("followId", target).put("status", 1));
    }

    /** The follow counters of a user as the server has them: fansTotal, followTotal, collectTotal. */
    static JSONObject counters(int uid) throws Exception {
        // The server takes the user as showUid and returns the counters in its data object.
        return post("mine/center/statistic", new JSONObject().put("showUid", uid)).getJSONObject("data");
    }

    static JSONObject post(String path, JSONObject body) throws Exception {
        Request request = new Request.Builder().url(ApiUrls.baseUrl + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        // A new OkHttpClient runs the call synchronously on the test thread; try-with-resources
        // closes the response, and a body that is not JSON throws a JSONException.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** A user's personal centre as the drawer and the user lists open it, once the profile has loaded. */
    static PersonalCenterActivity center(int uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class)
                .putExtra("uid", String.valueOf(uid));
        // setup takes the activity through create, start and resume.
        PersonalCenterActivity activity = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_username);
        // A non-empty username is the sign that the profile has loaded.
        TestSupport.idleUntil(() -> name.getText().length() > 0);
        return activity;
    }

    /** The tab host as the launcher reaches it (no update offered), with nothing started yet. */
    static MainActivity main() {
        TestSupport.startServer();
        // Latest version and versionCode are both 1, so the update check finds nothing to offer.
        StubServer.setLatestVersion(1, "1.0.0");
        GlobalConfig.versionCode = 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every intent started during setup, so that started afterwards sees only what the
        // test's clicks cause.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the host started on its own
        }
        return main;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity the app started last, or fails. */
    static Intent started() {
        // getNextStartedActivity removes the intent it returns, so each intent is read once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        return intent;
    }

    static String text(View root, int id) {
        // Throws a ClassCastException if the id is not a TextView, and a NullPointerException if
        // the root does not contain it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list of a fragment of the activity once it holds at least min rows. */
    static RecyclerView list(Fragment fragment, int id, int min) {
        RecyclerView list = fragment.getView().findViewById(id);
        // The adapter can be null until the fragment sets it, hence the null check before
        // counting.
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= min);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // The list is measured and laid out at 1080 by 8000 px so that holders are bound; a row
        // beyond that height has no holder, and reading its itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The showing popup of that class on the activity's window, or null. */
    static <T extends View> T popup(Activity activity, Class<T> type) {
        // Only views attached to this activity's decor view are found.
        return find(activity.getWindow().getDecorView(), type);
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search: the view itself is tested before its children.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            // Children are searched from last to first, so the later-added of two matching
            // siblings wins.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view of that class is in the tree.
        return null;
    }
}
