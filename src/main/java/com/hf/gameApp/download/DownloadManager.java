/*
 * Keeps one app-wide set of game downloads as two parallel lists, DownloadInfo entries and
 * OkDownload tasks, where index i in one list matches index i in the other and the entry's
 * save-path string serves as the key that callers pass as pkgName. addTask and queueDownloads
 * build tasks that write "<savePath>.apk" under an hfDownload folder. bindViews and showProgress
 * attach weakly held views to a list position. The start methods enqueue a task with a speed
 * listener whose callbacks fill those views and save sizes and statuses through DownloadRecordDao,
 * while the pause methods cancel it. A non-null task tag marks a running task: startTaskAt sets
 * it, and stopTaskAt and taskEnd clear it.
 */
package com.hf.gameApp.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.af;
import com.blankj.utilcode.util.ah;
import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.ba;
import com.blankj.utilcode.util.d;
import com.blankj.utilcode.util.x;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.constant.TokenApi;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.utils.DownloadProgressUtil;
import com.hf.gameApp.utils.LoadingDialog;
import com.hf.gameApp.utils.SecondToTimeUtil;
import com.hf.gameApp.widget.MixTextProgressBar;
import com.hf.gameApp.widget.MyMixTextProgressBar;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** 本地下载管理类 */
public class DownloadManager implements DownloadHelper {

  /**
   * Written only by downloadFile and verifyFile, which read it right after setting it within the
   * same loop step.
   */
  private File currentFile;
  /**
   * Recomputed on every addTask and queueDownloads call, so each new task uses the cache folder
   * current at that moment.
   */
  private File downloadDir;
  // 存放下载游戏的任务
  private List<DownloadTask> tasks = new ArrayList<>();
  // 存放下载游戏的信息
  private List<DownloadInfo> gameInfos = new ArrayList<>();

  // 存放下载游戏的大小
  private SparseArray<WeakReference<TextView>> sizeTextViews = new SparseArray<>();
  // 存放下载游戏的状态
  private SparseArray<WeakReference<TextView>> statusTextViews = new SparseArray<>();
  // 存放下载游戏进度条
  private SparseArray<WeakReference<ProgressBar>> progressBars = new SparseArray<>();
  // 存放下载游戏剩余时间
  private SparseArray<WeakReference<TextView>> leftTimeViews = new SparseArray<>();
  // 存放游戏操作状态
  private SparseArray<WeakReference<TextView>> actionTextViews = new SparseArray<>();

  /**
   * The "0" pattern prints whole percentages, so a computed progress of 37.6 becomes the label
   * "38".
   */
  private DecimalFormat percentFormat = new DecimalFormat("0");

  /**
   * Instances are only reachable through getInstance.
   */
  private DownloadManager() {}

  /**
   * The nested holder class is initialised only on the first getInstance call, and JVM class
   * initialisation creates the instance exactly once even across threads.
   */
  private static class Holder {
    /**
     * The singleton lives for the whole process, and it holds views only through WeakReference, so
     * bound views can still be collected.
     */
    @SuppressLint("StaticFieldLeak")
    static final DownloadManager instance = new DownloadManager();
  }

  public static DownloadManager getInstance() {
    return Holder.instance;
  }


  /**
   * Each task reports progress at most every 200 ms, and setPassIfAlreadyCompleted(true) lets a
   * file that is already complete end as COMPLETED without being fetched again.
   */
  @Override
  public void addTask(Context context, DownloadInfo gameInfo) {
    downloadDir = new File(getDownloadDirectory(context.getApplicationContext()), "hfDownload");
    if (gameInfos.size() == 0) {
      gameInfos.clear();
      tasks.clear();
      gameInfos.add(gameInfo);
      String fileName = gameInfo.getSavePath() + ".apk";
      DownloadTask downloadTask = new DownloadTask.Builder(gameInfo.getDownloadUrl(), downloadDir)
          .setFilename(fileName)
          .setMinIntervalMillisCallbackProcess(200)
          .setPassIfAlreadyCompleted(true)
          .build();
      tasks.add(downloadTask);
    } else {
      // An entry whose save path is already present is ignored even if its URL differs, so the
      // first task for that key stays in use.
      if (!containsPackage(gameInfos, gameInfo.getSavePath())) {
        gameInfos.add(gameInfo);
        String fileName = gameInfo.getSavePath() + ".apk";
        DownloadTask downloadTask = new DownloadTask.Builder(gameInfo.getDownloadUrl(), downloadDir)
            .setFilename(fileName)
            .setMinIntervalMillisCallbackProcess(200)
            .setPassIfAlreadyCompleted(true)
            .build();
        tasks.add(downloadTask);
      }
    }
  }

