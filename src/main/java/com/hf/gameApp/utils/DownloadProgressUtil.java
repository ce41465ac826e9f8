/*
 * Maps offset/total onto the bar's max: 512 of 2048 bytes with max 100 sets the progress to 25.
 */
package com.hf.gameApp.utils;

import android.widget.ProgressBar;

/**
 * 把下载进度换算到进度条上
 */
public class DownloadProgressUtil {

    public static void calcProgressToView(ProgressBar progressBar, long offset, long total) {
        final float percent = (float) offset / total;
        progressBar.setProgress((int) (percent * progressBar.getMax()));
    }
}
