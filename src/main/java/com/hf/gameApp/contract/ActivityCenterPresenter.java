/*
 * Presenter contract that pairs a paged activity-center load, by id, page and size, with
 * showActivityCenter for the ActivityCenterBean response.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.ActivityCenterBean;

public interface ActivityCenterPresenter extends BasePresenter {
    // 显示活动中心数据
    void showActivityCenter(ActivityCenterBean activityCenterBean);

    // 加载活动中心数据
    void loadActivityCenter(int id, int page, int size);
}
