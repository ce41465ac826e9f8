/*
 * Two-outcome result callback: granted or denied, with no permission list.
 */
package com.talronix.android.permission;

/**
 * des: 权限申请返回
 */
public interface PermissionResultCallback {

    void onGranted();

    void onDenied();
}
