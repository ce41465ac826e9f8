/*
 * Receives the activity-center entries a presenter has loaded, already unwrapped to their data
 * list.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.ActivityCenterBean;

import java.util.List;

/**
 * ActivityCenterList view
 */

public interface ActivityCenterListView extends BaseView {
    void showActivities(List<ActivityCenterBean.DataBean> data);
}
