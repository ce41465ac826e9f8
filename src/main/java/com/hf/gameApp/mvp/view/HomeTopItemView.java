/*
 * Takes one HomeTopItemBean in a single call and renders it.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.HomeTopItemBean;

/**
 * One topic and its games.
 */
public interface HomeTopItemView extends BaseView {
    void showTopItem(HomeTopItemBean bean);
}
