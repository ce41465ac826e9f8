/*
 * Shows followed users and their counts; showFocusCount takes count before temp, the reverse order
 * of FansView.showFansCount.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.FocusUserBean;

import java.util.List;

/**
 * FocusUser view
 */

public interface FocusUserView extends BaseView {
    void showFocusCount(int count, int temp);

    void showFocusUsers(List<FocusUserBean.DataBean> dataBeans);
}
