/*
 * Sets up application-wide state once, in onCreate. It keeps the instance in a static field,
 * initializes the utility library that SPUtils needs, and opens the game database with a single
 * DaoSession that every caller shares.
 */
package com.hf.gameApp.base;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.db.DaoMaster;
import com.hf.gameApp.db.DaoSession;
import com.hf.gameApp.db.HFSQLiteOpenHelper;

public class BaseApplication extends Application {
    private static final String DB_NAME = "hf_game.db";

    public static BaseApplication application;
    /**
     * When true, downloads ask for a login first.
     */
    public static boolean isNeedLoginDownload = false;

    private static DaoSession daoSession;

    /**
     * Whether a download may start on its own: no login is needed for downloads, or the user is logged in.
     */
    public static boolean loginAllowsDownload() {
        // With isNeedLoginDownload false, this is true whatever the login state. Otherwise it
        // needs the stored LOGIN_SUCCESS flag, which reads false when the flag was never saved.
        return !isNeedLoginDownload || SPUtils.getInstance().getBoolean(PrefKeys.LOGIN_SUCCESS);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Utils.init(this);
        // HFSQLiteOpenHelper migrates on upgrade instead of dropping the tables.
        HFSQLiteOpenHelper helper = new HFSQLiteOpenHelper(this, DB_NAME, null);
        // getDaoSession returns null until this line has run.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
