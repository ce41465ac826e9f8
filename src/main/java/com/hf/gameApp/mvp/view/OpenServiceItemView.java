/*
 * Gets one mixed list of multi-item rows for the page in a single call, then finishRefresh ends
 * the refresh indicator.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.OpenServiceMultiItemBean;

import java.util.List;

/**
 * One page of the open-server tab: date headers with their games.
 */
public interface OpenServiceItemView extends BaseView {
    void setOpenServiceData(List<OpenServiceMultiItemBean> list);
    void finishRefresh();
}
