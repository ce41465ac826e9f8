/*
 * Maps PopNumBean objects to the four-column POP_NUM_BEAN table and back. Positions 0 to 3 are
 * shared by Properties, CREATE TABLE, the bind index minus one and the cursor column minus offset.
 * Unlike the other tables, the columns carry the same camelCase names as the fields, and
 * Properties passes those names as column names. toNum and popNum are ints, always bound and
 * declared NOT NULL; id and lastUpdateTime are skipped when null.
 */
package com.hf.gameApp.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.a.a_2;
import org.greenrobot.a.d.c_2;
import org.greenrobot.a.i_2;

/** 
 * DAO for table "POP_NUM_BEAN".
*/
public class PopNumBeanDao extends a_2<PopNumBean, Long> {

    public static final String TABLENAME = "POP_NUM_BEAN";

    /**
     * Properties of entity PopNumBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static i_2 Id = new i_2(0, Long.class, "id", true, "_id");
        public final static i_2 ToNum = new i_2(1, int.class, "toNum", false, "toNum");
        public final static i_2 PopNum = new i_2(2, int.class, "popNum", false, "popNum");
        public final static i_2 LastUpdateTime = new i_2(3, String.class, "lastUpdateTime", false, "lastUpdateTime");
    }


    public PopNumBeanDao(org.greenrobot.a.f.a_2 config) {
        super(config);
    }
    
    public PopNumBeanDao(org.greenrobot.a.f.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.a.d.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is both PRIMARY KEY and UNIQUE. lastUpdateTime is UNIQUE, so SQLite rejects a second
        // bean with an equal non-null value but allows several NULLs.
        db.a("CREATE TABLE " + constraint + "\"POP_NUM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"toNum\" INTEGER NOT NULL ," + // 1: toNum
                "\"popNum\" INTEGER NOT NULL ," + // 2: popNum
                "\"lastUpdateTime\" TEXT UNIQUE );"); // 3: lastUpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.a.d.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POP_NUM_BEAN\"";
        db.a(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(c_2 stmt, PopNumBean entity) {
        // Must bind the same indexes as the SQLiteStatement overload below.
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        stmt.a(2, entity.getToNum());
        stmt.a(3, entity.getPopNum());
 
        String lastUpdateTime = entity.getLastUpdateTime();
        if (lastUpdateTime != null) {
            stmt.a(4, lastUpdateTime);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PopNumBean entity) {
        // Clearing first keeps a skipped null id or lastUpdateTime from reusing a value bound for
        // an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Example: new PopNumBean(null, 3, 5, null) binds 3 at index 2 and 5 at index 3 and
        // nothing else, so _id comes from AUTOINCREMENT and lastUpdateTime is NULL.
        stmt.bindLong(2, entity.getToNum());
        stmt.bindLong(3, entity.getPopNum());
 
        String lastUpdateTime = entity.getLastUpdateTime();
        if (lastUpdateTime != null) {
            stmt.bindString(4, lastUpdateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PopNumBean readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns read are 0 to 3 in constructor order; getInt without a null
        // check relies on the NOT NULL constraints.
        PopNumBean entity = new PopNumBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // toNum
            cursor.getInt(offset + 2), // popNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // lastUpdateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PopNumBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToNum(cursor.getInt(offset + 1));
        entity.setPopNum(cursor.getInt(offset + 2));
        entity.setLastUpdateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PopNumBean entity, long rowId) {
        // Writes the inserted row id, which equals _id for this INTEGER PRIMARY KEY table, back
        // into the bean and returns it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PopNumBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PopNumBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
