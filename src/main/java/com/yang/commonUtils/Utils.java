/*
 * Finds the running Application by reflection and caches it. On that first lookup it registers
 * lifecycle callbacks that list activities created and not yet destroyed. They also keep a weak
 * reference to the activity most recently created or resumed. Other classes here reach the
 * application through getApplication, so its first call also starts the tracking. Activities
 * created before that call are never listed.
 */
package com.yang.commonUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds the application and the stack of its live activities. The application is found on first
 * use, which also starts tracking the activities created from then on.
 */
public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;

    /**
     * Package-private so other classes here can read it; each activity is held strongly until
     * onActivityDestroyed removes it.
     */
    static List<Activity> sActivityList = new LinkedList<>();

    /**
     * Weak, so holding the top activity does not stop it being garbage collected.
     */
    static WeakReference<Activity> sTopActivityWeakRef;

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sActivityList.add(activity);
            // A new activity becomes the top even before it is resumed.
            sTopActivityWeakRef = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            sTopActivityWeakRef = new WeakReference<>(activity);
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
            sActivityList.remove(activity);
            // Emptied only when the destroyed activity is the one held, so destroying a background
            // activity leaves the top in place.
            if (sTopActivityWeakRef != null && sTopActivityWeakRef.get() == activity) {
                sTopActivityWeakRef = null;
            }
        }
    };

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * synchronized, so concurrent first calls register the callbacks only once.
     */
    public static synchronized Application getApplication() {
        if (sApplication == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                // ActivityThread.currentApplication is not in the public SDK; it is a static
                // method, so it is invoked with a null receiver.
                sApplication = (Application) activityThread.getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application yet", e);
            }
            // A null result also throws and leaves the field null, so a later call tries the
            // lookup again.
            if (sApplication == null) {
                throw new IllegalStateException("no application yet");
            }
            sApplication.registerActivityLifecycleCallbacks(CALLBACKS);
        }
        return sApplication;
    }

    public static Context getContext() {
        return getApplication().getApplicationContext();
    }
}
