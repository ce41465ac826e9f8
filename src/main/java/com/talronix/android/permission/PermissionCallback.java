package com.talronix.android.permission;

public interface PermissionCallback {
    /**
     * Called when something granted
     *
     */

    void onGranted();

    /**
     * Called when something denied
     *
     * @param deniedPermissions denied permissions
     */
    void onDenied(String[] deniedPermissions);

    /**
     * Called when the user taps cancel, just before the dialog finishes.
     */
    void onRefused();

}
