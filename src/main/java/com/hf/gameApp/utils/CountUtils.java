/*
 * Sends one analytics event per game action through MobclickAgent, each tagged with game_id.
 * Installs also record the id in a private preferences set, which deleteAlreadyInstallAppCount
 * trims. Both paths get the application context from BaseApplication.application and do nothing
 * while it is null. The singleton holds no state; all persistence lives in the preferences file.
 */
package com.hf.gameApp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.hf.gameApp.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Counts opens, installs, downloads and H5 plays of a game as analytics events. The ids of games
 * installed through the app are also kept in AlreadyInstallAppCount until they are removed.
 */
public class CountUtils {

    private static final String PREFS_NAME = "AlreadyInstallAppCount";
    private static final String KEY_GAME_IDS = "game_ids";

    /**
     * volatile, together with the second null check under the lock, lets getInstance create
     * exactly one instance across threads.
     */
    private static volatile CountUtils instance;

    private CountUtils() {
    }

    public static CountUtils getInstance() {
        if (instance == null) {
            synchronized (CountUtils.class) {
                if (instance == null) {
                    instance = new CountUtils();
                }
            }
        }
        return instance;
    }

    public void openCount(int gameId) {
        onEvent("open_game", gameId);
    }

    public void installCount(int gameId) {
        onEvent("install_game", gameId);
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // The set returned by getStringSet must not be modified in place, so it is copied
            // before the id is added.
            Set<String> ids = new HashSet<>(prefs.getStringSet(KEY_GAME_IDS, new HashSet<String>()));
            ids.add(String.valueOf(gameId));
            // apply() writes asynchronously, and ids are stored as decimal strings, so game 42
            // becomes "42".
            prefs.edit().putStringSet(KEY_GAME_IDS, ids).apply();
        }
    }

    public void downloadCount(int gameId) {
        onEvent("download_game", gameId);
    }

    public void h5Count(int gameId) {
        onEvent("h5_game", gameId);
    }

    public void deleteAlreadyInstallAppCount(int gameId) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            Set<String> ids = new HashSet<>(prefs.getStringSet(KEY_GAME_IDS, new HashSet<String>()));
            // Writes only when the id was present, so removing an unknown id leaves the file
            // untouched.
            if (ids.remove(String.valueOf(gameId))) {
                prefs.edit().putStringSet(KEY_GAME_IDS, ids).apply();
            }
        }
    }

    private static Context context() {
        return BaseApplication.application == null ? null : BaseApplication.application.getApplicationContext();
    }

    private static SharedPreferences prefs() {
        Context context = context();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void onEvent(String eventId, int gameId) {
        Context context = context();
        if (context == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("game_id", String.valueOf(gameId));
        MobclickAgent.onEvent(context, eventId, map);
    }
}
