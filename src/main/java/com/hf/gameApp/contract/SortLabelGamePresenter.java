/*
 * Presenter contract that loads games by a tags string with page and size and shows a
 * SortLabelGameBean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.SortLabelGameBean;

public interface SortLabelGamePresenter extends BasePresenter {
    // 加载标签游戏
    void loadSortLabelGame(int page, int size, String tags);
    // 显示标签游戏
    void showSortLabelGame(SortLabelGameBean sortLabelGameBean);
}
