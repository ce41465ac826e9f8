/*
 * Helpers shared by the game detail tests, built on TestSupport, StubServer, the SPUtils
 * preferences and Robolectric. Users are created by posting a QQ-login body straight to the
 * server. Logging in writes the same sid, uid and LOGIN_SUCCESS preferences the login screens
 * write, so the page under test sees a logged-in user. The detail page is opened through
 * Robolectric and handed back only after its game name has loaded. Rows, tab fragments and popups
 * are then found by laying out lists or walking the view tree. The preferences and the server's
 * played marks persist between calls, which is why start() logs out.
 */
package com.hf.gameApp.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StubServer;

/** What the detail tests share: a user on the server replacement, the detail page as a game row opens it, rows and popups. */
final class Detail {
    /**
     * Only static helpers; no instances.
     */
    private Detail() {
    }

    /** The server replacement, logged out. */
    static void start() {
        TestSupport.startServer();
        // Logging out after the server starts means every test begins with an empty uid and
        // LOGIN_SUCCESS false unless it calls login itself.
        logout();
    }

    /** A fresh user made on the server (QQ login); returns its uid. */
    static int newUser() throws Exception {
        // The openId gets System.nanoTime appended so each call creates a new server user instead
        // of finding an existing one; the uid is read from the answer.
        JSONObject answer = post("mine/qql", new JSONObject().put("openId", "detail" + System.nanoTime()).put("loginType", 2).put("nickname", "detail"));
        return answer.getInt("uid");
    }

    /** Logs a fresh user in the way the login screens do (SP uid, sid, LOGIN_SUCCESS); played = games it has entered. */
    static int login(int... played) throws Exception {
        JSONObject answer = post("mine/qql", new JSONObject().put("openId", "detail" + System.nanoTime()).put("loginType", 2).put("nickname", "detail"));
        int uid = answer.getInt("uid");
        // The uid is stored as a String, so uid 42 is saved as "42", next to the sid the server
        // returned.
        SPUtils.getInstance().put("sid", answer.getString("sid"));
        SPUtils.getInstance().put("uid", String.valueOf(uid));
        SPUtils.getInstance().put(PrefKeys.LOGIN_SUCCESS, true);
        // Each game id passed is marked as played for this uid on StubServer; with no arguments
        // nothing is marked. The welfare test passes 1004 before claiming that game's gift.
        for (int gameId : played) {
            StubServer.markPlayed(uid, gameId);
        }
        return uid;
    }

    static void logout() {
        // The uid is overwritten with an empty string rather than removed, and the sid is left as
        // it was; only these two values mark the user as logged out.
        SPUtils.getInstance().put("uid", "");
        SPUtils.getInstance().put(PrefKeys.LOGIN_SUCCESS, false);
    }

    /** A review of another user, posted straight to the server; returns its id. */
    static int review(int uid, int gameId, int grade, String content) throws Exception {
        // The server's "data" field is taken as the new review's id.
        return post("comment/add", new JSONObject().put("uid", uid).put("gameId", gameId).put("grade", grade)
                .put("content", content).put("model", "Other")).getInt("data");
    }

    /**
     * A synchronous OkHttp POST of the JSON body to ApiUrls.baseUrl plus the path, with a new
     * client each call. The answer body is parsed as a JSONObject, so a non-JSON answer throws,
     * and the response is closed by the try block.
     */
    static JSONObject post(String path, JSONObject body) throws Exception {
        Request request = new Request.Builder().url(ApiUrls.baseUrl + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** The detail page as a game row starts it (game_id as a String, to_game_detail_page), once the detail has loaded. */
    static GameDetailActivity open(int gameId, int page) {
        Bundle bundle = new Bundle();
        // game_id goes in as a String and to_game_detail_page picks the starting tab; the tests
        // use 0 for detail, 2 for welfare and 3 for strategy.
        bundle.putString("game_id", String.valueOf(gameId));
        bundle.putInt("to_game_detail_page", page);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtras(bundle);
        // setup() takes the activity through create, start and resume, so its first requests are
        // already sent.
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_game_name);
        // A non-empty game name is the sign that the detail answer has arrived and been bound.
        TestSupport.idleUntil(() -> name.getText().length() > 0);
        return activity;
    }

    /** Runs the main looper for a while, so answers already on their way have arrived. */
    static void settle() {
        // The deadline is 400 ms of wall-clock time; idleUntil keeps the main looper running until
        // it has passed.
        long end = System.currentTimeMillis() + 400;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > end);
    }

    static View row(RecyclerView list, int position) {
        // The list is given an exact 1080 by 8000 size and laid out, so its view holders exist.
        // Without this step findViewHolderForAdapterPosition returns null and itemView throws; a
        // position lying below 8000 pixels would fail the same way.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the detail page's tab fragment of that class. */
    static View fragmentView(GameDetailActivity activity, Class<? extends Fragment> type) {
        // The first attached fragment of the class is used; its view may be null if it has not
        // been created.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Failing with an AssertionError names the missing fragment class in the test report.
        throw new AssertionError(type + " not shown");
    }

    /** The showing popup of that class on the activity's window, or null. */
    static <T extends View> T popup(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    /**
     * This is a depth-first search that returns the first view of the class it meets. Children are
     * visited from last to first, so views added later, which are drawn on top such as popups, are
     * found before the page content beneath them.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
