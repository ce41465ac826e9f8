/*
 * Builds a session that turns the master's registered configs into four ready DAO objects and
 * exposes them through getters. The constructor takes each DAO class's config from the map, calls
 * a() on it and applies the given scope type. It then builds the DAO with that config and this
 * session, and registers the DAO under its entity class. clear() acts on the same four configs
 * held in fields.
 */
package com.hf.gameApp.db;

import java.util.Map;

import org.greenrobot.a.c_2;
import org.greenrobot.a.e.d;
import org.greenrobot.a.f.a_2;

public class DaoSession extends c_2 {

    private final a_2 downloadRecordDaoConfig;
    private final a_2 globalSearchHistoryDaoConfig;
    private final a_2 popNumBeanDaoConfig;
    private final a_2 uploadInfoDaoConfig;

    private final DownloadRecordDao downloadRecordDao;
    private final GlobalSearchHistoryDao globalSearchHistoryDao;
    private final PopNumBeanDao popNumBeanDao;
    private final UploadInfoDao uploadInfoDao;

    public DaoSession(org.greenrobot.a.d.a_2 db, d identityScopeType, Map<Class<? extends org.greenrobot.a.a_2<?, ?>>,
            a_2> daoConfigMap) {
        super(db);

        // Each lookup expects an entry for that DAO class, as DaoMaster's constructor registers
        // all four; a missing entry makes get return null and the chained a() throw
        // NullPointerException.
        downloadRecordDaoConfig = daoConfigMap.get(DownloadRecordDao.class).a();
        downloadRecordDaoConfig.a(identityScopeType);

        globalSearchHistoryDaoConfig = daoConfigMap.get(GlobalSearchHistoryDao.class).a();
        globalSearchHistoryDaoConfig.a(identityScopeType);

        popNumBeanDaoConfig = daoConfigMap.get(PopNumBeanDao.class).a();
        popNumBeanDaoConfig.a(identityScopeType);

        uploadInfoDaoConfig = daoConfigMap.get(UploadInfoDao.class).a();
        uploadInfoDaoConfig.a(identityScopeType);

        // DAOs are built only after all four configs are set up, and each receives this session as
        // its second argument.
        downloadRecordDao = new DownloadRecordDao(downloadRecordDaoConfig, this);
        globalSearchHistoryDao = new GlobalSearchHistoryDao(globalSearchHistoryDaoConfig, this);
        popNumBeanDao = new PopNumBeanDao(popNumBeanDaoConfig, this);
        uploadInfoDao = new UploadInfoDao(uploadInfoDaoConfig, this);

        registerDao(DownloadRecord.class, downloadRecordDao);
        registerDao(GlobalSearchHistory.class, globalSearchHistoryDao);
        registerDao(PopNumBean.class, popNumBeanDao);
        registerDao(UploadInfo.class, uploadInfoDao);
    }
    
    public void clear() {
        downloadRecordDaoConfig.c();
        globalSearchHistoryDaoConfig.c();
        popNumBeanDaoConfig.c();
        uploadInfoDaoConfig.c();
    }

    public DownloadRecordDao getDownloadRecordDao() {
        return downloadRecordDao;
    }

    public GlobalSearchHistoryDao getGlobalSearchHistoryDao() {
        return globalSearchHistoryDao;
    }

    public PopNumBeanDao getPopNumBeanDao() {
        return popNumBeanDao;
    }

    public UploadInfoDao getUploadInfoDao() {
        return uploadInfoDao;
    }

}
