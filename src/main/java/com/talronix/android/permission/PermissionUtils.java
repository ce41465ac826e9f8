package com.talronix.android.permission;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.PermissionChecker;

import java.lang.ref.WeakReference;

public class PermissionUtils {
    /**
     * Set from starting the dialog until its onDestroy. Meanwhile, further requests that need the
     * dialog are dropped with no callback.
     */
    static boolean requesting = false;


    /**
     * Request a set of permissions.
     *
     * @param context    The target context.
     * @param callback   A set of callbacks. Can be a new {@link PermissionCallback} object
     *              that does nothing.
     * @param grantResults        A list of requested permissions. If you only want one,
     *                   make a list with one item.
     */
    public static void requestPermissions(
            @NonNull WeakReference<Context> context,
            @NonNull PermissionCallback callback,
            @NonNull String... grantResults) {
        if (hasPermissions(context, grantResults)) {
            callback.onGranted();
        } else {
            if (!requesting) {
                // The referenced context must still be alive here, or get() returns null.
                Intent intent = new Intent(context.get(), PermissionDialogActivity.class);
                // NEW_TASK allows the start from a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("permissions", grantResults);
                // Set before the start so the dialog's first onResume can report to it.
                PermissionDialogActivity.setCallback(callback);
                context.get().startActivity(intent);
                requesting = true;
            }
        }
    }


    /**
     * Check if the calling context has a set of permissions.
     *
     * @param context     The calling context.
     * @param permissions One ore more permissions, such as {@link android.Manifest.permission#CAMERA}.
     * @return true if all permissions are already granted, false if at least one permission is not
     * yet granted.
     */
    static boolean hasPermissions(WeakReference<Context> context, String... permissions) {
        // An empty list returns true.
        for (String perm : permissions) {
            if (PermissionChecker.checkSelfPermission(context.get(), perm)
                    != PermissionChecker.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
