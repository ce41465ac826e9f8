package com.hf.gameApp.utils;

import android.support.v4.content.ContextCompat;

import com.hf.gameApp.base.BaseApplication;

/**
 * Resource values read through the application context.
 */
public class ResUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(BaseApplication.application, colorRes);
    }
}
