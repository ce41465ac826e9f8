/*
 * Holds what the download tests share. It sets the network type on Robolectric's
 * ConnectivityManager and opens MainActivity on a bottom tab. It finds fragments and child
 * fragments, waiting until they have views, and binds rows by position or by game id. It reads
 * labels and tab counts that the widgets draw, reads and writes DownloadRecords, fetches what the
 * server serves, registers installed packages and logs a user in on the server. Most helpers poll
 * through TestSupport.idleUntil, because the fragments, lists and downloads they wait on fill in
 * asynchronously.
 */
package com.hf.gameApp.downloads;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.bean.RankingAppointmentBean;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.ranking_list.RankingFragment.RankingDownFragment;
import com.hf.gameApp.ui.ranking_list.RankingListFragment;
import com.hf.gameApp.widget.CustomSlidingTabLayout;
import com.hf.gameApp.widget.MixTextProgressBar;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the download tests share: the network, the main tabs, rows, a login on the server and the files it serves. */
final class Screens {
    private Screens() {
    }

    static Application app() {
        // Robolectric's application, the context every helper below uses.
        return RuntimeEnvironment.getApplication();
    }

    static void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Always reports a connected network. Only the type changes: TYPE_WIFI when on,
        // TYPE_MOBILE otherwise, with subtype 0 and available set to true.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** MainActivity with the tab at this position of the bottom bar tapped. */
    static MainActivity mainAt(int tab) {
        // setup() takes the activity to the resumed and visible state. The tab is then tapped
        // through the bottom bar's RecyclerView row, the same way a user chooses it. Tests use 1
        // for Ranking and 3 for My Games.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(main.findViewById(R.id.rv_main_tab), tab).performClick();
        TestSupport.idleUntil(() -> true);
        return main;
    }

    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Waits twice: first for the fragment to be added, then for its view. After that the view
        // is given a size, so that lists inside it can bind rows.
        TestSupport.idleUntil(() -> find(main.getSupportFragmentManager().getFragments(), type) != null);
        T fragment = find(main.getSupportFragmentManager().getFragments(), type);
        TestSupport.idleUntil(() -> fragment.getView() != null);
        layout(fragment.getView());
        return fragment;
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // The parent is laid out again on every poll before its child fragments are searched. That
        // way a child page that appears only after layout is still found, together with its view.
        TestSupport.idleUntil(() -> {
            layout(parent.getView());
            T found = find(parent.getChildFragmentManager().getFragments(), type);
            return found != null && found.getView() != null;
        });
        return find(parent.getChildFragmentManager().getFragments(), type);
    }

    /**
     * Returns the first fragment of that type in the list's order, or null when there is none.
     */
    private static <T> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static void layout(View view) {
        // Uses exact specs of 1080 by 20000 pixels, so every view gets a definite size and the
        // tall height fits content far past one screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** The row, scrolled to and laid out in the window as the user sees it, so the window keeps the same binding. */
    static View row(RecyclerView list, int position) {
        // Fails with "row N" when no view holder is bound at that adapter position after scrolling
        // and laying out.
        list.scrollToPosition(position);
        TestSupport.idleUntil(() -> true);
        TestSupport.layoutScreen(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The download ranking of the Ranking tab, loaded. */
    static RecyclerView downloadRanking() {
        MainActivity main = Screens.mainAt(1);
        RankingListFragment ranking = Screens.fragment(main, RankingListFragment.class);
        RankingDownFragment page = Screens.child(ranking, RankingDownFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.appointment_list);
        // Waits for at least ten ranked games before the list is used.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() >= 10);
        // the neighbouring ranking pages bind rows of the same games, and the download manager reports to the rows
        // bound last: once they have loaded, the shown list binds its rows again, as when the user turns to it
        long end = System.currentTimeMillis() + 1500;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > end);
        list.getAdapter().notifyDataSetChanged();
        return list;
    }

    static View rowOf(RecyclerView list, int gameId) {
        // Searches the adapter's data for the game id, and uses that index in the data as the
        // adapter position to bind.
        java.util.List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((RankingAppointmentBean.DataBean) data.get(i)).getGameId() == gameId) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row of game " + gameId);
    }

    /** The label drawn on a progress button. */
    static String text(MixTextProgressBar bar) {
        // Reads the label from the bar's field named text by reflection, as it is drawn, not from
        // a TextView.
        return ReflectionHelpers.getField(bar, "text");
    }

    /** The count shown after a tab's title, or null when none shows. */
    static String tabCount(CustomSlidingTabLayout tabs, int position) {
        // The tab layout's first child holds one view per tab, and child 1 of each tab is its
        // count. Returns null when the count is INVISIBLE or GONE.
        ViewGroup tab = (ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(position);
        TextView count = (TextView) tab.getChildAt(1);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
    }

    static DownloadRecord record(String pkg) {
        // Looks up the stored DownloadRecord by package name. The tests read status,
        // needWifiDownload, gameId and appSize from it.
        return DownloadRecordDao.queryFormKeyBySingle(pkg);
    }

    /** A record as the rows store it: package, name, url and state. */
    static void storeRecord(String pkg, int gameId, String name, int status, int needWifi) {
        // For game 1001 the record gets the url <baseUrl>files/game-1001.apk, the icon
        // <baseUrl>img/icon-1001.png and game type "1", and it is saved under both the package and
        // the game id.
        DownloadRecord record = new DownloadRecord();
        record.setPkgName(pkg);
        record.setAppName(name);
        record.setUrl(apkUrl(gameId));
        record.setAppIcon(ApiUrls.baseUrl + "img/icon-" + gameId + ".png");
        record.setGameId(gameId);
        record.setGameType("1");
        record.setStatus(status);
        record.setNeedWifiDownload(needWifi);
        DownloadRecordDao.save(record, pkg, gameId);
    }

    static String apkUrl(int gameId) {
        // For example, 1001 gives ApiUrls.baseUrl + "files/game-1001.apk". The tests use the same
        // url to compare the downloaded file with the server's bytes.
        return ApiUrls.baseUrl + "files/game-" + gameId + ".apk";
    }

    /** The bytes the server replacement serves at that url. */
    static byte[] served(String url) throws Exception {
        // Fetches the url with a new OkHttpClient and reads the whole body into memory.
        // try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    /** Puts a launchable app of that package on the device, as the system installer would. */
    static void install(String pkg) {
        // Registers a PackageInfo and an activity named <package>.Main with a MAIN/LAUNCHER
        // filter. For org.stubgames.starfleet that is org.stubgames.starfleet.Main, which is the
        // activity an 打开 tap then starts.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** QQ login with a fresh openId on the server replacement, then the SP keys the login writes; returns the uid. */
    static int loginOnServer() throws Exception {
        // The openId is "dl" plus System.nanoTime(), so each call signs up a different user. sid
        // and uid are stored as strings and LOGIN_SUCCESS as true, and the uid is returned for
        // marking played games.
        JSONObject body = new JSONObject().put("openId", "dl" + System.nanoTime()).put("loginType", 2).put("nickname", "dl");
        Request request = new Request.Builder().url(ApiUrls.baseUrl + "mine/qql")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject answer = new JSONObject(response.body().string());
            SPUtils.getInstance().put("sid", answer.getString("sid"));
            SPUtils.getInstance().put("uid", String.valueOf(answer.get("uid")));
            SPUtils.getInstance().put(PrefKeys.LOGIN_SUCCESS, true);
            return answer.getInt("uid");
        }
    }
}
