// Stand-in for blankj utilcode's Utils: holds the Application and the list of live activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public final class Utils {

    private static Application sApp;
    static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ACTIVITIES.remove(activity);
            ACTIVITIES.addLast(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ACTIVITIES.remove(activity);
            ACTIVITIES.addLast(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITIES.remove(activity);
        }
    };

    private Utils() {
    }

    public static synchronized void init(Application app) {
        if (app == null || app == sApp) {
            return;
        }
        if (sApp != null) {
            sApp.unregisterActivityLifecycleCallbacks(CALLBACKS);
            ACTIVITIES.clear();
        }
        sApp = app;
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    public static Application getApp() {
        // Follows the process's Application when it was not handed in (or was replaced, as between tests).
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            // Utilcode reflects only while it holds no Application, whereas every call here checks
            // and switches to a different current one.
            if (app != null && app != sApp) {
                init((Application) app);
            }
        } catch (Exception ignored) {
        }
        // Utilcode throws NullPointerException here instead.
        if (sApp == null) {
            throw new IllegalStateException("Utils.init(Application) was not called");
        }
        return sApp;
    }

    /** The activity on top of the live ones, or null. */
    static Activity topActivity() {
        for (int k = ACTIVITIES.size() - 1; k >= 0; k--) {
            Activity activity = ACTIVITIES.get(k);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
