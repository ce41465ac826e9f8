// Stand-in for greenDAO's StandardDatabase (obfuscated name) over android.database.sqlite.SQLiteDatabase.
package org.greenrobot.a.d;

import android.database.sqlite.SQLiteDatabase;

public class f implements a_2 {
    private final SQLiteDatabase delegate;

    public f(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(String sql) {
        delegate.execSQL(sql);
    }

    @Override
    public SQLiteDatabase getRawDatabase() {
        return delegate;
    }
}
