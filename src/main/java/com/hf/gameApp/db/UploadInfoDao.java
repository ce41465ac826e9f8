/*
 * Maps UploadInfo objects to rows of the UPLOAD_INFO SQLite table, which has twenty columns. The
 * static createTable and dropTable build the table's SQL text. bindValues copies an entity's
 * fields into statement parameters in column order, and readKey and readEntity rebuild the key or
 * the whole entity from a cursor at a given offset. Properties, createTable, bindValues and
 * readEntity all rely on one column order, so any column change has to be made in all four places.
 * After an insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.hf.gameApp.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.a.a_2;
import org.greenrobot.a.d.c_2;
import org.greenrobot.a.i_2;

/**
 * DAO for table "UPLOAD_INFO".
*/
public class UploadInfoDao extends a_2<UploadInfo, Long> {

    /**
     * Must equal the quoted table name written into the SQL of createTable and dropTable, which
     * repeat it literally instead of using this constant.
     */
    public static final String TABLENAME = "UPLOAD_INFO";

    /**
     * Properties of entity UploadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * The first argument of each entry is the column's zero-based position, the same index
         * readEntity adds to the cursor offset and one less than the parameter index bindValues
         * uses. The last argument is the SQL column name from createTable. Only Id has true in the
         * fourth slot, and it maps to "_id", the primary key.
         */
        public final static i_2 Id = new i_2(0, Long.class, "id", true, "_id");
        public final static i_2 ModuleId = new i_2(1, int.class, "moduleId", false, "MODULE_ID");
        public final static i_2 ModuleName = new i_2(2, String.class, "moduleName", false, "MODULE_NAME");
        public final static i_2 SubModuleId = new i_2(3, int.class, "subModuleId", false, "SUB_MODULE_ID");
        public final static i_2 SubModuleName = new i_2(4, String.class, "subModuleName", false, "SUB_MODULE_NAME");
        public final static i_2 OptCode = new i_2(5, int.class, "optCode", false, "OPT_CODE");
        public final static i_2 PrePageName = new i_2(6, String.class, "prePageName", false, "PRE_PAGE_NAME");
        public final static i_2 NowPageName = new i_2(7, String.class, "nowPageName", false, "NOW_PAGE_NAME");
        /**
         * OptTime is the only long field. ModuleId, SubModuleId and OptCode are int, which matches
         * getLong versus getInt in readEntity.
         */
        public final static i_2 OptTime = new i_2(8, long.class, "optTime", false, "OPT_TIME");
        public final static i_2 Uid = new i_2(9, String.class, "uid", false, "UID");
        public final static i_2 Extend1 = new i_2(10, String.class, "extend1", false, "EXTEND1");
        public final static i_2 Extend2 = new i_2(11, String.class, "extend2", false, "EXTEND2");
        public final static i_2 Extend3 = new i_2(12, String.class, "extend3", false, "EXTEND3");
        public final static i_2 Extend4 = new i_2(13, String.class, "extend4", false, "EXTEND4");
        public final static i_2 Extend5 = new i_2(14, String.class, "extend5", false, "EXTEND5");
        public final static i_2 Extend6 = new i_2(15, String.class, "extend6", false, "EXTEND6");
        public final static i_2 Extend7 = new i_2(16, String.class, "extend7", false, "EXTEND7");
        public final static i_2 Extend8 = new i_2(17, String.class, "extend8", false, "EXTEND8");
        public final static i_2 Extend9 = new i_2(18, String.class, "extend9", false, "EXTEND9");
        public final static i_2 Extend10 = new i_2(19, String.class, "extend10", false, "EXTEND10");
    }


    public UploadInfoDao(org.greenrobot.a.f.a_2 config) {
        super(config);
    }
    
    public UploadInfoDao(org.greenrobot.a.f.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.a.d.a_2 db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the quoted name. The result is CREATE
        // TABLE IF NOT EXISTS "UPLOAD_INFO" when ifNotExists is true, and CREATE TABLE
        // "UPLOAD_INFO" otherwise.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns the key when the insert
        // leaves it NULL. The four numeric fields are NOT NULL, while every TEXT column accepts
        // NULL, which is why bindValues and readEntity null-check only the strings and the id.
        db.a("CREATE TABLE " + constraint + "\"UPLOAD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MODULE_ID\" INTEGER NOT NULL ," + // 1: moduleId
                "\"MODULE_NAME\" TEXT," + // 2: moduleName
                "\"SUB_MODULE_ID\" INTEGER NOT NULL ," + // 3: subModuleId
                "\"SUB_MODULE_NAME\" TEXT," + // 4: subModuleName
                "\"OPT_CODE\" INTEGER NOT NULL ," + // 5: optCode
                "\"PRE_PAGE_NAME\" TEXT," + // 6: prePageName
                "\"NOW_PAGE_NAME\" TEXT," + // 7: nowPageName
                "\"OPT_TIME\" INTEGER NOT NULL ," + // 8: optTime
                "\"UID\" TEXT," + // 9: uid
                "\"EXTEND1\" TEXT," + // 10: extend1
                "\"EXTEND2\" TEXT," + // 11: extend2
                "\"EXTEND3\" TEXT," + // 12: extend3
                "\"EXTEND4\" TEXT," + // 13: extend4
                "\"EXTEND5\" TEXT," + // 14: extend5
                "\"EXTEND6\" TEXT," + // 15: extend6
                "\"EXTEND7\" TEXT," + // 16: extend7
                "\"EXTEND8\" TEXT," + // 17: extend8
                "\"EXTEND9\" TEXT," + // 18: extend9
                "\"EXTEND10\" TEXT);"); // 19: extend10
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.a.d.a_2 db, boolean ifExists) {
        // With ifExists true the text is DROP TABLE IF EXISTS "UPLOAD_INFO", so dropping a table
        // that does not exist raises no SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPLOAD_INFO\"";
        db.a(sql);
    }

    /**
     * Uses the same field-to-parameter numbering as the SQLiteStatement overload below, for the
     * c_2 statement type; a change to one overload has to be made to the other.
     */
    @Override
    protected final void bindValues(c_2 stmt, UploadInfo entity) {
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        stmt.a(2, entity.getModuleId());
 
        String moduleName = entity.getModuleName();
        if (moduleName != null) {
            stmt.a(3, moduleName);
        }
        stmt.a(4, entity.getSubModuleId());
 
        String subModuleName = entity.getSubModuleName();
        if (subModuleName != null) {
            stmt.a(5, subModuleName);
        }
        stmt.a(6, entity.getOptCode());
 
        String prePageName = entity.getPrePageName();
        if (prePageName != null) {
            stmt.a(7, prePageName);
        }
 
        String nowPageName = entity.getNowPageName();
        if (nowPageName != null) {
            stmt.a(8, nowPageName);
        }
        stmt.a(9, entity.getOptTime());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.a(10, uid);
        }
 
        String extend1 = entity.getExtend1();
        if (extend1 != null) {
            stmt.a(11, extend1);
        }
 
        String extend2 = entity.getExtend2();
        if (extend2 != null) {
            stmt.a(12, extend2);
        }
 
        String extend3 = entity.getExtend3();
        if (extend3 != null) {
            stmt.a(13, extend3);
        }
 
        String extend4 = entity.getExtend4();
        if (extend4 != null) {
            stmt.a(14, extend4);
        }
 
        String extend5 = entity.getExtend5();
        if (extend5 != null) {
            stmt.a(15, extend5);
        }
 
        String extend6 = entity.getExtend6();
        if (extend6 != null) {
            stmt.a(16, extend6);
        }
 
        String extend7 = entity.getExtend7();
        if (extend7 != null) {
            stmt.a(17, extend7);
        }
 
        String extend8 = entity.getExtend8();
        if (extend8 != null) {
            stmt.a(18, extend8);
        }
 
        String extend9 = entity.getExtend9();
        if (extend9 != null) {
            stmt.a(19, extend9);
        }
 
        String extend10 = entity.getExtend10();
        if (extend10 != null) {
            stmt.a(20, extend10);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UploadInfo entity) {
        // Bindings are cleared first because null fields are skipped rather than bound. Without
        // clearing, a reused statement would keep the previous entity's value in that parameter; a
        // cleared parameter binds as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Parameter indexes are one-based, one more than the column position: id at column 0 goes
        // to parameter 1, moduleName at column 2 to parameter 3, and extend10 at column 19 to
        // parameter 20. A null id stays NULL, so SQLite assigns the AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int and long fields are bound without a check, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getModuleId());
 
        String moduleName = entity.getModuleName();
        if (moduleName != null) {
            stmt.bindString(3, moduleName);
        }
        stmt.bindLong(4, entity.getSubModuleId());
 
        String subModuleName = entity.getSubModuleName();
        if (subModuleName != null) {
            stmt.bindString(5, subModuleName);
        }
        stmt.bindLong(6, entity.getOptCode());
 
        String prePageName = entity.getPrePageName();
        if (prePageName != null) {
            stmt.bindString(7, prePageName);
        }
 
        String nowPageName = entity.getNowPageName();
        if (nowPageName != null) {
            stmt.bindString(8, nowPageName);
        }
        stmt.bindLong(9, entity.getOptTime());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(10, uid);
        }
 
        String extend1 = entity.getExtend1();
        if (extend1 != null) {
            stmt.bindString(11, extend1);
        }
 
        String extend2 = entity.getExtend2();
        if (extend2 != null) {
            stmt.bindString(12, extend2);
        }
 
        String extend3 = entity.getExtend3();
        if (extend3 != null) {
            stmt.bindString(13, extend3);
        }
 
        String extend4 = entity.getExtend4();
        if (extend4 != null) {
            stmt.bindString(14, extend4);
        }
 
        String extend5 = entity.getExtend5();
        if (extend5 != null) {
            stmt.bindString(15, extend5);
        }
 
        String extend6 = entity.getExtend6();
        if (extend6 != null) {
            stmt.bindString(16, extend6);
        }
 
        String extend7 = entity.getExtend7();
        if (extend7 != null) {
            stmt.bindString(17, extend7);
        }
 
        String extend8 = entity.getExtend8();
        if (extend8 != null) {
            stmt.bindString(18, extend8);
        }
 
        String extend9 = entity.getExtend9();
        if (extend9 != null) {
            stmt.bindString(19, extend9);
        }
 
        String extend10 = entity.getExtend10();
        if (extend10 != null) {
            stmt.bindString(20, extend10);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset. For a cursor that carries other columns before
        // this entity's, with offset 5, _id is read at index 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UploadInfo readEntity(Cursor cursor, int offset) {
        UploadInfo entity = new UploadInfo();
        // Creates an empty entity and fills it through the three-argument overload, so both paths
        // share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UploadInfo entity, int offset) {
        // Each read uses offset plus the column position. The id and the TEXT columns go through
        // isNull so that SQL NULL becomes Java null, while the NOT NULL numeric columns are read
        // directly. Fields are overwritten in place, so an existing entity can be refreshed from a
        // row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModuleId(cursor.getInt(offset + 1));
        entity.setModuleName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubModuleId(cursor.getInt(offset + 3));
        entity.setSubModuleName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOptCode(cursor.getInt(offset + 5));
        entity.setPrePageName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNowPageName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOptTime(cursor.getLong(offset + 8));
        entity.setUid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExtend1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExtend2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExtend3(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExtend4(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExtend5(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExtend6(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setExtend7(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExtend8(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExtend9(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setExtend10(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UploadInfo entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, rowId is also the new row's _id. Storing it makes
        // hasKey true and gives later updates and deletes the right key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UploadInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UploadInfo entity) {
        // Unlike getKey, this dereferences entity, so the caller must pass a non-null one. It
        // turns true once updateKeyAfterInsert or readEntity has set the id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
