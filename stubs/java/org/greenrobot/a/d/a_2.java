// Stand-in for greenDAO's Database (obfuscated name): a(sql) is execSQL.
package org.greenrobot.a.d;

import android.database.sqlite.SQLiteDatabase;

public interface a_2 {
    void a(String sql);

    SQLiteDatabase getRawDatabase();
}
