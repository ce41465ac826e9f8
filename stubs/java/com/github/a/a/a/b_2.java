// Stand-in for GreenDaoUpgradeHelper's MigrationHelper (obfuscated name): a(db, listener, daos) is migrate, keeping the rows of the given DAOs' tables across dropping and re-creating all tables.
package com.github.a.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.a.i_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class b_2 {
    private b_2() {
    }

    public interface a_2 {
        void onCreateAllTables(org.greenrobot.a.d.a_2 db, boolean ifNotExists);

        void onDropAllTables(org.greenrobot.a.d.a_2 db, boolean ifExists);
    }

    @SafeVarargs
    public static void a(org.greenrobot.a.d.a_2 db, a_2 listener,
            Class<? extends org.greenrobot.a.a_2<?, ?>>... daoClasses) {
        SQLiteDatabase raw = db.getRawDatabase();
        List<org.greenrobot.a.f.a_2> configs = new ArrayList<>();
        for (Class<? extends org.greenrobot.a.a_2<?, ?>> daoClass : daoClasses) {
            org.greenrobot.a.f.a_2 config = new org.greenrobot.a.f.a_2(db, daoClass);
            configs.add(config);
            String temp = quote(config.tablename + "_TEMP");
            raw.execSQL("DROP TABLE IF EXISTS " + temp);
            if (tableExists(raw, "sqlite_master", config.tablename)) {
                raw.execSQL("CREATE TEMPORARY TABLE " + temp + " AS SELECT * FROM " + quote(config.tablename));
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (org.greenrobot.a.f.a_2 config : configs) {
            String tempName = config.tablename + "_TEMP";
            if (!tableExists(raw, "sqlite_temp_master", tempName)) {
                continue;
            }
            List<String> oldColumns = columns(raw, quote(tempName));
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            for (i_2 property : config.properties) {
                String value;
                if (oldColumns.contains(property.columnName)) {
                    value = quote(property.columnName);
                } else if (property.type.isPrimitive()) {
                    // A primitive is a NOT NULL column: a column new in this version starts at 0.
                    value = "0";
                } else {
                    continue;
                }
                String comma = into.length() > 0 ? "," : "";
                into.append(comma).append(quote(property.columnName));
                select.append(comma).append(value);
            }
            if (into.length() > 0) {
                raw.execSQL("INSERT INTO " + quote(config.tablename) + " (" + into + ") SELECT " + select
                        + " FROM " + quote(tempName));
            }
            raw.execSQL("DROP TABLE " + quote(tempName));
        }
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static boolean tableExists(SQLiteDatabase raw, String master, String table) {
        Cursor cursor = raw.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(SQLiteDatabase raw, String table) {
        Cursor cursor = raw.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }
}
