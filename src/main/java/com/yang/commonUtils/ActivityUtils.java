/*
 * Provides static helpers for Android activities: checking whether a component resolves, reading
 * icons and logos, and starting or finishing activities with a transition animation. Every start
 * overload fills in an Intent, optional extras and flags, then funnels into one of two private
 * core methods. Those core methods launch the activity, apply an animation through setAnimtion and
 * optionally finish the caller. The finish helpers walk the activity list held in Utils, which
 * this class treats as ordered with the newest entry last, and each of them ends in
 * finishActivity.
 */
package com.yang.commonUtils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

import java.util.List;

public final class ActivityUtils {

    /**
     * Class-wide default enter and exit animation ids, changed only through setGlobalAnims; 0
     * means no id has been set.
     */
    private static int enterAnim=0;
    private static  int exitAnim=0;

    /**
     * Throwing here, rather than only hiding the constructor, also stops reflection from creating
     * an instance.
     */
    private ActivityUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * Returns true only when all three lookups find a match: PackageManager.resolveActivity,
     * Intent.resolveActivity and a non-empty queryIntentActivities result. A failure in any one of
     * them gives false.
     */
    public static boolean isActivityExists(@NonNull final String packageName,
                                           @NonNull final String className) {
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        return !(Utils.getApplication().getPackageManager().resolveActivity(intent, 0) == null ||
                intent.resolveActivity(Utils.getApplication().getPackageManager()) == null ||
                Utils.getApplication().getPackageManager().queryIntentActivities(intent, 0).size()
                        == 0);
    }


    /**
     * Sends an ACTION_MAIN intent with CATEGORY_HOME, so the home screen comes to the front; the
     * caller's activities are not finished.
     */
    public static void startHomeActivity(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        activity.startActivity(intent);
    }

    /**
     * Returns the same list object that Utils holds, not a copy, so any change a caller makes to
     * it is seen everywhere.
     */
    public static List<Activity> getActivityList() {
        return Utils.sActivityList;
    }

    public static String getLauncherActivity() {
        return getLauncherActivity(Utils.getApplication().getPackageName());
    }


