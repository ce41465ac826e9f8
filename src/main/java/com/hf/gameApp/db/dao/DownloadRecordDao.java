/*
 * Static helpers over the session's DownloadRecordDao that use a package name as the lookup key
 * for download records. Together, save and update act as insert-or-merge: save inserts when no
 * record has that package name, and otherwise update copies only the given fields onto the first
 * match. Deletion and single lookups also act only on the first record returned for a package
 * name.
 */
package com.hf.gameApp.db.dao;

import android.text.TextUtils;

import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.utils.CommonUtils;

import java.util.List;

public class DownloadRecordDao {


    /**
     * The lookup uses pkgname, not a field of downloadRecord, so the caller must pass the record's
     * own package name for the merge to reach the right row.
     */
    public static void save(DownloadRecord downloadRecord,String pkgname,int gameId) {
        List<DownloadRecord> list = queryFormKey(pkgname);
        if (CommonUtils.isEmpty(list)) {
            BaseApplication.getDaoSession().getDownloadRecordDao().save(downloadRecord);
        } else {
            update(downloadRecord,pkgname);
        }

    }

    /**
     * 更新Record
     */
    public static void update(DownloadRecord d,String key) {
        List<DownloadRecord> list = queryFormKey(key);
        // Requires at least one stored record for key. With a null key, queryFormKey returns null
        // and this line throws.
        DownloadRecord downloadRecord = list.get(0);
        String appIcon = d.getAppIcon();
        String appName = d.getAppName();
        String appSize = d.getAppSize();
        int gameId = d.getGameId();
        String gameType = d.getGameType();
        int needWifiDownload = d.getNeedWifiDownload();
        int status = d.getStatus();
        String url = d.getUrl();

        // Null strings, an empty gameType and zero ints count as not given and keep the stored
        // value, so this merge never clears a field to null or resets a number to 0.
        if (appIcon!=null) {
            downloadRecord.setAppIcon(appIcon);
        }
        if (appName!=null) {
            downloadRecord.setAppName(appName);
        }
        if (appSize!=null) {
            downloadRecord.setAppSize(appSize);
        }
        if (gameId!=0) {
            downloadRecord.setGameId(gameId);
        }
        if (!TextUtils.isEmpty(gameType)) {
            downloadRecord.setGameType(gameType);
        }
        if (needWifiDownload!=0) {
            downloadRecord.setNeedWifiDownload(needWifiDownload);
        }
        if (status!=0) {
            // Status 4 is stored as 0, and status 0 leaves the old value. A stored 1 becomes 0
            // when d has 4, stays 1 when d has 0, and becomes 2 when d has 2.
            if (status==4) {
                downloadRecord.setStatus(0);
            }else {
                downloadRecord.setStatus(status);
            }
        }
        if (url!=null) {
            downloadRecord.setUrl(url);
        }
        BaseApplication.getDaoSession().getDownloadRecordDao().update(downloadRecord);
    }

    /**
     * 根据id删除DownloadRecord
     *
     * @param id
     */
    public static void delete(Long id) {
        BaseApplication.getDaoSession().getDownloadRecordDao().deleteByKey(id);
    }

    /**
     *根据pkgName查询List<DownloadRecord>
     * @param key
     * @return
     */
    public static List<DownloadRecord> queryFormKey(String key) {
        // A null key gives null rather than an empty list, so callers that index the result must
        // check it first.
        if (key == null) {
            return null;
        }
        return BaseApplication.getDaoSession().getDownloadRecordDao().queryBuilder().a(com.hf.gameApp.db.DownloadRecordDao.Properties.PkgName.a(key)).g();
    }


    public static void deleteFromKey(String key){
        List<DownloadRecord> list = queryFormKey(key);
        if (CommonUtils.isEmpty(list)) {
            return;
        }
        // Only the first match is removed; any further records with the same package name remain.
        delete(list.get(0).getId());
    }

    /**
     * 根据pkgName查询单个DownloadRecord
     *
     * @param pkgname
     * @return
     */
    public static DownloadRecord findByPackageName(String pkgName) {
        return queryFormKeyBySingle(pkgName);
    }

    public static DownloadRecord queryFormKeyBySingle(String pkgname) {
        List<DownloadRecord> list = queryFormKey(pkgname);
        if (CommonUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 查询全部
     *
     * @return
     */
    public static List<DownloadRecord> queryAll() {
        return BaseApplication.getDaoSession().getDownloadRecordDao().queryBuilder().g();
    }

    /**
     * 返回暂停原因为等待wifi的任务列表
     *
     * @return
     */
    public static List<DownloadRecord> queryFormPauseWaitWifiStatus() {
        return BaseApplication.getDaoSession().getDownloadRecordDao().queryBuilder()
                .a(com.hf.gameApp.db.DownloadRecordDao.Properties.NeedWifiDownload.a(1))
                .g();
    }

    /**
     * 获取正在下载的任务列表
     */
    public static List<DownloadRecord> queryFormDownloadingStatus() {
        return BaseApplication.getDaoSession().getDownloadRecordDao().queryBuilder()
                .a(com.hf.gameApp.db.DownloadRecordDao.Properties.Status.a(1))
                .g();
    }



}
