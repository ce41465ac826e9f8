// Stand-in for greenDAO's QueryBuilder (never named by the app): a(conditions) where, b(properties) orderDesc, a(n) limit, c() build, g() list.
package org.greenrobot.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QueryBuilder<T> {
    private final a_2<T, ?> dao;
    private final List<WhereCondition> conditions = new ArrayList<>();
    private final StringBuilder orderBy = new StringBuilder();
    private Integer limit;

    QueryBuilder(a_2<T, ?> dao) {
        this.dao = dao;
    }

    /** where */
    public QueryBuilder<T> a(WhereCondition cond, WhereCondition... condMore) {
        conditions.add(cond);
        Collections.addAll(conditions, condMore);
        return this;
    }

    /** orderDesc */
    public QueryBuilder<T> b(i_2... properties) {
        for (i_2 property : properties) {
            if (orderBy.length() > 0) {
                orderBy.append(',');
            }
            // String columns get no collation here, so case decides their order; greenDAO appends
            // COLLATE NOCASE for String properties by default.
            orderBy.append("T.\"").append(property.columnName).append("\" DESC");
        }
        return this;
    }

    /** limit */
    public QueryBuilder<T> a(int limit) {
        this.limit = limit;
        return this;
    }

    /** build */
    public Query<T> c() {
        StringBuilder sql = new StringBuilder("SELECT ");
        String[] columns = dao.config.allColumns;
        for (int i = 0; i < columns.length; i++) {
            sql.append(i > 0 ? "," : "").append("T.\"").append(columns[i]).append('"');
        }
        sql.append(" FROM \"").append(dao.config.tablename).append("\" T");
        List<String> args = new ArrayList<>();
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            WhereCondition condition = conditions.get(i);
            condition.appendTo(sql, "T");
            // Every value is bound as its toString() text. greenDAO's conditions first turn a Date
            // into its milliseconds and a Boolean into 1 or 0, so such values compare differently
            // here.
            args.add(condition.value != null ? condition.value.toString() : null);
        }
        if (orderBy.length() > 0) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ?");
            args.add(String.valueOf(limit));
        }
        return new Query<>(dao, sql.toString(), args.toArray(new String[0]));
    }

    /** list */
    public List<T> g() {
        return c().c();
    }
}
