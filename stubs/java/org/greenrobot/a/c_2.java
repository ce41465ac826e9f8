// Stand-in for greenDAO's AbstractDaoSession (obfuscated name).
package org.greenrobot.a;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    protected final org.greenrobot.a.d.a_2 db;
    private final Map<Class<?>, a_2<?, ?>> entityToDao = new HashMap<>();

    public c_2(org.greenrobot.a.d.a_2 db) {
        this.db = db;
    }

    protected <T> void registerDao(Class<T> entityClass, a_2<T, ?> dao) {
        entityToDao.put(entityClass, dao);
    }
}
