/*
 * Static forwards keyed by package name: every lookup, save and delete calls DownloadRecordDao
 * with the same arguments, so missing or duplicate package names behave exactly as they do there.
 */
package com.hf.gameApp.db.dao;

import com.hf.gameApp.db.DownloadRecord;

import java.util.List;

/**
 * Download records by package name, as the older screens call them; the work is done by
 * DownloadRecordDao.
 */
public class DownloadDao {

    /**
     * Makes the same call as queryByPackageName; both return the single record stored under
     * pkgName.
     */
    public static DownloadRecord findByPackage(String pkgName) {
        return DownloadRecordDao.queryFormKeyBySingle(pkgName);
    }

    public static DownloadRecord queryByPackageName(String pkgName) {
        return DownloadRecordDao.queryFormKeyBySingle(pkgName);
    }

    public static List<DownloadRecord> queryAll() {
        return DownloadRecordDao.queryAll();
    }

    /**
     * save, saveOrUpdate and saveRecord all make the identical DownloadRecordDao.save call with
     * the record, package name and game id.
     */
    public static void save(DownloadRecord record, String pkgName, int gameId) {
        DownloadRecordDao.save(record, pkgName, gameId);
    }

    public static void saveOrUpdate(DownloadRecord record, String pkgName, int gameId) {
        DownloadRecordDao.save(record, pkgName, gameId);
    }

    public static void saveRecord(DownloadRecord record, String pkgName, int gameId) {
        DownloadRecordDao.save(record, pkgName, gameId);
    }

    public static void deleteByKey(String pkgName) {
        DownloadRecordDao.deleteFromKey(pkgName);
    }
}
