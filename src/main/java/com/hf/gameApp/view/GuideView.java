package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.GuidePageBean;

import java.util.List;

/**
 * guide page view
 */
public interface GuideView extends BaseView {

    void showGuidePages(List<GuidePageBean.DataBean.WellComeadvBean> wellComeadvBeens);

    /**
     * Leaves the guide for the main screen.
     */
    void hideGuide();
}
