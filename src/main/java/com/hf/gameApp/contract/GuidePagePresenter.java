/*
 * Presenter contract that loads the app guide page without arguments and shows the GuidePageBean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.GuidePageBean;

public interface GuidePagePresenter extends BasePresenter {
    // 加载app引导页
    void loadGuidePage();

    // 显示app引导页
    void showGuidePage(GuidePageBean guidePageBean);
}
