/*
 * Presenter contract for categorized games. loadSortGame takes no arguments and loadSortGameList
 * takes style, id and page; results arrive as a menu bean and an item bean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.SortGameItemBean;
import com.hf.gameApp.bean.SortGameMenuBean;

public interface SortGamePresenter extends BasePresenter{
    void loadSortGame();
    void loadSortGameList(int style, int id, int page);

    // 显示分类游戏菜单
    void showSortGameMenu(SortGameMenuBean SortGameMenuBean);

    void showSortGameItem(SortGameItemBean SortGameItemBean);
}
