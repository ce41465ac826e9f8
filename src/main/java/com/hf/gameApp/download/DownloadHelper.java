package com.hf.gameApp.download;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.List;

// 下载管理接口
public interface DownloadHelper {

    // 获取APK文件
    File getApkFile(String url);

    // 批量添加下载任务
    void queueDownloads(Context context, List<DownloadInfo> infos);

    // 删除下载任务
    void delete(String id);

    // 下载文件
    void downloadFile(Context context, String pkgNameId, DownloadManager.DeleteCallback mCallback);

    // 取消下载
    void cancel2(String id);

    // 添加下载任务
    void addTask(Context context, DownloadInfo mInfo);

    // 绑定下载进度视图
    void bindViews(@NonNull String id, @Nullable ProgressBar progressBar,
                   @Nullable TextView downloadStatusTv,
                   @Nullable TextView downloadSpeedView,
                   @Nullable TextView downloadPercentView,
                   @Nullable TextView downloadSizeView);

    // 显示下载进度
    void showProgress(int progress, ProgressBar progressBar, TextView downloadStatusTv,
                      TextView downloadSpeedView, TextView downloadPercentView, TextView downloadSizeView);
}
