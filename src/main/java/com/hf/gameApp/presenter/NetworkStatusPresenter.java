/*
 * Sends a single id-based request through a GameDeleteModel held as an IntCallback. The presenter
 * reacts only to a network failure, passing the network_connection_unused string resource to
 * ToastUtils.e; the response bean and data errors are ignored.
 */
package com.hf.gameApp.presenter;

import com.hf.gameApp.R;
import com.hf.gameApp.api2.IntCallback;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.CommonThreeFieldBean;
import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.contract.CommonFieldPresenter;
import com.hf.gameApp.data.remote.GameDeleteModel;
import com.hf.gameApp.view.BaseEmptyView;

public class NetworkStatusPresenter extends BasePresenterImpl<BaseEmptyView> implements CommonFieldPresenter {
    private IntCallback model;

    public NetworkStatusPresenter() {
        model = new GameDeleteModel(this);
    }

    @Override
    public void loadCommonField(int id) {
        // Nothing reaches the view from this request, since showCommonField does nothing.
        model.onInt(id);
    }

    @Override
    public void netWorkError(Throwable e) {
        ToastUtils.e(R.string.network_connection_unused);
    }

    @Override
    public void showCommonField(CommonThreeFieldBean bean) {
        // do nothing
    }

    @Override
    public void dataError(Throwable e) {
        // do nothing
    }

    @Override
    public void onResponseError() {

    }
}
