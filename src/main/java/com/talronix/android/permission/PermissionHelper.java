/*
 * Passes the weak context, the callback and the permission names straight on to
 * PermissionUtils.requestPermissions, which makes the actual request.
 */
package com.talronix.android.permission;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Asks for runtime permissions: granted ones are reported at once, the others through
 * PermissionDialogActivity.
 */
public class PermissionHelper {

    public static void request(WeakReference<Context> context, PermissionCallback callback, String... permissions) {
        PermissionUtils.requestPermissions(context, callback, permissions);
    }
}