    /**
     * Queries every launcher entry and returns the class name of the first one whose package
     * equals packageName. If none matches, it returns a marker string rather than null; for
     * example, a missing package "com.a" gives "no com.a".
     */
    public static String getLauncherActivity(@NonNull final String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> info =
                Utils.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo aInfo : info) {
            if (aInfo.activityInfo.packageName.equals(packageName)) {
                return aInfo.activityInfo.name;
            }
        }
        return "no " + packageName;
    }


    /**
     * Prefers the weakly referenced top activity. If that reference is unset or already cleared,
     * it falls back to the last element of the activity list, and it returns null when that list
     * is empty.
     */
    public static Activity getTopActivity() {

        if (Utils.sTopActivityWeakRef != null) {
            Activity activity = Utils.sTopActivityWeakRef.get();
            if (activity != null) {
                return activity;
            }
        }

        Activity activity = null;
        List<Activity> sActivityList = Utils.sActivityList;
        int size = sActivityList.size();
        if (size > 0) {
            activity = sActivityList.get(size - 1);
        }


        return activity;
    }

    /**
     * Matches with equals, so only this exact instance counts, not another instance of the same
     * class.
     */
    public static boolean isActivityExistsInStack(@NonNull final Activity activity) {
        for (Activity stackActivity : Utils.sActivityList) {
            if (stackActivity.equals(activity)) return true;
        }
        return false;
    }



    /**
     * Uses getClass().equals, so only the exact class matches; an instance of a subclass of clazz
     * gives false.
     */
    public static boolean isActivityExistsInStack(@NonNull Class<?> clazz) {
        for (Activity stackActivity : Utils.sActivityList) {
            if (stackActivity.getClass().equals(clazz)) return true;
        }
        return false;
    }


    /**
     * Builds the ComponentName from the application context and clazz, then delegates to the
     * ComponentName overload below.
     */
    public static Drawable getActivityIcon(Class<?> clazz) {
        return getActivityIcon(new ComponentName(Utils.getApplication(), clazz));
    }


    /**
     * Returns null when the component cannot be found; the NameNotFoundException is printed and
     * not rethrown.
     */
    public static Drawable getActivityIcon(ComponentName componentName) {

        Drawable drawable = null;
        PackageManager pkgManager = Utils.getApplication().getPackageManager();
        try {
            drawable = pkgManager.getActivityIcon(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return drawable;
    }


    public static Drawable getActivityLogo(Class<?> clazz) {
        return getActivityLogo(new ComponentName(Utils.getApplication(), clazz));
    }

    /**
     * Works like getActivityIcon: on NameNotFoundException the trace is printed and null is
     * returned.
     */
    public static Drawable getActivityLogo(ComponentName componentName) {

        Drawable drawable = null;
        PackageManager pkgManager = Utils.getApplication().getPackageManager();
        try {
            drawable = pkgManager.getActivityLogo(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Wraps the two animation resource ids into an options Bundle through
     * ActivityOptionsCompat.makeCustomAnimation.
     */
    private static Bundle getOptionsBundle(Context context, int enterAnim, int exitAnim) {
        return ActivityOptionsCompat.makeCustomAnimation(context,
                enterAnim, exitAnim).toBundle();
    }


    /**
     * On Lollipop and later, each view is paired with its own transition name for a shared-element
     * transition. Earlier versions get a scene transition with no shared view.
     */
    private static Bundle getOptionsBundle(Activity activity, View[] views) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Pair[] pairs = new Pair[views.length];
            for (int i = 0; i < views.length; i++) {
                pairs[i] = Pair.create(views[i], views[i].getTransitionName());
            }
            return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs).toBundle();
        } else {
           return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, null, null).toBundle();
        }
    }




    /**
     * Replaces both class-wide ids for every later caller of this class.
     */
    public static void setGlobalAnims(int enterAnim, int exitAnim) {
        ActivityUtils.enterAnim = enterAnim;
        ActivityUtils.exitAnim = exitAnim;
    }





    /**
     * Passing 0 for both ids means setAnimtion applies the zoomin and zoomout defaults.
     */
    public static void startActivity(Activity activity, Class<?> clazz) {
        startActivity(activity, clazz, null, null, false,0,0);
    }


    public static void startActivity(Activity activity, Class<?> clazz,int enterAnim,int exitAnim) {
        startActivity(activity, clazz, null, null, false,enterAnim,exitAnim);
    }

    public static void startActivity(Activity activity, Class<?> clazz, Intent intent) {
        startActivity(activity, clazz, intent, null, false,0,0);
    }


    public static void startActivity(Activity activity, Class<?> clazz, Bundle bundle) {
        startActivity(activity, clazz, null, bundle, false,0,0);
    }

    public static void startActivity(Activity activity, Class<?> clazz, Intent intent, int enterAnim, int exitAnim) {
        startActivity(activity, clazz, intent, null, false,enterAnim,exitAnim);
    }

    public static void startActivity(Activity activity, Class<?> clazz, Bundle bundle, int enterAnim, int exitAnim) {
        startActivity(activity, clazz, null, bundle, false,enterAnim,exitAnim);
    }


    public static void startActivityAndFinish(Activity activity, Class<?> clazz) {
        startActivity(activity, clazz, null, null, true,0,0);
    }

    public static void startActivityAndFinish(Activity activity, Class<?> clazz, int enterAnim, int exitAnim) {
        startActivity(activity, clazz, null, null, true,enterAnim,exitAnim);
    }


    public static void startActivityAndFinish(Activity activity, Class<?> clazz, Intent intent) {
        startActivity(activity, clazz, intent, null, true,0,0);
    }

    public static void startActivityAndFinish(Activity activity, Class<?> clazz, Intent intent, int enterAnim, int exitAnim) {
        startActivity(activity, clazz, intent, null, true,enterAnim,exitAnim);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes Android finish any activities above an existing instance of
     * clazz in the task, instead of stacking a new copy on top. The caller is then finished too.
     */
    public static void startActivityToTopAndFinish(Activity activity, Class<?> clazz) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activity, clazz, intent, null, true,0,0);
    }

    public static void startActivityToTopAndFinish(Activity activity, Class<?> clazz, int enterAnim, int exitAnim) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activity, clazz, intent, null, true,enterAnim,exitAnim);
    }

    /**
     * setFlags replaces every flag already on the caller's intent; for example, a
     * FLAG_ACTIVITY_NEW_TASK set before the call is lost. The intent must be non-null here,
     * because setFlags runs before the core method's null check. The caller's Intent object is
     * modified in place.
     */
    public static void startActivityToTopAndFinish(Activity activity, Class<?> clazz, Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activity, clazz, intent, null, true,0,0);
    }

    public static void startActivityToTopAndFinish(Activity activity, Class<?> clazz, Intent intent, int enterAnim, int exitAnim) {
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activity, clazz, intent, null, true,enterAnim,exitAnim);
    }

    public static void startActivityToTopAndFinish(Activity activity, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activity, clazz, intent, bundle, true,0,0);
    }

    public static void startActivityToTopAndFinish(Activity activity, Class<?> clazz, Bundle bundle, int enterAnim, int exitAnim) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activity, clazz, intent, bundle, true,enterAnim,exitAnim);
    }

    /**
     * Every startActivityForResult overload passes false for finished, so the starting activity
     * stays alive to receive the result.
     */
    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode) {
        startActivityForResult(activity, clazz, requestCode, null, null, false,0,0);
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode,int enterAnim,
                                              int exitAnim) {
        startActivityForResult(activity, clazz, requestCode, null, null, false,enterAnim, exitAnim);
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode, Intent intent) {
        startActivityForResult(activity, clazz, requestCode, intent, null, false,0,0);
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode, Intent intent,
                                              int enterAnim, int exitAnim) {
        startActivityForResult(activity, clazz, requestCode, intent, null, false, enterAnim, exitAnim);
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, Bundle bundle, int requestCode) {
        startActivityForResult(activity, clazz, requestCode, null, bundle, false,0,0);
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, Bundle bundle, int requestCode,
                                              int enterAnim, int exitAnim) {
        startActivityForResult(activity, clazz, requestCode, null, bundle, false, enterAnim, exitAnim);
    }


    public static void startActivityAndFinish(Activity activity, Class<?> clazz, Bundle bundle) {
        startActivity(activity, clazz, null, bundle, true,0,0);
    }

    public static void startActivityAndFinish(Activity activity, Class<?> clazz, Bundle bundle,
                                              int enterAnim, int exitAnim) {
        startActivity(activity, clazz, null, bundle, true,enterAnim,exitAnim);
    }


    public static void startActivityToTop(Activity activity, Class<?> clazz) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activity, clazz, intent, null, false,0,0);
    }

    public static void startActivityToTop(Activity activity, Class<?> clazz,int enterAnim, int exitAnim) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activity, clazz, intent, null, false,enterAnim,exitAnim);
    }


    /**
     * Like the finishing variant above, this overwrites all existing flags on the caller's
     * non-null intent with CLEAR_TOP.
     */
    public static void startActivityToTop(Activity activity, Class<?> clazz, Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activity, clazz, intent, null, false,0,0);
    }

    public static void startActivityToTop(Activity activity, Class<?> clazz, Intent intent, int enterAnim, int exitAnim) {
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activity, clazz, intent, null, false,enterAnim,exitAnim);
    }

    public static void startActivityToTop(Activity activity, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activity, clazz, intent, bundle, false,0,0);
    }


    public static void startActivityToTop(Activity activity, Class<?> clazz, Bundle bundle,int enterAnim, int exitAnim) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activity, clazz, intent, bundle, false,enterAnim,exitAnim);
    }



    public static void finishActivity(Activity activity) {
        finishActivity(activity,0,0);

    }


    /**
     * finish comes first and overridePendingTransition second, so the animation applies to this
     * activity closing.
     */
    public static void finishActivity(Activity activity, int enterAnim, int exitAnim) {
        activity.finish();
        setAnimtion(activity, enterAnim, exitAnim);
    }

    public static void finishOtherActivities(@NonNull Class<?> clazz) {
        finishOtherActivities(clazz,false);
    }

    // Keeps the newest instance of clazz unless isFinishSelf is set
    public static void finishOtherActivities(@NonNull Class<?> clazz, boolean isFinishSelf) {
        // Walks the list from newest to oldest, so the first instance of clazz it meets is the
        // newest one. Every other activity is finished. If finishing removes entries from the
        // list, a downward walk leaves the lower indices still to visit unaffected.
        List<Activity> sActivityList = Utils.sActivityList;
        boolean foundSelf = false;
        for (int i = sActivityList.size() - 1; i >= 0; i--) {
            Activity activity = sActivityList.get(i);
            if (activity.getClass().equals(clazz)) {
                if(foundSelf || isFinishSelf){
                    finishActivity(activity,0,0);
                }else{
                    foundSelf = true;
                }
            } else {
                finishActivity(activity,0,0);
            }
        }
    }

    public static void finishOtherActivities(@NonNull Class<?> clazz,
                                             @AnimRes final int enterAnim,
                                             @AnimRes final int exitAnim) {
        // Same walk as the two-argument overload with isFinishSelf false: isFinishSelf here only
        // records that the newest clazz instance was already kept. Every other activity is
        // finished with the given animations.
        List<Activity> sActivityList = Utils.sActivityList;
        boolean isFinishSelf = false;
        for (int i = sActivityList.size() - 1; i >= 0; i--) {
            Activity activity = sActivityList.get(i);
            if (activity.getClass().equals(clazz)) {
                if(isFinishSelf){
                    finishActivity(activity,enterAnim,exitAnim);
                }else{
                    isFinishSelf = true;
                }
            } else {
                finishActivity(activity,enterAnim,exitAnim);
            }
        }
    }

    public static void finishAllActivities() {
        finishAllActivities(0,0);
    }

    public static void finishAllActivities(int enterAnim, int exitAnim) {
        List<Activity> sActivityList = Utils.sActivityList;
        // Iterates from the last index down to 0, so the newest activity is finished first.
        for (int i = sActivityList.size() - 1; i >= 0; i--) {
            finishActivity(sActivityList.get(i),enterAnim,exitAnim);
        }
    }

    public static void finishAllActivitiesExceptNewest() {
        List<Activity> sActivityList = Utils.sActivityList;
        // Starting at size minus 2 skips the last, newest entry. For example, with three entries
        // it finishes indices 1 and 0, and with zero or one entry the loop body never runs.
        for (int i = sActivityList.size() - 2; i >= 0; i--) {
            finishActivity(sActivityList.get(i),0,0);
        }
    }

    public static void finishAllActivitiesExceptNewest(int enterAnim, int exitAnim) {
        List<Activity> sActivityList = Utils.sActivityList;
        for (int i = sActivityList.size() - 2; i >= 0; i--) {
            finishActivity(sActivityList.get(i),enterAnim,exitAnim);
        }
    }

    /**
     * Mirrors the core startActivity method, but launches with startActivityForResult so the
     * requestCode comes back in the caller's onActivityResult.
     */
    private static void startActivityForResult(Activity activity, Class<?> clazz,int requestCode, Intent intent, Bundle bundle,
                                        boolean finished, int enterAnim, int exitAnim) {
        // A null intent is replaced with an empty one, so plain overloads can pass null.
        if (intent == null) {
            intent = new Intent();
        }

        // setClass overwrites any component already on the intent, so clazz always decides the
        // target.
        intent.setClass(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent,requestCode);
        setAnimtion(activity, enterAnim, exitAnim);
        if (finished) {
            activity.finish();
        }
    }

    private static void startActivity(Activity activity, Class<?> clazz, Intent intent, Bundle bundle,
                               boolean finished, int enterAnim, int exitAnim) {

        // A null intent is replaced with an empty one, so overloads without an Intent can pass
        // null.
        if (intent == null) {
            intent = new Intent();
        }

        // Bundle extras are merged into the intent after the target class is set. Keys that
        // already exist on a caller-supplied intent are overwritten by the bundle's values.
        intent.setClass(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        // The transition is overridden after startActivity so it applies to this launch, and
        // finish runs last so the caller closes only after the new activity was requested.
        setAnimtion(activity, enterAnim, exitAnim);
        if (finished) {
            activity.finish();
        }
    }

    // A zero animation id falls back to the library's zoom animations
    private static void setAnimtion(Activity activity, int enterAnim, int exitAnim) {
        // Each zero id is replaced on its own. For example, enterAnim set to some id with exitAnim
        // 0 gives that enter id paired with zoomout, and two nonzero ids are passed through
        // unchanged.
        if(enterAnim ==0&&exitAnim==0){
            activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }else if(enterAnim !=0&&exitAnim==0){
            activity.overridePendingTransition(enterAnim, R.anim.zoomout);
        }else if(enterAnim ==0&&exitAnim!=0){
            activity.overridePendingTransition(R.anim.zoomin, exitAnim);
        }else if(enterAnim !=0&&exitAnim!=0){
            activity.overridePendingTransition(enterAnim, exitAnim);
        }else {
            if(enterAnim ==0&&exitAnim==0&&ActivityUtils.exitAnim!=0&&ActivityUtils.enterAnim!=0){
                activity.overridePendingTransition(ActivityUtils.exitAnim, ActivityUtils.enterAnim);
            }
        }
    }
}
