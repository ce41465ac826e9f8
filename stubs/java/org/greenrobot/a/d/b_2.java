// Stand-in for greenDAO's DatabaseOpenHelper (obfuscated name): an SQLiteOpenHelper that hands its database on as a_2.
package org.greenrobot.a.d;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class b_2 extends SQLiteOpenHelper {
    public b_2(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public b_2(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public a_2 getWritableDb() {
        return new f(getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onCreate(new f(db));
    }

    public void onCreate(a_2 db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(new f(db), oldVersion, newVersion);
    }

    public void onUpgrade(a_2 db, int oldVersion, int newVersion) {
    }
}
