/*
 * Maps DownloadRecord objects to rows of the DOWNLOAD_RECORD table and back. Each column keeps one
 * position throughout: the first argument of its Properties entry, its place in CREATE TABLE, its
 * bind index minus one and its cursor column minus offset all agree, so adding or moving a column
 * means changing every one of these places. Object fields that are null are left unbound and
 * stored as NULL, while the int fields status, needWifiDownload and gameId are always bound. A
 * record without an id gets one from AUTOINCREMENT on insert, and updateKeyAfterInsert copies it
 * back into the entity.
 */
package com.hf.gameApp.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.a.a_2;
import org.greenrobot.a.d.c_2;
import org.greenrobot.a.i_2;

/** 
 * DAO for table "DOWNLOAD_RECORD".
*/
public class DownloadRecordDao extends a_2<DownloadRecord, Long> {

    public static final String TABLENAME = "DOWNLOAD_RECORD";

    /**
     * Properties of entity DownloadRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Worked example: gameType has first argument 9, is the tenth column created, is bound at
         * index 10 and is read at cursor column offset + 9.
         */
        public final static i_2 Id = new i_2(0, Long.class, "id", true, "_id");
        public final static i_2 PkgName = new i_2(1, String.class, "pkgName", false, "PKG_NAME");
        public final static i_2 Url = new i_2(2, String.class, "url", false, "URL");
        public final static i_2 AppName = new i_2(3, String.class, "appName", false, "APP_NAME");
        public final static i_2 AppIcon = new i_2(4, String.class, "appIcon", false, "APP_ICON");
        public final static i_2 Status = new i_2(5, int.class, "status", false, "STATUS");   
        public final static i_2 AppSize = new i_2(6, String.class, "appSize", false, "APP_SIZE");
        public final static i_2 NeedWifiDownload = new i_2(7, int.class, "needWifiDownload", false, "NEED_WIFI_DOWNLOAD");
        public final static i_2 GameId = new i_2(8, int.class, "gameId", false, "GAME_ID");
        public final static i_2 GameType = new i_2(9, String.class, "gameType", false, "GAME_TYPE");    
    }


    public DownloadRecordDao(org.greenrobot.a.f.a_2 config) {
        super(config);
    }
    
    public DownloadRecordDao(org.greenrobot.a.f.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.a.d.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PKG_NAME is UNIQUE, so SQLite rejects a second record with the same non-null package
        // name, though several rows may hold NULL there. STATUS, NEED_WIFI_DOWNLOAD and GAME_ID
        // are NOT NULL, matching the int fields that are always bound.
        db.a("CREATE TABLE " + constraint + "\"DOWNLOAD_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PKG_NAME\" TEXT UNIQUE ," + // 1: pkgName
                "\"URL\" TEXT," + // 2: url
                "\"APP_NAME\" TEXT," + // 3: appName
                "\"APP_ICON\" TEXT," + // 4: appIcon
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"APP_SIZE\" TEXT," + // 6: appSize
                "\"NEED_WIFI_DOWNLOAD\" INTEGER NOT NULL ," + // 7: needWifiDownload
                "\"GAME_ID\" INTEGER NOT NULL ," + // 8: gameId
                "\"GAME_TYPE\" TEXT);"); // 9: gameType
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.a.d.a_2 db, boolean ifExists) {
        // With ifExists false the statement fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_RECORD\"";
        db.a(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(c_2 stmt, DownloadRecord entity) {
        // Fills the ten parameters in the same index order as the SQLiteStatement overload below;
        // the two must change together.
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        String pkgName = entity.getPkgName();
        if (pkgName != null) {
            stmt.a(2, pkgName);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.a(3, url);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.a(4, appName);
        }
 
        String appIcon = entity.getAppIcon();
        if (appIcon != null) {
            stmt.a(5, appIcon);
        }
        stmt.a(6, entity.getStatus());
 
        String appSize = entity.getAppSize();
        if (appSize != null) {
            stmt.a(7, appSize);
        }
        stmt.a(8, entity.getNeedWifiDownload());
        stmt.a(9, entity.getGameId());
 
        String gameType = entity.getGameType();
        if (gameType != null) {
            stmt.a(10, gameType);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadRecord entity) {
        // Clearing first matters because null fields are skipped: without it a reused statement
        // would keep the previous entity's value at that index instead of NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it is NULL and the INTEGER PRIMARY KEY
        // AUTOINCREMENT column chooses the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String pkgName = entity.getPkgName();
        if (pkgName != null) {
            stmt.bindString(2, pkgName);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(4, appName);
        }
 
        String appIcon = entity.getAppIcon();
        if (appIcon != null) {
            stmt.bindString(5, appIcon);
        }
        stmt.bindLong(6, entity.getStatus());
 
        String appSize = entity.getAppSize();
        if (appSize != null) {
            stmt.bindString(7, appSize);
        }
        stmt.bindLong(8, entity.getNeedWifiDownload());
        stmt.bindLong(9, entity.getGameId());
 
        String gameType = entity.getGameType();
        if (gameType != null) {
            stmt.bindString(10, gameType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the entity's first column in the cursor row, so with offset 3 the key comes
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DownloadRecord readEntity(Cursor cursor, int offset) {
        // The int columns are read with getInt and no null check, which relies on the NOT NULL
        // constraints in createTable; id and the text columns map SQL NULL to Java null.
        return new DownloadRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkgName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // appIcon
            cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appSize
            cursor.getInt(offset + 7), // needWifiDownload
            cursor.getInt(offset + 8), // gameId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // gameType
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloadRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPkgName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAppIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setAppSize(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNeedWifiDownload(cursor.getInt(offset + 7));
        entity.setGameId(cursor.getInt(offset + 8));
        entity.setGameType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DownloadRecord entity, long rowId) {
        // rowId is the row id SQLite assigned on insert; for this INTEGER PRIMARY KEY table it
        // equals _id, so storing it keeps the entity matched to its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DownloadRecord entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DownloadRecord entity) {
        // Unlike getKey, this dereferences entity, so it must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
