/*
 * Sort screen contract: menus arrive as MsgBean entries, while items arrive as DataBean entries.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.SortGameItemBean;
import com.hf.gameApp.bean.SortGameMenuBean;

import java.util.List;

/**
 * SortGame view
 */

public interface SortGameView extends BaseView {
    void showMenus(List<SortGameMenuBean.MsgBean> dataBeans);
    void showItems(List<SortGameItemBean.DataBean> dataBeans);
}
