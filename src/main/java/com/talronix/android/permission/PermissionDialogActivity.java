/*
 * Runs a runtime permission request for the permissions named in its Intent and reports the
 * outcome to a static PermissionCallback. onResume drives the flow: it collects the still-denied
 * permissions and, on the first pass, asks the system for them. After the system dialog closes,
 * onResume runs again and either finishes with onGranted or reports onDenied.
 * onRequestPermissionsResult only toggles a tip offering Cancel or the app settings screen, and
 * returning from settings triggers another onResume that requests again.
 */
package com.talronix.android.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * des: 权限申请弹窗
 */
public class PermissionDialogActivity extends AppCompatActivity {

    /**
     * Matched in onRequestPermissionsResult; a result carrying any other code shows the tip.
     */
    private static final int REQUEST_CODE = 0x00000040;
    /**
     * PermissionUtils.requestPermissions writes the array under this same literal key.
     */
    private static final String EXTRA_PERMISSIONS = "permissions";

    /**
     * True when the next onResume should issue a system request; false while waiting to re-check
     * after one.
     */
    private boolean firstRequest = true;
    /**
     * Static, so the callback PermissionUtils sets before startActivity reaches the new instance;
     * onDestroy clears it.
     */
    private static PermissionCallback callback;

    private String[] permissions;
    String[] deniedPermissions;
    private RelativeLayout tipLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_permission_dialog);

        permissions = new String[1];
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        initViews();

    }

    public static void setCallback(PermissionCallback callBack) {
        PermissionDialogActivity.callback = callBack;
    }


    protected void initViews() {
        tipLayout = (RelativeLayout) findViewById(R.id.tip_layout);
        TextView cancelButton = (TextView) findViewById(R.id.btn_cancel);
        TextView tipContent = (TextView) findViewById(R.id.tip_content2);
        TextView sureButton = (TextView) findViewById(R.id.btn_sure);
        tipContent.setText("请点击：\"设置\"-\"权限\"-打开所需权限。");

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports onRefused, which is distinct from onDenied, and then closes.
                if (callback != null) {
                    callback.onRefused();
                }
                finish();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppSettings(PermissionDialogActivity.this);
            }
        });
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onResume() {
        super.onResume();

        // Two passes: the first counts denied permissions to size the array and the second fills
        // it, so three requested with one granted gives an array of two.
        int i = 0;
        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(this, permission) != PermissionChecker.PERMISSION_GRANTED)
                i++;
        }
        deniedPermissions = new String[i];
        i = 0;

        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(this, permission) != PermissionChecker.PERMISSION_GRANTED) {
                deniedPermissions[i] = permission;
                i++;
            }
        }
        if (firstRequest) {
            //第一次请求权限
            tipLayout.setVisibility(View.GONE);
            // An empty denied array passes hasPermissions, because its loop finds nothing to
            // reject, so an already granted set finishes at once without a system dialog.
            if (PermissionUtils.hasPermissions(new WeakReference<Context>(this), deniedPermissions)) {
                finish();
                if (callback != null) {
                    callback.onGranted();
                }
            } else {
                //没有权限，申请权限
                requestPermissions(deniedPermissions, REQUEST_CODE);
                // Cleared so that the onResume following the system dialog re-checks instead of
                // asking again.
                firstRequest = false;
            }

        } else {
            //第二次执行，即不在第一次请求权限
            //再次检查一遍是否授权，授权直接finish，未授权则回调拒绝
            if (PermissionUtils.hasPermissions(new WeakReference<Context>(this), deniedPermissions)) {
                finish();
                if (callback != null) {
                    callback.onGranted();
                }
            } else {
                // On denial the activity stays open with the tip, and the reset makes the next
                // resume, for example back from settings, request again.
                if (callback != null) {
                    callback.onDenied(deniedPermissions);
                }
                firstRequest = true;
            }
        }
    }


    /**
     * Open settings (for application) screen
     *
     * @param context Context
     */
    private void openAppSettings(@NonNull final Context context) {
        // Hidden first so the tip stays gone if the user returns from settings and the next
        // request succeeds.
        tipLayout.setVisibility(View.GONE);
        final Intent i = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI scopes the details screen to this app.
        i.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(i);
    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        // Success neither finishes nor reports here; the onResume that follows does both, once.
        if (requestCode == REQUEST_CODE && allGranted(grantResults) &&
                PermissionUtils.hasPermissions(new WeakReference<Context>(this), permissions)) {
            //权限申请成功
            tipLayout.setVisibility(View.GONE);
        } else {
            // Any denial, a different request code or an empty result shows the tip with Cancel
            // and Settings.
            tipLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Check that all given permissions have been granted by verifying that each entry in the
     * given array is of the value {@link PackageManager#PERMISSION_GRANTED}.
     */
    public static boolean allGranted(@NonNull int... grantResults) {
        // An empty array, which Android delivers when a request is interrupted, counts as not
        // granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the flag that PermissionUtils checks before starting this activity, so a later
        // request can start a new one.
        PermissionUtils.requesting = false;
        if (callback != null) {
            callback = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the user leaves only through the tip's buttons or by granting.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
