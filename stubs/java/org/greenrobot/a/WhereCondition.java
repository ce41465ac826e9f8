// Stand-in for greenDAO's WhereCondition (never named by the app): one property compared with a bound value.
package org.greenrobot.a;

public class WhereCondition {
    final i_2 property;
    final String op;
    final Object value;

    WhereCondition(i_2 property, String op, Object value) {
        this.property = property;
        this.op = op;
        this.value = value;
    }

    void appendTo(StringBuilder sql, String alias) {
        sql.append(alias).append(".\"").append(property.columnName).append('"').append(op);
    }
}
