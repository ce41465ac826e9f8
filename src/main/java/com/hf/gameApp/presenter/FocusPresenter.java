/*
 * Shows the users the current user follows and lets them follow or unfollow, forwarding requests
 * to a FollowRepositoryImpl that receives this presenter. Both the list response and the follow
 * response count as success only when their code equals CODE_OK.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.api2.QuadCodeCallback;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.FocusUserBean;
import com.hf.gameApp.bean.OperationAttentionBean;
import com.hf.gameApp.contract.FocusUserPresenter;
import com.hf.gameApp.data.remote.FollowRepositoryImpl;
import com.hf.gameApp.view.FocusUserView;

/**
 * @description 关注界面
 */
public class FocusPresenter extends BasePresenterImpl<FocusUserView> implements FocusUserPresenter {
    /**
     * Held as the QuadCodeCallback interface, so only its onCodedEvent and onTextEvent methods are
     * used here.
     */
    private QuadCodeCallback model;

    private static final String CODE_OK = "0";

    public FocusPresenter(FocusUserView view) {
        super(view);
        model = new FollowRepositoryImpl(this);
    }

    @Override
    public void loadFocusUser(int type, String openId, String token, int currentPage) {
        model.onCodedEvent(type, openId, token, currentPage);
    }

    @Override
    public void focusUser(String currentPage, String pageNum, int type, int position, int baseUserId) {
        // position travels with the request; showFocusAttention later gets a position to pass to
        // showFocusCount.
        model.onTextEvent(currentPage, pageNum, type, position, baseUserId);
    }

    // 显示关注作者
    @Override
    public void showFocusUser(FocusUserBean bean) {
        if (TextUtils.equals(CODE_OK, bean.getCode())) {
            mView.showFocusUsers(bean.getData());
        } else {
            ToastUtils.a(bean.getMsg());
        }
        mView.onRefreshed();
    }

    @Override
    public void netWorkError(Throwable e) {
        mView.onRefreshed();
        // Network failures pass 4 to pageStatusManager, while data failures below pass 0.
        mView.pageStatusManager(4);
    }

    @Override
    public void dataError(Throwable e) {
        mView.onRefreshed();
        mView.pageStatusManager(0);
    }

    @Override
    public void showFocusAttention(OperationAttentionBean bean, int operation, int position) {
        // Unlike showFocusUser, neither branch calls onRefreshed here.
        if (TextUtils.equals(bean.getCode(), CODE_OK)) {
            mView.showFocusCount(operation, position);
        } else {
            ToastUtils.a(bean.getMsg());
        }
    }

    @Override
    public void onResponseError() {

    }
}
