/*
 * Loads a user's fans and follows or unfollows them through a FollowModel built with this
 * presenter. The fan-list response counts as success on code "1", while the follow response counts
 * as success on "0", so the two constants cannot be swapped.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.FansBean;
import com.hf.gameApp.bean.OperationAttentionBean;
import com.hf.gameApp.data.remote.FollowModel;
import com.hf.gameApp.view.FansView;

public class FansPresenter extends BasePresenterImpl<FansView> implements com.hf.gameApp.contract.FansPresenter {
    private FollowModel model;

    public static final String CODE_SUCCESS = "1";
    private static final String CODE_ZERO = "0";

    public FansPresenter(FansView view) {
        super(view);

        model = new FollowModel(this);
    }

    @Override
    public void loadFans(int cmd, String currentPage, String totalCount, int baseUserId) {
        model.onCodedEvent(cmd, currentPage, totalCount, baseUserId);
    }

    @Override
    public void netWorkError(Throwable e) {
        mView.onRefreshed();
        // Network failures pass 4 to pageStatusManager and data failures pass 0 (see dataError),
        // so the view can tell the two apart.
        mView.pageStatusManager(4);
    }

    @Override
    public void dataError(Throwable e) {
        mView.onRefreshed();
        mView.pageStatusManager(0);
    }

    @Override
    public void showFans(FansBean bean) {
        if (TextUtils.equals(bean.getCode(), CODE_SUCCESS)) {
            mView.showFans(bean.getData().getFansInfos());
        } else {
            ToastUtils.a(bean.getMsg());
        }
        mView.onRefreshed();
    }

    @Override
    public void onResponseError() {

    }

    @Override
    public void followFan(String currentPage, String totalCount, int type, int baseUserId) {
        model.onTextEvent(currentPage, totalCount, type, baseUserId);
    }

    @Override
    public void showFansAttention(OperationAttentionBean bean, int operation, int position) {
        // On code "0", operation and position go unchanged to showFansCount, so the view can
        // update the entry at that list position. Any other code only passes the message to
        // ToastUtils.a, and onRefreshed follows in both cases.
        if (TextUtils.equals(bean.getCode(), CODE_ZERO)) {
            mView.showFansCount(operation, position);
        } else {
            ToastUtils.a(bean.getMsg());
        }
        mView.onRefreshed();
    }
}
