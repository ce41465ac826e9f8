/*
 * Collects event records into one shared blocking queue, which an UploadTask drains. init must run
 * first: it builds the task, schedules a periodic job that reloads records stored in the local
 * database, and starts the task; before that, addUplaodInfo drops its input. Each record, whether
 * passed in by a caller or reloaded from the database, is filled with device, app, user and page
 * details by supplyOtherInfo before it is queued. Reloaded records are marked, so the task removes
 * their rows instead of storing them again.
 */
package com.hf.gameApp.dataupload;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.t;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.db.dao.UploadDao;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HfUploader {

    public static final String TAG = "hf_report";

    //定时查询本地数据的线程池
    private static ScheduledExecutorService queryThreadPool = Executors.newScheduledThreadPool(1);

    //资源上报的阻塞队列
    private static BlockingQueue<UploadInfo> uploadQueue = new LinkedBlockingDeque<>();

    /**
     * Set once init has built the task, so a second call cannot create a second task or a second
     * schedule.
     */
    private static boolean hasInited = false;

    private static UploadTask uploadTask;

    private static Context mContext;

    /**
     * 初始化上传对象
     */
    public static void init(Context context) {
        // The application context is kept so the static reference does not hold an activity. It is
        // assigned even on a repeated call.
        mContext = context.getApplicationContext();
        if (hasInited) {
            Log.e(TAG, "HfUploader has already initted!");
            return;
        }
        uploadTask = new UploadTask(mContext);
        // The first scan runs 20 seconds after this, and the consumer starts right after, so it is
        // already taking records before any reloaded ones arrive.
        collectionLocal();
        hasInited = true;
        startTask();
    }

    /**
     * 开启上传任务
     */
    private static void startTask() {
        if (uploadTask == null) {
            Log.e(TAG, "UploadTask is null!");
            return;
        }
        //查看任务是否正常存活
        if (!uploadTask.isAlive()) {
            Log.e(TAG, "UploadTask is not alive!");
            return;
        }
        uploadTask.start();
    }

    /**
     * 添加需要上传的信息 使用 put 方法，阻塞式队列，如果队列满则阻塞等待
     *
     * @param uploadInfo 上传数据实体类
     */
    public static void addUplaodInfo(UploadInfo uploadInfo) {
        if (!hasInited) {
            Log.e(TAG, "还未初始化");
            return;
        }
        if (uploadInfo == null) {
            return;
        }
        // supplyOtherInfo fills and returns the same object, so the caller's instance is changed
        // too.
        UploadInfo uploadInfo1 = supplyOtherInfo(uploadInfo);
        try {
            Log.i(TAG, "addUplaodInfo -> put a uploadInfo to uploadQueue " + uploadInfo1.toString());
            // If put is interrupted, the record is only logged and is not queued.
            uploadQueue.put(uploadInfo1);
        } catch (Exception e) {
            Log.e(TAG, "addUplaodInfo error ," + e.getMessage());
        }
    }

    /**
     * 获取需要上传信息的队列
     */
    public static BlockingQueue<UploadInfo> getUploadQueue() {
        return uploadQueue;
    }


    /**
     * 监听本地存储的上传信息是否需要上传
     */
    private static void collectionLocal() {
        queryThreadPool.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    // Without a network the whole scan is skipped and tried again on the next
                    // tick.
                    if (!NetworkUtils.b()) {
                        Log.e(TAG, "collectionLocal -> 当前无网络连接," +
                                "稍后会继续查询上报本地数据");
                        return;
                    }
                    //读取本地存储的信息
                    List<UploadInfo> dbSet = UploadDao.queryAll(mContext);
                    if (dbSet == null || dbSet.size() == 0) {
                        Log.w(TAG, "collectionLocal -> 本地无数据...");
                    } else {
                        // More than 1000 stored rows are discarded without being queued; for
                        // example, 1001 rows empty the table and none are sent.
                        if (dbSet.size() > 1000) {
                            //当前如果数据库存储数量超过1000则删除所有信息
                            UploadDao.deleteAll(mContext);
                            return;
                        }
                        for (UploadInfo uploadInfo : dbSet) {
                            UploadInfo uploadInfo1 = supplyOtherInfo(uploadInfo);
                            // Marks reloaded rows so that dealUploadInfo deletes them after a
                            // success or a client failure, and does not insert them again after a
                            // server failure.
                            uploadInfo1.setFromDb(true);
                            uploadQueue.put(uploadInfo1);
                            Log.d(TAG, "collectionLocal -> 添加一条本地数据到上报队列:"
                                    + uploadInfo1.toString());
                        }
                    }
                } catch (Exception e) {
                    // Catching here matters: an exception escaping run would cancel all later
                    // scheduled scans.
                    Log.e(TAG, String.valueOf(e.getMessage()));
                }
            }
        }, 20, 120, TimeUnit.SECONDS);
    }

    /**
     * 补充信息
     */
    private static UploadInfo supplyOtherInfo(UploadInfo uploadInfo) {
        try {
            // optTime is overwritten on each call, so a reloaded row carries the time it was
            // reloaded, not the time of the original event.
            uploadInfo.setOptTime(System.currentTimeMillis());
            uploadInfo.setImei(GlobalConfig.imei);
            uploadInfo.setAndroidId(t.e());
            uploadInfo.setMac(t.f());
            uploadInfo.setBrand(android.os.Build.BRAND);
            uploadInfo.setModel(android.os.Build.MODEL);
            uploadInfo.setAndroidLevel(android.os.Build.VERSION.SDK_INT);
            uploadInfo.setVersionCode(AppUtils.m());
            uploadInfo.setVersion(AppUtils.l());
            uploadInfo.setUid(at.a().b("uid"));
            uploadInfo.setPackageName(AppUtils.i());
            // parseInt throws on a non-numeric channel. The catch then leaves every later field
            // unset, and the record is still returned and queued.
            uploadInfo.setChannel(Integer.parseInt(GlobalConfig.channel));
            uploadInfo.setPlatformType("2");
            uploadInfo.setType("8");
            uploadInfo.setIp("");
            uploadInfo.setAppId("YOUR_APP_ID");
            uploadInfo.setAppToken(GlobalConfig.token);
            uploadInfo.setPrePageName(BaseActivity.preActivityName);
            uploadInfo.setNowPageName(BaseActivity.thisActivityName);
        } catch (Exception e) {
            Log.e(TAG, "supplyOtherInfo error " + e.getMessage());
            e.printStackTrace();
        }
        return uploadInfo;
    }

}
