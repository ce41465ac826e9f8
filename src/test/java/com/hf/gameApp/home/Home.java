package com.hf.gameApp.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.game.GameFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The Home tab as the tests reach it: MainActivity on its first tab, against the server replacement. */
final class Home {
    /** The version the server replacement reports as the latest, and the app's own (as AppInitApi reads it). */
    static final int VERSION = 1;

    private Home() {
    }

    /**
     * What a device has and Robolectric doesn't by itself: okdownload's content provider, which Android creates at
     * launch (Robolectric only on first use), and free storage for its downloads (StatFs answers 0 otherwise).
     */
    static void device() {
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.hf.gameApp.com.liulishuo.okdownload").release();
        ShadowStatFs.registerStats(new File("/"), 1 << 20, 1 << 20, 1 << 20);
    }

    /** Starts MainActivity (Home is its first tab) and waits for the first page of the feed. */
    static MainActivity start() {
        TestSupport.startServer();
        device();
        StubServer.setLatestVersion(VERSION, "1.0.0");
        GlobalConfig.versionCode = VERSION;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> feed(main).size() > 2);
        return main;
    }

    static GameFragment fragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameFragment) {
                return (GameFragment) f;
            }
        }
        throw new AssertionError("no Home tab");
    }

    static RecyclerView list(MainActivity main) {
        return fragment(main).getView().findViewById(com.hf.gameApp.R.id.rcv_game_content);
    }

    @SuppressWarnings("unchecked")
    static List<GameBean> feed(MainActivity main) {
        return ((BaseQuickAdapter<GameBean, ?>) list(main).getAdapter()).getData();
    }

    /** Position of the first feed row of that item type. */
    static int rowOfType(MainActivity main, int itemType) {
        List<GameBean> feed = feed(main);
        for (int i = 0; i < feed.size(); i++) {
            if (feed.get(i).getItemType() == itemType) {
                return i;
            }
        }
        throw new AssertionError("no row of type " + itemType);
    }

    /** Taps a view of a feed row (e.g. an entry of the menu row) and returns the intent the app started. */
    static Intent tap(MainActivity main, int itemType, int viewId) {
        Home.row(list(main), rowOfType(main, itemType)).findViewById(viewId).performClick();
        return started();
    }

    /** The bound view of a list row (scrolled to and laid out). */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not bound");
        }
        return holder.itemView;
    }

    /**
     * The labels a row shows once its holder, showing a game with labels, is bound again to that game without any,
     * as a recycled row is.
     */
    @SuppressWarnings("unchecked")
    static <T> int labelsAfterRebindWithoutLabels(RecyclerView list, int position) {
        View row = row(list, position);
        ViewGroup labels = row.findViewById(R.id.flex_box_label);
        if (labels.getChildCount() == 0) {
            throw new AssertionError("row " + position + " shows no labels");
        }
        BaseQuickAdapter<T, BaseViewHolder> adapter = (BaseQuickAdapter<T, BaseViewHolder>) list.getAdapter();
        T game = adapter.getData().get(position);
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(game).getAsJsonObject();
        json.add("gameLableNameList", new JsonArray());
        adapter.getData().set(position, (T) gson.fromJson(json, game.getClass()));
        adapter.onBindViewHolder((BaseViewHolder) list.getChildViewHolder(row), position);
        return labels.getChildCount();
    }

    /** A finger's tap at the centre of the view, through the window: the view or its clickable ancestor takes it. */
    static void tapOn(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The last activity the app started, or fails. */
    static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        return intent;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The first view of that class in the activity's window (popups are layers of the decor view). */
    static <T> T find(Activity activity, Class<T> cls) {
        return find(activity.getWindow().getDecorView(), cls);
    }

    static <T> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A new user on the server (QQ sign-in with a fresh openId), logged in as the login screen leaves it. */
    static int login() {
        TestSupport.startServer();
        JsonObject answer = post("mine/qql", "{\"openId\":\"home-" + UUID.randomUUID() + "\",\"loginType\":2}");
        int uid = answer.get("uid").getAsInt();
        SPUtils.getInstance().put("uid", String.valueOf(uid));
        SPUtils.getInstance().put("sid", answer.get("sid").getAsString());
        SPUtils.getInstance().put("loginFlag", 2);
        SPUtils.getInstance().put(PrefKeys.LOGIN_SUCCESS, true);
        return uid;
    }

    private static JsonObject post(String path, String json) {
        Request request = new Request.Builder().url("http://127.0.0.1:" + StubServer.API_PORT + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
