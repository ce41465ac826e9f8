/*
 * Maps GlobalSearchHistory objects to the three-column GLOBAL_SEARCH_HISTORY table and back. For
 * _id, SEARCHKEY and KEY, the first Properties argument, the CREATE TABLE order, the bind index
 * minus one and the cursor column minus offset all match, so a column change touches all of them.
 * Every field is an object, so each one is skipped when null and stored as NULL. No column carries
 * a UNIQUE or NOT NULL constraint, so a repeated search is stored as a separate row.
 */
package com.hf.gameApp.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.a.a_2;
import org.greenrobot.a.d.c_2;
import org.greenrobot.a.i_2;

/** 
 * DAO for table "GLOBAL_SEARCH_HISTORY".
*/
public class GlobalSearchHistoryDao extends a_2<GlobalSearchHistory, Long> {

    public static final String TABLENAME = "GLOBAL_SEARCH_HISTORY";

    /**
     * Properties of entity GlobalSearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static i_2 Id = new i_2(0, Long.class, "id", true, "_id");
        public final static i_2 Searchkey = new i_2(1, String.class, "searchkey", false, "SEARCHKEY");
        public final static i_2 Key = new i_2(2, String.class, "key", false, "KEY");
    }


    public GlobalSearchHistoryDao(org.greenrobot.a.f.a_2 config) {
        super(config);
    }
    
    public GlobalSearchHistoryDao(org.greenrobot.a.f.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.a.d.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.a("CREATE TABLE " + constraint + "\"GLOBAL_SEARCH_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SEARCHKEY\" TEXT," + // 1: searchkey
                "\"KEY\" TEXT);"); // 2: key
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.a.d.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GLOBAL_SEARCH_HISTORY\"";
        db.a(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(c_2 stmt, GlobalSearchHistory entity) {
        // Binds the same indexes as the SQLiteStatement overload; the two must stay in step.
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        String searchkey = entity.getSearchkey();
        if (searchkey != null) {
            stmt.a(2, searchkey);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.a(3, key);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GlobalSearchHistory entity) {
        // Example: an entity with id null, searchkey "abc" and key null binds only index 2 after
        // the clear, so the insert gets an AUTOINCREMENT id and a NULL KEY column.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String searchkey = entity.getSearchkey();
        if (searchkey != null) {
            stmt.bindString(2, searchkey);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first column at offset; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GlobalSearchHistory readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 2 in the constructor's order: id, searchkey, key.
        GlobalSearchHistory entity = new GlobalSearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // searchkey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // key
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GlobalSearchHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearchkey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GlobalSearchHistory entity, long rowId) {
        // Copies the row id SQLite assigned into id; for this INTEGER PRIMARY KEY table it is the
        // same value as _id, so the entity now carries its row's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GlobalSearchHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GlobalSearchHistory entity) {
        // Requires a non-null entity; an entity counts as keyed only after id is set, either by
        // the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
