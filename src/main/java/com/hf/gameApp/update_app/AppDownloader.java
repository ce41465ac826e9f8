/*
 * Downloads one update APK at a time and mirrors its state onto a progress bar and an install
 * button. Callers first call initTask to build the single DownloadTask, then bindViews to attach
 * the views and resume any download already recorded, and startDownload to enqueue it. The task's
 * tag doubles as an in-flight flag: startDownload sets it and the listener's taskEnd clears it.
 * Progress callbacks push byte offsets into the bound progress bar, and the end callback swaps the
 * bar for the install button.
 */
package com.hf.gameApp.update_app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.hf.gameApp.utils.DownloadProgressUtil;
import com.hf.gameApp.widget.HorizontalProgressbar;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton, so the task, version and bound views outlive any one dialog, and a
 * dialog shown again reuses the same download.
 */
public class AppDownloader {

    private String version;
    private DownloadTask downloadTask;
    private HorizontalProgressbar progressBar;
    private Button installButton;

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder{
        @SuppressLint("StaticFieldLeak")
        static final AppDownloader INSTANCE = new AppDownloader();
    }

    public static AppDownloader getInstance(){
        return SingletonHolder.INSTANCE;
    }

   /**
    * Only the first call builds the task, so later calls update the stored version used as the tag
    * but keep the first url and file name. The file goes to <download
    * dir>/appUpdate/<version>.apk; for example, version "v2" gives v2.apk.
    */
   public void initTask(Context context,String url,String version){
        this.version = version;
       if (downloadTask == null){
           File parentFile = new File(getDownloadDir(context),"appUpdate");
           String apkName = version+".apk";
           // Progress callbacks are throttled to at most one every 16 ms.
           downloadTask = new DownloadTask.Builder(url,parentFile)
                   .setFilename(apkName)
                   .setMinIntervalMillisCallbackProcess(16) // do't re-userCallback progress in high frequently
                   .setPassIfAlreadyCompleted(true) // do not re-download if already completed
                   .build();
       }
   }

   /**
    * If either view is null, nothing happens and any views bound earlier stay in place. initTask
    * must have run first, because the status lookup reads downloadTask.
    */
   public void bindViews(HorizontalProgressbar progressBar, Button installButton){
        if (progressBar == null || installButton == null){
            return;
        }
       this.progressBar = progressBar;
       this.installButton = installButton;
       StatusUtil.Status status = StatusUtil.getStatus(downloadTask);
       if (status == StatusUtil.Status.COMPLETED){
           progressBar.setProgress(progressBar.getMax());
           installButton.setVisibility(View.VISIBLE);
           installButton.setText("安装");
           progressBar.setVisibility(View.GONE);
       }
       // Any known status with stored breakpoint info means a download was started earlier. The
       // bar is restored to the saved offset and the download is enqueued again, which
       // startDownload skips while a run is still active.
       if (status != StatusUtil.Status.UNKNOWN){
           BreakpointInfo breakpointInfo = StatusUtil.getCurrentInfo(downloadTask);
           if (breakpointInfo != null){
               installButton.setVisibility(View.GONE);
               progressBar.setVisibility(View.VISIBLE);
               DownloadProgressUtil.calcProgressToView(progressBar,breakpointInfo.getTotalOffset(),breakpointInfo.getTotalLength());
               startDownload();
           }
       }
   }

   /**
    * The tag is non-null only between enqueue and taskEnd, so repeated taps never enqueue twice. A
    * fresh listener is created for each enqueue.
    */
   public void startDownload() {
        boolean isDown = downloadTask.getTag() != null;
        if (!isDown){
            downloadTask.setTag(version);
            downloadTask.enqueue(createListener());
        }
    }

    private DownloadListener createListener(){
        return new DownloadListener4WithSpeed() {
            // The total size is captured in infoReady because progress reports only the current
            // offset, and both are needed to scale the bar.
            private long totalLength;
            @Override
            public void taskStart(@NonNull DownloadTask task) {

            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                totalLength = info.getTotalLength();
                DownloadProgressUtil.calcProgressToView(progressBar,info.getTotalOffset(),totalLength);
            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
                DownloadProgressUtil.calcProgressToView( progressBar, currentOffset, totalLength);
            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                 // Clearing the tag lets a later startDownload enqueue again after a failed or
                 // cancelled run.
                 downloadTask.setTag(null);
                 // On completion the button is relabelled 安装 (install), and the finished file is
                 // passed to com.blankj.utilcode.util.d.a.
                 if (cause == EndCause.COMPLETED){
                     installButton.setVisibility(View.VISIBLE);
                     progressBar.setVisibility(View.GONE);
                     installButton.setText("安装");
                     com.blankj.utilcode.util.d.a(downloadTask.getFile());
                 } else {
                     installButton.setVisibility(View.VISIBLE);
                     progressBar.setVisibility(View.GONE);
                 }
            }
        };
    }


    /**
     * Prefers the external cache directory and falls back to the internal cache when
     * getExternalCacheDir returns null.
     */
    private File getDownloadDir(@NonNull final Context context) {
        final File externalFilesDir = context.getExternalCacheDir();
        if (externalFilesDir == null) {
            return context.getCacheDir();
        }
        return externalFilesDir;
    }

}
