// Stand-in for blankj utilcode's ActivityUtils (real and obfuscated names): starts and finishes activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static List<Activity> getActivityList() {
        return new ArrayList<>(Utils.ACTIVITIES);
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }

    public static void startActivity(Intent intent) {
        Context context = context();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Class<?> clz) {
        startActivity(null, clz);
    }

    public static void startActivity(Bundle extras, Class<?> clz) {
        Intent intent = new Intent(context(), clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public static void startActivities(Intent[] intents) {
        Context context = context();
        if (!(context instanceof Activity) && intents.length > 0) {
            intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivities(intents);
    }

    /** The activity may be given as a Context (a fragment's host). */
    public static void startActivityForResult(Bundle extras, Context activity, Class<?> clz, int requestCode) {
        // The Context is cast to Activity, so a non-Activity Context throws ClassCastException.
        // The library's method takes an Activity parameter instead.
        Intent intent = new Intent(activity, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ((Activity) activity).startActivityForResult(intent, requestCode);
    }

    public static void a(Class<?> clz) {
        startActivity(clz);
    }

    public static void a(Bundle extras, Class<?> clz) {
        startActivity(extras, clz);
    }

    public static void a(Bundle extras, Context activity, Class<?> clz, int requestCode) {
        startActivityForResult(extras, activity, clz, requestCode);
    }

    private static Context context() {
        Context app = Utils.getApp();
        Activity top = Utils.topActivity();
        return top != null ? top : app;
    }
}
