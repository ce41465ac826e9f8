// Stand-in for greenDAO's AbstractDaoMaster (obfuscated name): one DaoConfig per registered DAO class.
package org.greenrobot.a;

import java.util.HashMap;
import java.util.Map;

public abstract class b_2 {
    protected final org.greenrobot.a.d.a_2 db;
    protected final int schemaVersion;
    protected final Map<Class<? extends a_2<?, ?>>, org.greenrobot.a.f.a_2> daoConfigMap = new HashMap<>();

    public b_2(org.greenrobot.a.d.a_2 db, int schemaVersion) {
        this.db = db;
        this.schemaVersion = schemaVersion;
    }

    protected void registerDaoClass(Class<? extends a_2<?, ?>> daoClass) {
        daoConfigMap.put(daoClass, new org.greenrobot.a.f.a_2(db, daoClass));
    }
}
