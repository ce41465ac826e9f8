// Stand-in for greenDAO's Query (never named by the app): c() is list.
package org.greenrobot.a;

import java.util.List;

public class Query<T> {
    private final a_2<T, ?> dao;
    private final String sql;
    private final String[] args;

    Query(a_2<T, ?> dao, String sql, String[] args) {
        this.dao = dao;
        this.sql = sql;
        this.args = args;
    }

    /** list */
    public List<T> c() {
        // Unlike greenDAO's list(), nothing checks that the query runs on the thread that built
        // it.
        return dao.loadAllAndCloseCursor(dao.db.rawQuery(sql, args));
    }
}
