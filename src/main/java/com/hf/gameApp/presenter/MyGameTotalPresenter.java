/*
 * Forwards loadMyGameTotal to a MyGameTotalRemoteImpl built with this presenter. It passes the
 * reply to showTotal only when the status equals "YHCDJQ_000". A different status does nothing,
 * both error callbacks do nothing, and no path calls onRefreshed.
 */
package com.hf.gameApp.presenter;

import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.MyGameTotleBean;
import com.hf.gameApp.data.remote.MyGameTotalRemoteImpl;
import com.hf.gameApp.view.MyGameTotalView;

public class MyGameTotalPresenter extends BasePresenterImpl<MyGameTotalView> implements com.hf.gameApp.contract.MyGameTotalPresenter {

    private MyGameTotalRemoteImpl model = new MyGameTotalRemoteImpl(this);

    public MyGameTotalPresenter(MyGameTotalView view) {
        super(view);
    }

    @Override
    public void netWorkError(Throwable throwable) {

    }

    @Override
    public void dataError(Throwable throwable) {

    }

    @Override
    public void showMyGameTotal(MyGameTotleBean total) {
        // A null status throws NullPointerException here.
        if (total.getStatus().equals("YHCDJQ_000")) {
            mView.showTotal(total);
        }
    }

    @Override
    public void loadMyGameTotal(String currentDate, int status,int pageIndex) {
        model.onRange(currentDate,status,pageIndex);
    }

    @Override
    public void onResponseError() {

    }

}
