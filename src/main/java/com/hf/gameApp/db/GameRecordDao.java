/*
 * Adds no caching or checks: each call is one call on DownloadRecordDao, and the two finders are
 * the same query under two names.
 */
package com.hf.gameApp.db;

import com.hf.gameApp.db.dao.DownloadRecordDao;

/**
 * Download records by package name, as the older home adapters call them; the work is done by
 * db.dao.DownloadRecordDao.
 */
public class GameRecordDao {

    public static class DownloadDao {

        /**
         * Passes the package name unchanged to queryFormKeyBySingle and returns whatever it
         * returns.
         */
        public static DownloadRecord findByPackageName(String pkgName) {
            return DownloadRecordDao.queryFormKeyBySingle(pkgName);
        }

        public static DownloadRecord queryByPackageName(String pkgName) {
            return DownloadRecordDao.queryFormKeyBySingle(pkgName);
        }

        /**
         * Passes the record, package name and game id through unchanged.
         */
        public static void save(DownloadRecord record, String pkgName, int gameId) {
            DownloadRecordDao.save(record, pkgName, gameId);
        }

        /**
         * The record for pkgName must exist.
         */
        public static void updateRecord(DownloadRecord record, String pkgName, int gameId) {
            DownloadRecordDao.update(record, pkgName);
        }
    }
}
