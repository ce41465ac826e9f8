package com.hf.gameApp.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.widget.MixTextProgressBar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Installs the downloaded package of a game and counts the install. The button reads "安装中"
 * until the system reports the package added; it then reads "打开" and the callback refreshes
 * the list. A missing package file only refreshes the list.
 */
public class InstalledAppUtils {

    private static final Map<String, BroadcastReceiver> sPendingReceivers = new HashMap<>();

    public static void installed(Context context, final MixTextProgressBar progressBar, final String packageName,
                                 int gameId, final CallBack callBack) {
        File apk = DownloadManager.getInstance().getApkFile(packageName);
        if (apk == null || !apk.exists()) {
            if (callBack != null) {
                callBack.refresh();
            }
            return;
        }
        CountUtils.getInstance().installCount(gameId);
        if (progressBar != null) {
            progressBar.setText("安装中");
        }
        final Context appContext = context.getApplicationContext();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        // Keyed by package and button, so a retry from the same button replaces its own earlier
        // receiver while other screens waiting on the same package keep theirs.
        final String key = packageName + "@" + System.identityHashCode(progressBar);
        BroadcastReceiver previous = sPendingReceivers.remove(key);
        if (previous != null) {
            appContext.unregisterReceiver(previous);
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getData() == null
                        || !TextUtils.equals(intent.getData().getSchemeSpecificPart(), packageName)) {
                    return;
                }
                if (sPendingReceivers.get(key) == this) {
                    sPendingReceivers.remove(key);
                }
                appContext.unregisterReceiver(this);
                if (progressBar != null) {
                    progressBar.setText("打开");
                }
                if (callBack != null) {
                    callBack.refresh();
                }
            }
        };
        sPendingReceivers.put(key, receiver);
        appContext.registerReceiver(receiver, filter);
        AppUtils.installApp(apk);
    }

    public interface CallBack {
        void refresh();
    }
}
