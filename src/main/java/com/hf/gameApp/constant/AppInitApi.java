/*
 * Runs on the caller's thread. initApp fills GlobalConfig step by step and then calls exactly one
 * callback method. localIp supplies the address by scanning the network interfaces.
 */
package com.hf.gameApp.constant;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.t;
import com.hf.gameApp.ui.SplashActivity;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Fills GlobalConfig once the permissions are granted, then reports to the splash.
 */
public class AppInitApi {

    public interface InitCallback {
        void onSuccess();

        void onError(Throwable th);
    }

    public static void initApp(SplashActivity activity, InitCallback callback) {
        // Any exception stops the remaining steps and goes to onError. Assignments already made
        // stay in place. onSuccess runs only after every step has finished.
        try {
            GlobalConfig.appVersion = AppUtils.l();
            GlobalConfig.versionCode = AppUtils.m();
            GlobalConfig.mac = t.f();
            GlobalConfig.MAC = GlobalConfig.mac;
            GlobalConfig.ip = localIp();
            // A missing sid preference gives empty text, so a fresh install starts with no session
            // or token.
            GlobalConfig.SESSION_ID = SPUtils.getInstance().getString("sid", "");
            GlobalConfig.token = GlobalConfig.SESSION_ID;
            // Only builds the path; the folder is not created here.
            File cropDir = new File(activity.getCacheDir(), "crop");
            GlobalConfig.LAST_MESSAGE = cropDir.getAbsolutePath();
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess();
    }

    /**
     * Returns the first non-loopback IPv4 address in interface order, skipping IPv6 ones. It
     * returns empty text when none exists. Errors from the interface query pass up to initApp and
     * end in onError.
     */
    private static String localIp() throws Exception {
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
        }
        return "";
    }
}
