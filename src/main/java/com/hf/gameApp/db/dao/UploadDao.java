/*
 * Static wrappers over the session's UploadInfoDao: insert, read all, delete one by key and delete
 * all. Every call sits in a try/catch that only prints the stack trace, so failures are silent to
 * callers. queryAll returns null instead of a list when it fails, so callers must handle null as
 * well as an empty result.
 */
package com.hf.gameApp.db.dao;

import android.content.Context;

import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.db.UploadInfo;

import java.util.List;

/**
 * 上报数据存储接口
 */
public class UploadDao {

    /**
     * 插入上传数据
     *
     * @param uploadInfo
     */
    public static void insert(Context context, UploadInfo uploadInfo) {
        try {
            BaseApplication.getDaoSession().getUploadInfoDao().insert(uploadInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询所有上传数据
     *
     * @return
     */
    public static List<UploadInfo> queryAll(Context context) {
        try {
            return BaseApplication.getDaoSession().getUploadInfoDao()
                    .queryBuilder().c().c();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除上传数据
     *
     * @param id 上传数据的id
     */
    public static void deleteById(Context context, Long id) {
        try {
            BaseApplication.getDaoSession().getUploadInfoDao().deleteByKey(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除
     */
    public static void deleteAll(Context context) {
        try {
            BaseApplication.getDaoSession().getUploadInfoDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
