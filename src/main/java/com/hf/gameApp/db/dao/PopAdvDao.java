/*
 * Thin static wrappers over the session's PopNumBeanDao: insert adds a row, search returns every
 * stored row with no filter, and update writes a changed bean back.
 */
package com.hf.gameApp.db.dao;

import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.db.PopNumBean;

import java.util.List;

public class PopAdvDao {

    /**
     * 插入一条数据
     *
     * @param popNumBean
     */
    public static void insert(PopNumBean popNumBean) {
        BaseApplication
                .getDaoSession()
                .getPopNumBeanDao()
                .insert(popNumBean);
    }

    /**
     * 查询数据
     */
    public static List<PopNumBean> search() {
        return BaseApplication.getDaoSession().getPopNumBeanDao().queryBuilder()
                .g();
    }

    /**
     * 更新数据
     */
    public static void update(PopNumBean popNumBean) {
        BaseApplication.getDaoSession().getPopNumBeanDao().update(popNumBean);
    }
    

}
