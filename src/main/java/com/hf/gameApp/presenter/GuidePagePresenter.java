/*
 * Loads guide pages through a GuideRemote built with this presenter, then either hands the view
 * the welcome-ad data or calls hideGuide. Each failure path ends in hideGuide: a status mismatch,
 * a data error or a network error.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GuidePageBean;
import com.hf.gameApp.data.remote.GuideRemote;
import com.hf.gameApp.view.GuideView;

public class GuidePagePresenter extends BasePresenterImpl<GuideView> implements com.hf.gameApp.contract.GuidePagePresenter {

    private static final String SUCCESS_CODE = "YHADSS_00";
    private GuideRemote model = new GuideRemote(this);

    @Override
    public void loadGuidePage() {
        model.onDone();
    }

    @Override
    public void showGuidePage(GuidePageBean guidePageBean) {
        if (TextUtils.equals(guidePageBean.getStatus(),SUCCESS_CODE)) {
            // Only the getWellComeadv part of the bean's data reaches the view; getData() is not
            // null-checked.
            mView.showGuidePages(guidePageBean.getData().getWellComeadv());
        }else {
            ToastUtils.a(guidePageBean.getMsg());
            mView.hideGuide();
        }
    }

    @Override
    public void onResponseError() {

    }

    @Override
    public void dataError(Throwable e) {
        mView.hideGuide();
    }

    @Override
    public void netWorkError(Throwable e) {
        mView.hideGuide();
    }
}
