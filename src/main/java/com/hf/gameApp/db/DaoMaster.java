/*
 * Holds the database schema version and the four DAO classes, creates or drops their tables, and
 * builds sessions. createAllTables and dropAllTables call each DAO's static step in a fixed order,
 * and OpenHelper.onCreate uses createAllTables for a new database file. DevOpenHelper answers any
 * version change by dropping every table and creating them again, so stored rows are lost. Each
 * newSession call passes this master's db handle and its inherited daoConfigMap to a new
 * DaoSession.
 */
package com.hf.gameApp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.a.b_2;
import org.greenrobot.a.d.f;
import org.greenrobot.a.e.d;

public class DaoMaster extends b_2 {
    /** Metadata version of the database schema and DAO. */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.a.d.a_2 db, boolean ifNotExists) {
        // Adding a table needs a matching line here, in dropAllTables and in the constructor's
        // registerDaoClass list.
        DownloadRecordDao.createTable(db, ifNotExists);
        GlobalSearchHistoryDao.createTable(db, ifNotExists);
        PopNumBeanDao.createTable(db, ifNotExists);
        UploadInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.a.d.a_2 db, boolean ifExists) {
        DownloadRecordDao.dropTable(db, ifExists);
        GlobalSearchHistoryDao.dropTable(db, ifExists);
        PopNumBeanDao.dropTable(db, ifExists);
        UploadInfoDao.dropTable(db, ifExists);
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.a.d.a_2 db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS lets the drop pass over absent tables; onCreate then creates them without
            // IF NOT EXISTS, which works because every table was just dropped.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Uses DevOpenHelper, so a version change on this file drops and recreates all tables.
        org.greenrobot.a.d.a_2 db = new DevOpenHelper(context,name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android SQLiteDatabase in f and continues with the other constructor, so both
        // paths register the same four DAO classes.
        this(new f(db));
    }

    public DaoMaster(org.greenrobot.a.d.a_2 db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DownloadRecordDao.class);
        registerDaoClass(GlobalSearchHistoryDao.class);
        registerDaoClass(PopNumBeanDao.class);
        registerDaoClass(UploadInfoDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, d.Session, daoConfigMap);
    }

    public DaoSession newSession(d type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** A {@link org.greenrobot.a.d.b_2} for managing your own SQLiteOpenHelper. */
    public static abstract class OpenHelper extends org.greenrobot.a.d.b_2 {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.a.d.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

}