  /**
   * 批量添加下载任务
   */
  @Override
  public void queueDownloads(Context context, List<DownloadInfo> gameInfoList) {
    // An empty list resets both lists, and because the loop below then has nothing to add, the
    // manager is left with no entries.
    if (gameInfoList.size() == 0) {
      tasks.clear();
      gameInfos.clear();
    }
    downloadDir = new File(getDownloadDirectory(context.getApplicationContext()), "hfDownload");
    // In this branch entries are added without the duplicate check, so repeated save paths within
    // the first batch each get their own task and position.
    if (gameInfos.size() == 0) {
      gameInfos.addAll(gameInfoList);
      for (DownloadInfo gameInfo : gameInfos) {
        String fileName = gameInfo.getSavePath() + ".apk";
        DownloadTask downloadTask = new DownloadTask.Builder(gameInfo.getDownloadUrl(), downloadDir)
            .setFilename(fileName)
            .setMinIntervalMillisCallbackProcess(200)
            .setPassIfAlreadyCompleted(true)
            .build();
        tasks.add(downloadTask);
      }
    } else {
      // Each entry is checked against the growing gameInfos list, so a save path repeated inside a
      // later batch is added once.
      for (DownloadInfo gameInfo : gameInfoList) {
        if (!containsPackage(gameInfos, gameInfo.getSavePath())) {
          gameInfos.add(gameInfo);
          String fileName = gameInfo.getSavePath() + ".apk";
          DownloadTask downloadTask = new DownloadTask.Builder(gameInfo.getDownloadUrl(), downloadDir)
              .setFilename(fileName)
              .setMinIntervalMillisCallbackProcess(200)
              .setPassIfAlreadyCompleted(true)
              .build();
          tasks.add(downloadTask);
        }
      }
    }
  }

