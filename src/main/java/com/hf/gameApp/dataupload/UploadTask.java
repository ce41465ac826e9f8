/*
 * Consumes HfUploader's shared queue on one background thread, posts each record through ReqUtil,
 * and uses the result to decide whether to keep the record in the local database. start spawns a
 * thread that loops taking records until stop sets the flag; take waits while the queue is empty.
 * Successes and client failures remove rows that came from the database. Server failures store
 * records not yet stored, which leaves the periodic scan in HfUploader to queue them again.
 */
package com.hf.gameApp.dataupload;

import android.content.Context;
import android.util.Log;

import com.hf.gameApp.dataupload.net.ReqUtil;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.db.dao.UploadDao;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 上传任务
 */
public class UploadTask {

    private final static String TAG = "hf_report";

    private ExecutorService uploadThreadPool;

    private Context context;

    private boolean stopFlag = false;

    public UploadTask(Context context) {
        this.context = context;
        //根据CPU的个数创建线程池
        uploadThreadPool = Executors.
                newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    }

    /**
     * 查看当前上传任务是否处于存活状态
     *
     * @return true 存活  false  不存活
     */
    public boolean isAlive() {
        // Returns false once stop has been called or the pool is shut down or terminated;
        // HfUploader checks this before calling start.
        if (stopFlag) {
            return false;
        }
        if (uploadThreadPool == null) {
            return false;
        }
        if (uploadThreadPool.isShutdown()) {
            return false;
        }
        if (uploadThreadPool.isTerminated()) {
            return false;
        }
        return true;
    }

    /**
     * 开启上传任务
     */
    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Clears any earlier stop before the loop begins.
                stopFlag = false;
                doUpload();
                Log.e(TAG, "upload task exit.");
            }
        }).start();
    }

    /**
     * 开启上传动作
     */
    private void doUpload() {
        Log.d(TAG, " doUpload -> start upload task...");
        BlockingQueue<UploadInfo> uploadQueue = HfUploader.getUploadQueue();
        // The flag is only checked between records, so stop takes effect after the current take
        // returns; a loop waiting on an empty queue keeps waiting.
        while (!stopFlag) {
            try {
                //最主要的上传处理判断  take方法重队列头拿走数据，当队列无数据时阻塞等待
                final UploadInfo item = uploadQueue.take();
                Log.w(TAG, "doUpload -> take a uploadInfo from uploadQueue id:"
                        + item.getId() + "_" + item.getModuleId() + "_" + item.getSubModuleId() + "_"
                        + item.getOptCode());
                dealUploadInfo(item);
            } catch (Exception e) {
                Log.e(TAG, "doUpload error:" + e.getMessage());
            }
        }
        Log.e(TAG, "doUpload -> has been called stop method break!");
    }

    /**
     * 停止上传任务
     */
    public void stop() {
        stopFlag = true;
    }

    /**
     * 处理uploadInfo的上报结果
     */
    private void dealUploadInfo(UploadInfo info) {
        //网络请求上报
        ReqUtil.UploadResult resp = ReqUtil.post2Server(info);
        // post2Server blocks this thread until the reply arrives. Its code defaults to
        // FAIL_CLIENT, so any reply it cannot classify falls into the last branch and is not
        // stored.
        if (resp.code == ReqUtil.UploadResult.SUCCESS) {
            //如果上报成功了
            Log.v(TAG, "dealUploadInfo -> upload success ... id:" +
                    info.getId() + "_" + info.getModuleId() + "_" + info.getSubModuleId() + "_" + info.getOptCode());
            if(info.isFromDb()){
                UploadDao.deleteById(context, info.getId());
            }
        } else if (resp.code == ReqUtil.UploadResult.FAIL_SERVER) {
            //如果没有成功  并且 不是因为客户端逻辑错误导致的失败 则再存储数据
            Log.v(TAG, "dealUploadInfo -> upload failed, save...id:" +
                    info.getId() + "_" + info.getModuleId() + "_" + info.getSubModuleId() + "_" + info.getOptCode());
            // Rows already in the database are left in place for the next scan to queue again, so
            // they are not inserted twice.
            if(!info.isFromDb()){
                UploadDao.insert(context, info);
            }
        } else if (resp.code == ReqUtil.UploadResult.FAIL_CLIENT) {
            //如果没有成功  并且 是因为客户端逻辑错误 导致的失败 则不再存储数据
            Log.v(TAG, "dealUploadInfo -> upload failed, should not save..id:" +
                    info.getId() + "_" + info.getModuleId() + "_" + info.getSubModuleId() + "_" + info.getOptCode());
            if(info.isFromDb()){
                UploadDao.deleteById(context, info.getId());
            }
        }
    }
}
