// Stand-in for greenDAO's Property (obfuscated name): a(value) is eq.
package org.greenrobot.a;

public class i_2 {
    public final int ordinal;
    public final Class<?> type;
    public final String name;
    public final boolean primaryKey;
    public final String columnName;

    public i_2(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        this.ordinal = ordinal;
        this.type = type;
        this.name = name;
        this.primaryKey = primaryKey;
        this.columnName = columnName;
    }

    /** eq */
    public WhereCondition a(Object value) {
        return new WhereCondition(this, "=?", value);
    }
}