  /**
   * Does a linear scan, and TextUtils.equals treats two nulls as equal, so a null key matches an
   * entry whose save path is null.
   */
  private boolean containsPackage(List<DownloadInfo> gameInfos, String packageName) {
    for (DownloadInfo gameInfo : gameInfos) {
      if (TextUtils.equals(gameInfo.getSavePath(), packageName)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Binds the views at every position whose save path matches, and when nothing matches, no view
   * is stored.
   */
  @Override
  public void bindViews(@NonNull String packageName, @Nullable ProgressBar progressBar,
                        @Nullable TextView sizeTextView,
                        @Nullable TextView statusTextView, @Nullable TextView leftTimeTextView, @Nullable TextView downloadFinishedText) {
    for (int i = 0; i < gameInfos.size(); i++) {
      if (TextUtils.equals(gameInfos.get(i).getSavePath(), packageName)) {
        showProgress(i, progressBar, sizeTextView, statusTextView, leftTimeTextView, downloadFinishedText);
      }
    }
  }

  /**
   * 传递下载信息
   */
  @Override
  public void showProgress(int position, ProgressBar progressBar, TextView sizeTextView,
                           TextView statusTextView, TextView leftTimeTextView, TextView downloadFinishedText) {
    // Only non-null arguments replace a stored reference, so passing null for a view keeps the one
    // bound earlier at this position; position must be a valid task index or tasks.get throws.
    if (progressBar != null) {
      progressBars.put(position, new WeakReference<>(progressBar));
    }
    if (sizeTextView != null) {
      sizeTextViews.put(position, new WeakReference<>(sizeTextView));
    }
    if (statusTextView != null) {
      statusTextViews.put(position, new WeakReference<>(statusTextView));
    }
    if (leftTimeTextView != null) {
      leftTimeViews.put(position, new WeakReference<>(leftTimeTextView));
    }
    if (downloadFinishedText != null) {
      actionTextViews.put(position, new WeakReference<>(downloadFinishedText));
    }
    StatusUtil.Status status = StatusUtil.getStatus(tasks.get(position));
    // A finished task shows zero progress and the saved app size, and requireNonNull throws if no
    // DownloadRecord exists for the key yet (infoReady is where it is first saved).
    if (status == StatusUtil.Status.COMPLETED) {
      if (progressBar != null) {
        progressBar.setProgress(0);
      }
      if (statusTextView != null) {
        statusTextView.setText("已下载");
      }
      if (sizeTextView != null) { // 大小显示总大小
        DownloadRecord downloadRecord =
            DownloadRecordDao.queryFormKeyBySingle(gameInfos.get(position).getSavePath());
        sizeTextView.setText(Objects.requireNonNull(downloadRecord).getAppSize());
      }
    }
    // This also runs for COMPLETED, so when breakpoint info exists it overwrites the size text
    // with "done/total" in SI units; for example, 5242880 of 10485760 bytes shows "5.2 MB/10.5
    // MB".
    if (status != StatusUtil.Status.UNKNOWN) {
      BreakpointInfo info = StatusUtil.getCurrentInfo(tasks.get(position));
      if (info != null) {
        String progress =
            Util.humanReadableBytes(info.getTotalOffset(), true) + "/" + Util.humanReadableBytes(info.getTotalLength(), true);
        if (sizeTextView != null) { // 显示当前下载大小
          sizeTextView.setText(progress);
        }
        if (progressBar != null) {
          DownloadProgressUtil.calcProgressToView(progressBar, info.getTotalOffset(), info.getTotalLength());
        }
      }
    }
  }

  /**
   * 暂停所有下载任务
   */
  public void pauseAll() {
    // Pauses each task the database lists as downloading: it cancels the running task, relabels
    // its progress bar, and saves status 3, which marks a manual pause.
    List<DownloadRecord> downloadingList = DownloadRecordDao.queryFormDownloadingStatus();
    if (downloadingList != null) {
      int downloadingSize = downloadingList.size();
      for (int i = 0; i < downloadingSize; i++) {
        af.b("int i=0;i<downloadingSize;i++");
        DownloadRecord downloading = downloadingList.get(i);
        af.b("pause test downloading packageName:" + downloading.getPkgName());
        delete(downloading.getPkgName());
        // The last matching position wins; if none matches, position stays -1, SparseArray.get
        // returns null, and the label update is skipped.
        int position = -1;
        for (int j = 0; j < gameInfos.size(); j++) {
          if (TextUtils.equals(gameInfos.get(j).getSavePath(), downloading.getPkgName())) {
            position = j;
          }
        }
        if (progressBars.get(position) != null && progressBars.get(position).get() != null) {
          if (progressBars.get(position).get() instanceof MixTextProgressBar) {//暂停
            MixTextProgressBar myProgressBar = (MixTextProgressBar) progressBars.get(position).get();
            if (myProgressBar != null) {
              af.b("继续");
              myProgressBar.setText("继续");
            }
          }
        }
        // A new record with only the status set is passed to save together with the key, so fields
        // it does not set are left to DownloadRecordDao.
        DownloadRecord downloadRecord = new DownloadRecord();
        downloadRecord.setStatus(3); // 手动暂停
        DownloadRecordDao.save(downloadRecord, downloading.getPkgName(), 0);
      }
    }
  }

  /**
   * 开始/恢复所有下载任务
   */
  public void resumeAll() {
    // Both lists are read before anything is saved, so records switched to status 1 in the first
    // loop do not change which records the second loop visits.
    List<DownloadRecord> downloadingList = DownloadRecordDao.queryFormDownloadingStatus();
    List<DownloadRecord> pauseWaitWifiList = DownloadRecordDao.queryFormPauseWaitWifiStatus();
    if (downloadingList != null) {
      int downloadingSize = downloadingList.size();
      for (int i = 0; i < downloadingSize; i++) {
        DownloadRecord downloading = downloadingList.get(i);
        af.b("start test downloading packageName:" + downloading.getPkgName());
        DownloadRecord downloadRecord = new DownloadRecord();
        // Status 1 is stored before the task is enqueued; onTaskEnd later reads this value when
        // there is no WiFi and shows "等WiFi".
        downloadRecord.setStatus(1);
        downloadRecord.setNeedWifiDownload(2);
        DownloadRecordDao.save(downloadRecord, downloading.getPkgName(), 0);
        cancel2(downloading.getPkgName());
      }
    }
    if (pauseWaitWifiList != null) {
      int pauseWaitWifiSize = pauseWaitWifiList.size();
      for (int i = 0; i < pauseWaitWifiSize; i++) {
        DownloadRecord pauseWaitWifi = pauseWaitWifiList.get(i);
        af.b("start test pauseWaitWifi packageName:" + pauseWaitWifi.getPkgName());
        DownloadRecord downloadRecord = new DownloadRecord();
        downloadRecord.setStatus(1);
        downloadRecord.setNeedWifiDownload(2);
        DownloadRecordDao.save(downloadRecord, pauseWaitWifi.getPkgName(), 0);
        cancel2(pauseWaitWifi.getPkgName());
      }
    }
  }

  /**
   * 开始/恢复选中下载任务
   */
  @Override
  public void cancel2(String pkgName) {
    // Enqueues the task at every position whose save path matches, and startTaskAt skips any task
    // that is already running.
    for (int i = 0; i < gameInfos.size(); i++) {
      if (TextUtils.equals(gameInfos.get(i).getSavePath(), pkgName)) {
        startTaskAt(i);
      }
    }
  }

  /**
   * Delegates to cancel2, which enqueues the matching task.
   */
  public void start(String pkgName) {
    cancel2(pkgName);
  }

  /**
   * Delegates to delete, which cancels the matching running task.
   */
  public void pause(String pkgName) {
    delete(pkgName);
  }

  /**
   * Same effect as start.
   */
  public void startDownload(String pkgName) {
    cancel2(pkgName);
  }

  /**
   * Same effect as start.
   */
  public void startTask(String pkgName) {
    cancel2(pkgName);
  }

  /**
   * Same effect as start.
   */
  public void resume(String pkgName) {
    cancel2(pkgName);
  }

  /**
   * Same effect as pause.
   */
  public void pauseDownload(String pkgName) {
    delete(pkgName);
  }

  /**
   * Same effect as pause.
   */
  public void pauseTask(String pkgName) {
    delete(pkgName);
  }

  /**
   * Delegates to bindViews with the same arguments.
   */
  public void bindProgressBar(String pkgName, ProgressBar progressBar, TextView sizeTextView,
                              TextView statusTextView, TextView leftTimeTextView, TextView downloadFinishedText) {
    bindViews(pkgName, progressBar, sizeTextView, statusTextView, leftTimeTextView, downloadFinishedText);
  }

  /**
   * Delegates to bindViews with the same arguments.
   */
  public void bindProgress(String pkgName, ProgressBar progressBar, TextView sizeTextView,
                           TextView statusTextView, TextView leftTimeTextView, TextView downloadFinishedText) {
    bindViews(pkgName, progressBar, sizeTextView, statusTextView, leftTimeTextView, downloadFinishedText);
  }

  /**
   * Delegates to bindViews with the same arguments.
   */
  public void bindProgressView(String pkgName, ProgressBar progressBar, TextView sizeTextView,
                               TextView statusTextView, TextView leftTimeTextView, TextView downloadFinishedText) {
    bindViews(pkgName, progressBar, sizeTextView, statusTextView, leftTimeTextView, downloadFinishedText);
  }

  /**
   * Delegates to bindViews with the same arguments.
   */
  public void bindDownloadView(String pkgName, ProgressBar progressBar, TextView sizeTextView,
                               TextView statusTextView, TextView leftTimeTextView, TextView downloadFinishedText) {
    bindViews(pkgName, progressBar, sizeTextView, statusTextView, leftTimeTextView, downloadFinishedText);
  }

  /**
   * Runs pauseAll.
   */
  public void pauseAllDownloads() {
    pauseAll();
  }

  /**
   * Runs pauseAll.
   */
  public void stopAllTasks() {
    pauseAll();
  }

  /**
   * Runs pauseAll, so it pauses the tasks the database marks as downloading.
   */
  public void restoreAll() {
    pauseAll();
  }

  /**
   * Runs pauseAll as well.
   */
  public void refreshTasks() {
    pauseAll();
  }

  /**
   * Returns null when no entry has this save path.
   */
  public String getApkPath(String pkgName) {
    File file = getApkFile(pkgName);
    return file == null ? null : file.getPath();
  }

  /**
   * Returns the task's target file, or null if no entry matches.
   */
  public File getTask(String pkgName) {
    return getApkFile(pkgName);
  }

  /**
   * Same lookup as getTask.
   */
  public File getDownloadedApk(String pkgName) {
    return getApkFile(pkgName);
  }

  /**
   * Delegates to addTask.
   */
  public void prepare(Context context, DownloadInfo gameInfo) {
    addTask(context, gameInfo);
  }

  /**
   * Copies into a List<DownloadInfo> because queueDownloads may append to the caller's list when
   * the manager is empty.
   */
  public void bindTasks(Context context, List<? extends DownloadInfo> gameInfoList) {
    queueDownloads(context, new ArrayList<DownloadInfo>(gameInfoList));
  }

  /**
   * Deletes the file with a loading dialog and a 500 ms delayed callback.
   */
  public void deleteTask(Context context, String pkgName, DeleteCallback callback) {
    downloadFile(context, pkgName, callback);
  }

  /**
   * Deletes the file right away with no dialog.
   */
  public void removeTask(String pkgName, DeleteCallback callback) {
    verifyFile(pkgName, callback);
  }

  /**
   * Matches entries by download URL instead of save path, and starts every match.
   */
  public void download(Context context, String url, OnDownloadListener listener) {
    for (int i = 0; i < gameInfos.size(); i++) {
      if (TextUtils.equals(gameInfos.get(i).getDownloadUrl(), url)) {
        startTaskAt(i);
      }
    }
  }

  /**
   * A null tag means the task is idle. Setting it to the save path before enqueue makes a second
   * start call a no-op until taskEnd clears it, and each enqueue gets a new listener bound to this
   * position.
   */
  private void startTaskAt(int i) {
    boolean downTag = tasks.get(i).getTag() != null;
    if (!downTag) {
      tasks.get(i).setTag(gameInfos.get(i).getSavePath());
      tasks.get(i).enqueue(createListener(i));
      // This extra call runs only when the value stored under "loginFlag" equals 3.
      if (at.a().c("loginFlag") == 3) {
        TokenApi.getTokenFilePath(gameInfos.get(i).getProgress());
      }
    }
  }

  private DownloadListener createListener(final int position) {

    // The key is captured once, so records are saved under the save path the entry had when the
    // listener was built.
    final String pkgName = gameInfos.get(position).getSavePath();
    return new DownloadListener4WithSpeed() {

      // Both fields are filled in infoReady and read in progress; progress holds the
      // human-readable total size, not a percentage.
      private long totalLength;
      private String progress;

      @Override
      public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean
          fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        totalLength = info.getTotalLength();
        progress =
            Util.humanReadableBytes(totalLength, true);
        // Unlike the text in the progress callback, the offset here is raw bytes, for example
        // "1048576/10.5 MB".
        String result = info.getTotalOffset() + "/" + progress;
        if (sizeTextViews.get(position) != null && sizeTextViews.get(position).get() != null) {
          sizeTextViews.get(position).get().setText(result);
        }
        if (progressBars.get(position) != null && progressBars.get(position).get() != null) {
          DownloadProgressUtil.calcProgressToView(progressBars.get(position).get(),
              info.getTotalOffset(), totalLength);
        }
        // Saves the formatted total size (showProgress and onTaskEnd later read it), storing
        // getProgress as the game id and getId as the game type.
        DownloadRecord downloadRecord = new DownloadRecord();
        downloadRecord.setAppSize(progress);
        downloadRecord.setGameId(gameInfos.get(position).getProgress());
        downloadRecord.setGameType(gameInfos.get(position).getId());
        DownloadRecordDao.save(downloadRecord, pkgName, 0);
      }

      @Override
      public void connectStart(@NonNull DownloadTask task, int blockIndex,
                               @NonNull Map<String, List<String>> requestHeaderFields) {

      }

      @Override
      public void connectEnd(@NonNull DownloadTask task, int blockIndex, int
          responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

      }

      @Override
      public void progressBlock(@NonNull DownloadTask task, int blockIndex, long
          currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {

      }

      @Override
      public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull
          SpeedCalculator taskSpeed) {
        // Both sides are human-readable here, using the total that infoReady formatted.
        final String result = Util.humanReadableBytes(currentOffset, true) + "/" + progress;
        final String status = taskSpeed.speed();
        if (sizeTextViews.get(position) != null && sizeTextViews.get(position).get() != null) {
          sizeTextViews.get(position).get().setText(result);
        }
        if (statusTextViews.get(position) != null && statusTextViews.get(position).get() != null) {
          statusTextViews.get(position).get().setText(status);
        }
        if (progressBars.get(position) != null && progressBars.get(position).get() != null) {
          DownloadProgressUtil.calcProgressToView(progressBars.get(position).get(), currentOffset, totalLength);
          if (progressBars.get(position).get() instanceof MixTextProgressBar) {//下载中
            // For example, 5000000 of 10000000 bytes gives 50.0, shown as "50%". The division is
            // done in float, so a zero totalLength gives NaN or Infinity rather than an exception.
            float realProgress = (float) currentOffset / totalLength * 100;
            String decimalFormat = percentFormat.format(realProgress);
            if (progressBars.get(position).get() instanceof MyMixTextProgressBar) {
              ((MyMixTextProgressBar) progressBars.get(position).get()).setText(decimalFormat + "%");
              // At exactly 100 the bar is reset to 0, matching the zero progress that showProgress
              // uses for completed tasks.
              if (realProgress == 100) {
                ((MyMixTextProgressBar) progressBars.get(position).get()).setProgress(0);
              }
            } else if (progressBars.get(position).get() instanceof MixTextProgressBar) {
              ((MixTextProgressBar) progressBars.get(position).get())
                  .setText(decimalFormat + "% 点击暂停");
            }
          }
        }
        // The non-zero speed check keeps the division below from dividing by zero; for example,
        // 6000000 bytes left at 200000 bytes per second gives 30 seconds.
        if (leftTimeViews.get(position) != null && leftTimeViews.get(position).get() != null && taskSpeed.getBytesPerSecondAndFlush() != 0) {//剩余
          // 剩余字节数除以当前速度得到剩余秒数
          int leftTime = (int) ((totalLength - currentOffset) / taskSpeed.getBytesPerSecondAndFlush());
          String remaining = "剩余:";
          MessageFormat messageFormat = new MessageFormat(remaining + "{0}");
          leftTimeViews.get(position).get().setText(messageFormat.format(new Object[]{SecondToTimeUtil.secToTime(leftTime)}));
        }
      }

      @Override
      public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {
      }

      @Override
      public void taskStart(@NonNull DownloadTask task) {}

      @Override
      public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause,
                          @Nullable Exception
                              realCause,
                          @NonNull SpeedCalculator taskSpeed) {
        // The tag is cleared for every end cause (completed, canceled or error), so a later start
        // can enqueue the task again.
        tasks.get(position).setTag(null);
        onTaskEnd(position, cause);
      }
    };
  }

  @SuppressLint("SetTextI18n")
  private void onTaskEnd(int position, EndCause cause) {
    // The status label is set for every cause first, and the COMPLETED branch then overwrites it.
    String packageName = gameInfos.get(position).getSavePath();
    if (statusTextViews.get(position) != null && statusTextViews.get(position).get() != null) {
      // Without WiFi, the stored status decides the label; requireNonNull throws if no record
      // exists for this key.
      boolean connectWifi = ah.h();
      //若没有WiFi
      if (!connectWifi) {
        //查询
        DownloadRecord downloadRecord =
            DownloadRecordDao.queryFormKeyBySingle(packageName);
        int status = Objects.requireNonNull(downloadRecord).getStatus();
        //正在下载状态
        if (status == 1) {
          //修改状态
          statusTextViews.get(position).get().setText("等WiFi");
        } else {//暂停非WiFi下载
          statusTextViews.get(position).get().setText("已暂停");
        }
      } else {
        statusTextViews.get(position).get().setText("已暂停");
      }
    }
    // Saves status 2 and updates the views before handing the file to the executor, so the
    // interface shows "安装中" while the background work runs.
    if (cause == EndCause.COMPLETED) {
      DownloadRecord downloadRecord = new DownloadRecord();
      downloadRecord.setStatus(2);//下载成功
      DownloadRecordDao.save(downloadRecord, packageName, 0);
      //显示进度条"安装中"
      if (statusTextViews.get(position) != null && statusTextViews.get(position).get() != null) {
        statusTextViews.get(position).get().setText("安装中");
      }
      if (sizeTextViews.get(position) != null && sizeTextViews.get(position).get() != null) { // 大小显示总大小
        DownloadRecord record =
            DownloadRecordDao.queryFormKeyBySingle(packageName);
        String appSize = Objects.requireNonNull(record).getAppSize();
        sizeTextViews.get(position).get().setText(appSize);
      }
      if (leftTimeViews.get(position) != null && leftTimeViews.get(position).get() != null) {
        leftTimeViews.get(position).get().setText("");
      }
      if (actionTextViews.get(position) != null && actionTextViews.get(position).get() != null) {
        TextView downloadFinishedText = actionTextViews.get(position).get();
        downloadFinishedText.setText("安装中");
        downloadFinishedText.setTextColor(ContextCompat.getColor(BaseApplication.application,R.color.white));
        downloadFinishedText.setBackground(ContextCompat.getDrawable(BaseApplication.application,R.drawable.corner_blue_bg));
      }
      // 在后台线程中处理下载完成的安装包
      final File apkName = tasks.get(position).getFile();
      if (d.a()) {
        ba.b().execute(new Runnable() {
          @Override
          public void run() {
            d.b(apkName);
          }
        });
      } else {
        ba.b().execute(new Runnable() {
          @Override
          public void run() {
            d.a(apkName);
          }
        });
      }
    }
    // Only the mixed-text bars are relabelled: CANCELED shows "继续" or "继续下载", COMPLETED shows
    // "安装中", and any other cause leaves the text as it was.
    if (progressBars.get(position) != null && progressBars.get(position).get() != null) {
      if (progressBars.get(position).get() instanceof MixTextProgressBar) {
        switch (cause) {
          case CANCELED:
            String textTwo = "继续";
            if (progressBars.get(position).get() instanceof MyMixTextProgressBar) {
              ((MyMixTextProgressBar) progressBars.get(position).get()).setText(textTwo);
            } else {
              ((MixTextProgressBar) progressBars.get(position).get()).setText(textTwo + "下载");
            }
            break;
          case COMPLETED:
            String textThree = "安装中";
            if (progressBars.get(position).get() instanceof MyMixTextProgressBar) {
              ((MyMixTextProgressBar) progressBars.get(position).get()).setText(textThree);
            } else {
              ((MixTextProgressBar) progressBars.get(position).get()).setText(textThree);
            }
            if (statusTextViews.get(position) != null && statusTextViews.get(position).get() != null) {
              statusTextViews.get(position).get().setText(textThree);
            }
            break;
          default:
            break;
        }
      }
    }

  }

  /**
   * 暂停下载任务
   */
  @Override
  public void delete(String pkgName) {
    // Cancels every matching running task, and the listener's taskEnd then runs with CANCELED and
    // updates the labels.
    for (int i = 0; i < gameInfos.size(); i++) {
      if (TextUtils.equals(gameInfos.get(i).getSavePath(), pkgName)) {
        stopTaskAt(i);
      }
    }
  }

  /**
   * Clearing the tag before cancel marks the task idle at once, and an idle task is left
   * untouched.
   */
  private void stopTaskAt(int position) {
    boolean downTag = tasks.get(position).getTag() != null;
    if (downTag) {// 下载中
      tasks.get(position).setTag(null);
      tasks.get(position).cancel();
    }
  }

  /**
   * 删除对应的安装包
   */
  @Override
  public void downloadFile(Context context, String pkgName, DeleteCallback callback) {
    // new Handler() binds to the calling thread's Looper, so this must run on a Looper thread such
    // as the main thread; if no entry matches, the dialog is never dismissed and the callback is
    // never called.
    final Handler handler = new Handler();
    final LoadingDialog loadingDialog = new LoadingDialog();
    loadingDialog.showLoadingTip(context, "正在删除游戏安装包...", true, true);
    for (int i = 0; i < gameInfos.size(); i++) {
      if (TextUtils.equals(gameInfos.get(i).getSavePath(), pkgName)) {
        currentFile = tasks.get(i).getFile();
        // A running task is cancelled before its file is checked, so the download is stopped
        // before the file is touched.
        if (tasks.get(i).getTag() != null) {
          tasks.get(i).cancel();
        }
        // 是否存在文件
        if (currentFile.isFile() && currentFile.exists()) {
          // 删除文件
          final boolean success = x.i(currentFile);
          // The result is delivered 500 ms later on the handler's thread, and
          // removeCallbacksAndMessages(null) then clears anything left queued on this handler.
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              if (success) {
                callback.onSuccess();
              } else {
                callback.onFailure();
              }
              loadingDialog.cancelLoadingTip();
              handler.removeCallbacksAndMessages(null);
            }
          }, 500);
        } else {
          // A file that is already missing is reported as success.
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              loadingDialog.cancelLoadingTip();
              callback.onSuccess();
              handler.removeCallbacksAndMessages(null);
            }
          }, 500);
        }
      }
    }
  }

  /**
   * 删除对应的安装包（不显示加载提示）
   */
  public void verifyFile(String pkgName, DeleteCallback callback) {
    // Runs the callback synchronously on the caller's thread; no callback fires if nothing
    // matches, and it fires once per matching position.
    for (int i = 0; i < gameInfos.size(); i++) {
      if (TextUtils.equals(gameInfos.get(i).getSavePath(), pkgName)) {
        currentFile = tasks.get(i).getFile();
        if (tasks.get(i).getTag() != null) {
          tasks.get(i).cancel();
        }
        // 是否存在文件
        if (currentFile.isFile() && currentFile.exists()) {
          // 删除文件
          final boolean success = x.i(currentFile);
          if (success) {
            callback.onSuccess();
          } else {
            callback.onFailure();
          }
        } else {
          callback.onSuccess();
        }
      }
    }
  }

  /**
   * 获取安装包file文件
   */
  @Override
  public File getApkFile(String pkgName) {
    // Returns the first match, even when several entries share the save path.
    for (int i = 0; i < gameInfos.size(); i++) {
      if (TextUtils.equals(gameInfos.get(i).getSavePath(), pkgName)) {
        return tasks.get(i).getFile();
      }
    }
    return null;
  }

  /**
   * getExternalCacheDir returns null when shared storage is unavailable, so the internal cache
   * folder is used instead.
   */
  private File getDownloadDirectory(@NonNull Context context) {
    final File externalCacheDir = context.getExternalCacheDir();
    if (externalCacheDir == null) {
      return context.getCacheDir();
    } else {
      return externalCacheDir;
    }
  }

  /**
   * downloadFile and verifyFile call exactly one of these two methods for each matching position.
   */
  public interface DeleteCallback {

    void onSuccess();

    void onFailure();
  }

  /**
   * Adds no methods beyond DeleteCallback.
   */
  public interface DownloadCallback extends DeleteCallback {
  }

  /**
   * Adds no methods; download takes a listener of this type.
   */
  public interface OnDownloadListener extends DeleteCallback {
  }
}
