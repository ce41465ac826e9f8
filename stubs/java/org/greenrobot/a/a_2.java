// Stand-in for greenDAO's AbstractDao (obfuscated name): insert, save, update, deleteByKey, deleteAll and queryBuilder on android.database.sqlite.
package org.greenrobot.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class a_2<T, K> {
    protected final org.greenrobot.a.f.a_2 config;
    protected final c_2 session;
    final SQLiteDatabase db;
    private final Map<Object, Reference<Object>> identityScope;
    private final String insertSql;
    private final String updateSql;
    private final String deleteSql;

    public a_2(org.greenrobot.a.f.a_2 config) {
        this(config, null);
    }

    public a_2(org.greenrobot.a.f.a_2 config, c_2 daoSession) {
        this.config = config;
        this.session = daoSession;
        db = config.db.getRawDatabase();
        identityScope = config.getIdentityScope();
        String table = "\"" + config.tablename + "\"";
        StringBuilder columns = new StringBuilder();
        StringBuilder values = new StringBuilder();
        StringBuilder sets = new StringBuilder();
        for (int i = 0; i < config.allColumns.length; i++) {
            String column = "\"" + config.allColumns[i] + "\"";
            String comma = i > 0 ? "," : "";
            columns.append(comma).append(column);
            values.append(comma).append('?');
            sets.append(comma).append(column).append("=?");
        }
        String pk = config.pkProperty != null ? "\"" + config.pkProperty.columnName + "\"" : null;
        insertSql = "INSERT INTO " + table + " (" + columns + ") VALUES (" + values + ")";
        updateSql = "UPDATE " + table + " SET " + sets + " WHERE " + pk + "=?";
        deleteSql = "DELETE FROM " + table + " WHERE " + pk + "=?";
    }

    protected abstract void bindValues(org.greenrobot.a.d.c_2 stmt, T entity);

    protected abstract void bindValues(SQLiteStatement stmt, T entity);

    public abstract K readKey(Cursor cursor, int offset);

    public abstract T readEntity(Cursor cursor, int offset);

    public abstract void readEntity(Cursor cursor, T entity, int offset);

    protected abstract K updateKeyAfterInsert(T entity, long rowId);

    public abstract K getKey(T entity);

    public abstract boolean hasKey(T entity);

    protected abstract boolean isEntityUpdateable();

    public long insert(T entity) {
        SQLiteStatement stmt = db.compileStatement(insertSql);
        try {
            bindValues(stmt, entity);
            long rowId = stmt.executeInsert();
            // This runs even when executeInsert returned -1, whereas greenDAO updates the key and
            // attaches the entity only when the row id is not -1.
            attach(updateKeyAfterInsert(entity, rowId), entity);
            return rowId;
        } finally {
            stmt.close();
        }
    }

    /** Updates the entity when it has a key, else inserts it. */
    public void save(T entity) {
        if (hasKey(entity)) {
            update(entity);
        } else {
            insert(entity);
        }
    }

    public void update(T entity) {
        K key = getKey(entity);
        if (key == null) {
            // greenDAO throws its DaoException here, with the same message, not an
            // IllegalStateException.
            throw new IllegalStateException("Cannot update entity without key - was it inserted before?");
        }
        SQLiteStatement stmt = db.compileStatement(updateSql);
        try {
            bindValues(stmt, entity);
            bindKey(stmt, config.allColumns.length + 1, key);
            stmt.execute();
        } finally {
            stmt.close();
        }
        attach(key, entity);
    }

    public void deleteByKey(K key) {
        if (key == null) {
            // As in update, greenDAO throws DaoException for a null key, not
            // IllegalStateException.
            throw new IllegalStateException("Cannot delete entity, key is null");
        }
        SQLiteStatement stmt = db.compileStatement(deleteSql);
        try {
            bindKey(stmt, 1, key);
            stmt.execute();
        } finally {
            stmt.close();
        }
        if (identityScope != null) {
            synchronized (identityScope) {
                identityScope.remove(key);
            }
        }
    }

    public void deleteAll() {
        db.execSQL("DELETE FROM \"" + config.tablename + "\"");
        config.c();
    }

    public QueryBuilder<T> queryBuilder() {
        return new QueryBuilder<>(this);
    }

    List<T> loadAllAndCloseCursor(Cursor cursor) {
        try {
            List<T> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(loadCurrent(cursor));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /** With a Session scope an entity already loaded under the same key is handed back as it is. */
    @SuppressWarnings("unchecked")
    private T loadCurrent(Cursor cursor) {
        if (identityScope == null) {
            return readEntity(cursor, 0);
        }
        K key = readKey(cursor, 0);
        synchronized (identityScope) {
            Reference<Object> ref = key != null ? identityScope.get(key) : null;
            Object cached = ref != null ? ref.get() : null;
            if (cached != null) {
                return (T) cached;
            }
            T entity = readEntity(cursor, 0);
            if (key != null) {
                identityScope.put(key, new WeakReference<Object>(entity));
            }
            return entity;
        }
    }

    private void attach(K key, T entity) {
        if (identityScope != null && key != null) {
            synchronized (identityScope) {
                identityScope.put(key, new WeakReference<Object>(entity));
            }
        }
    }

    private static void bindKey(SQLiteStatement stmt, int index, Object key) {
        if (key instanceof Long) {
            stmt.bindLong(index, (Long) key);
        } else {
            stmt.bindString(index, key.toString());
        }
    }
}
