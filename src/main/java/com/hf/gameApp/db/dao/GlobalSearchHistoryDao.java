/*
 * Static helpers over the session's GlobalSearchHistoryDao for stored search entries, looked up by
 * search key. save calls queryLast, and in its else branch removes that row through delele before
 * saving, so a repeated key replaces the row queryLast found instead of adding a second one beside
 * it. queryLast and the three list queries build the same chain with Id passed to b. They differ
 * only in whether the key filter and max are applied.
 */
package com.hf.gameApp.db.dao;

import com.blankj.utilcode.util.aj;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.db.GlobalSearchHistory;

import java.util.List;

public class GlobalSearchHistoryDao {


    /**
     * 保存
     * @param searchHistory
     */
    public static void save(GlobalSearchHistory searchHistory) {
        GlobalSearchHistory searchHistories = queryLast(searchHistory.getSearchkey());
        if (aj.a(searchHistories)) {
            BaseApplication.getDaoSession().getGlobalSearchHistoryDao().save(searchHistory);
        } else {
            delele(searchHistory.getSearchkey());
            BaseApplication.getDaoSession().getGlobalSearchHistoryDao().save(searchHistory);
        }
    }

    /**
     * 删除
     * @param searchKey
     */
    public static void delele(String searchKey){
        GlobalSearchHistory searchHistories = queryLast(searchKey);
        if (aj.a(searchHistories)) {
            return;
        }
        // queryLast runs a second time here to fetch the id of the row checked above. Only that
        // one row is deleted, even if other rows share the key.
        long id = queryLast(searchKey).getId();
        BaseApplication.getDaoSession().getGlobalSearchHistoryDao().deleteByKey(id);
    }

    /**
     * 根据key只能查处返回一个
     * @param searchKey
     * @return
     */
    public static GlobalSearchHistory queryLast(String searchKey) {
        List<GlobalSearchHistory> list = BaseApplication.getDaoSession().getGlobalSearchHistoryDao().queryBuilder()
                .a(com.hf.gameApp.db.GlobalSearchHistoryDao.Properties.Searchkey.a(searchKey))
                .b(com.hf.gameApp.db.GlobalSearchHistoryDao.Properties.Id)
                .g();
        if (aj.a(list)) {
            return null;
        }
        // Only the first row of the result is returned; other rows with the same key stay stored.
        return list.get(0);
    }

    /**
     * 删除全部本地搜索记录
     */
    public static void deleteAll() {
        BaseApplication.getDaoSession().getGlobalSearchHistoryDao().deleteAll();
    }

    /**
     * 根据条件获取指定条数
     * @param searchKey
     * @param max
     * @return
     */
    public static List<GlobalSearchHistory> queryLimitBySearchKey(String searchKey,int max) {
        return BaseApplication.getDaoSession().getGlobalSearchHistoryDao().queryBuilder()
                .a(com.hf.gameApp.db.GlobalSearchHistoryDao.Properties.Searchkey.a(searchKey))
                .b(com.hf.gameApp.db.GlobalSearchHistoryDao.Properties.Id)
                .a(max)
                .g();
    }


    /**
     * 获取限制几条数据
     * @param max
     * @return
     */
    public static List<GlobalSearchHistory> queryLimitDesc(int max){
        return BaseApplication.getDaoSession().getGlobalSearchHistoryDao().queryBuilder()
                .b(com.hf.gameApp.db.GlobalSearchHistoryDao.Properties.Id)
                .a(max)
                .g();
    }

    /**
     * 获取全部数据
     * @return
     */
    public static List<GlobalSearchHistory> getAllData(){
        return BaseApplication.getDaoSession().getGlobalSearchHistoryDao().queryBuilder()
                .b(com.hf.gameApp.db.GlobalSearchHistoryDao.Properties.Id)
                .g();
    }

}
