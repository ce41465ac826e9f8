// Stand-in for greenDAO's DaoConfig (obfuscated name): table name and properties read from the DAO class, plus the identity scope.
package org.greenrobot.a.f;

import org.greenrobot.a.e.d;
import org.greenrobot.a.i_2;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class a_2 {
    public final org.greenrobot.a.d.a_2 db;
    public final String tablename;
    /** Ordered by ordinal, which is also the column order of the table. */
    public final i_2[] properties;
    public final String[] allColumns;
    public final i_2 pkProperty;

    private Map<Object, Reference<Object>> identityScope;

    public a_2(org.greenrobot.a.d.a_2 db, Class<? extends org.greenrobot.a.a_2<?, ?>> daoClass) {
        this.db = db;
        try {
            tablename = (String) daoClass.getField("TABLENAME").get(null);
            properties = reflectProperties(daoClass);
        } catch (Exception e) {
            throw new IllegalStateException("Could not init DAOConfig", e);
        }
        allColumns = new String[properties.length];
        i_2 pk = null;
        for (int i = 0; i < properties.length; i++) {
            allColumns[i] = properties[i].columnName;
            if (properties[i].primaryKey) {
                // With several primary-key properties, the last one wins here, whereas greenDAO
                // leaves pkProperty null unless exactly one exists.
                pk = properties[i];
            }
        }
        pkProperty = pk;
    }

    private a_2(a_2 source) {
        db = source.db;
        tablename = source.tablename;
        properties = source.properties;
        allColumns = source.allColumns;
        pkProperty = source.pkProperty;
    }

    private static i_2[] reflectProperties(Class<?> daoClass) throws ClassNotFoundException, IllegalAccessException {
        Class<?> propertiesClass = Class.forName(daoClass.getName() + "$Properties");
        List<i_2> list = new ArrayList<>();
        for (Field field : propertiesClass.getDeclaredFields()) {
            if ((field.getModifiers() & Modifier.STATIC) != 0 && field.getType() == i_2.class) {
                list.add((i_2) field.get(null));
            }
        }
        i_2[] result = list.toArray(new i_2[0]);
        // greenDAO puts each property at the index given by its ordinal and throws on a duplicate
        // ordinal, whereas this sort accepts equal ordinals without complaint.
        Arrays.sort(result, new Comparator<i_2>() {
            @Override
            public int compare(i_2 x, i_2 y) {
                return x.ordinal - y.ordinal;
            }
        });
        return result;
    }

    /** clone */
    public a_2 a() {
        return new a_2(this);
    }

    /** initIdentityScope */
    public void a(d type) {
        identityScope = type == d.None ? null : new HashMap<Object, Reference<Object>>();
    }

    /** clearIdentityScope */
    public void c() {
        if (identityScope != null) {
            synchronized (identityScope) {
                identityScope.clear();
            }
        }
    }

    /** Entities by key while the scope is Session, else null. */
    public Map<Object, Reference<Object>> getIdentityScope() {
        return identityScope;
    }
}
