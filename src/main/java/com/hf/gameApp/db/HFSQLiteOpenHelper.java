/*
 * Extends OpenHelper with an onUpgrade that does not drop all tables itself. It hands b_2.a the
 * database, a callback wrapping DaoMaster.createAllTables and dropAllTables, and the
 * GlobalSearchHistoryDao and DownloadRecordDao classes.
 */
package com.hf.gameApp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.a.a.a.b_2;

public class HFSQLiteOpenHelper extends DaoMaster.OpenHelper{

    public HFSQLiteOpenHelper(Context context, String name,
            SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(org.greenrobot.a.d.a_2 db, int oldVersion,
            int newVersion) {
        // Only the two listed DAO classes are passed; PopNumBeanDao and UploadInfoDao are not
        // named here.
        b_2.a(db,new b_2.a_2() {
            @Override
            public void onCreateAllTables(org.greenrobot.a.d.a_2 db,
                    boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(org.greenrobot.a.d.a_2 db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, GlobalSearchHistoryDao.class, DownloadRecordDao.class);
    }

}
