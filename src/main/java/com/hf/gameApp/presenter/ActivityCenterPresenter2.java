/*
 * Requests activity-center pages through ActivityCenterModel and handles the replies. A reply
 * whose status matches ACTIVITY_SUCCESS_STATUS has its data passed to showActivities; any other
 * reply has its message passed to ToastUtils.a. Network and data errors set a page status code
 * instead, and every outcome except onResponseError ends the view's refresh.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.ActivityCenterBean;
import com.hf.gameApp.contract.ActivityCenterPresenter;
import com.hf.gameApp.mvp.remote.ActivityCenterModel;
import com.hf.gameApp.view.ActivityCenterListView;

public class ActivityCenterPresenter2 extends BasePresenterImpl<ActivityCenterListView> implements ActivityCenterPresenter{

    private final static  String ACTIVITY_SUCCESS_STATUS = "YHCDJQ_000";

    /**
     * The model receives this presenter when the field is initialised, before any constructor body
     * runs.
     */
    private ActivityCenterModel activityModel = new ActivityCenterModel(this);

    @Override
    public void loadActivityCenter(int type, int page, int rows) {
        activityModel.onTriple(type,page,rows);
    }

    @Override
    public void showActivityCenter(ActivityCenterBean activityCenterBean) {
        if (TextUtils.equals(activityCenterBean.getStatus(), ACTIVITY_SUCCESS_STATUS)){
            mView.showActivities(activityCenterBean.getData());
        }else {
            ToastUtils.a(activityCenterBean.getMsg());
        }

        // This runs after either branch, so a reply with a failed status still ends the refresh.
        mView.onRefreshed();
    }

    @Override
    public void netWorkError(Throwable t) {
        mView.onRefreshed();
        // Network failures pass 4 to pageStatusManager and data failures pass 0, each after ending
        // the refresh.
        mView.pageStatusManager(4);
    }

    @Override
    public void dataError(Throwable t) {
        mView.onRefreshed();
        mView.pageStatusManager(0);
    }

    @Override
    public void onResponseError() {
    }
}
