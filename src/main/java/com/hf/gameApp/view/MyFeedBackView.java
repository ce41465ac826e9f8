package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.MyFeedBackBean;

/**
 * MyFeedBack view
 */

public interface MyFeedBackView extends BaseView {
    void showFeedBacks(MyFeedBackBean myFeedBackBean);

    /**
     * A rating was accepted: the list is loaded again from the start.
     */
    void showEmptyFeedBack();
}
