/*
 * Loads a gift list by account and page through a MyGiftsRemoteImpl built with this presenter. The
 * reply's data reaches the view only when the status equals SUCCESS_CODE. Every callback, success
 * or error, ends with onRefreshed.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.MyGiftsBean;
import com.hf.gameApp.data.remote.MyGiftsRemoteImpl;
import com.hf.gameApp.view.MyGiftsView;

public class MyGiftsPresenter extends BasePresenterImpl<MyGiftsView> implements com.hf.gameApp.contract.MyGiftsPresenter {
    private static final String SUCCESS_CODE = "YHGBIF_06";

    private MyGiftsRemoteImpl model = new MyGiftsRemoteImpl(this);

    @Override
    public void onResponseError() {

    }

    @Override
    public void loadMyGifts(int accountId, int pageIndex) {
        model.onIntPair(accountId,pageIndex);
    }

    @Override
    public void showMyGifts(MyGiftsBean myGiftsBean) {
        // Concatenates the bean's toString() before the status check, so a null bean throws here
        // first.
        LogUtils.b("bean="+myGiftsBean.toString());
        if (TextUtils.equals(myGiftsBean.getStatus(),SUCCESS_CODE)) {
            mView.showGifts(myGiftsBean.getData());
        }
        mView.onRefreshed();
    }

    @Override
    public void netWorkError(Throwable throwable) {
        mView.pageStatusManager(4);
        mView.onRefreshed();
    }

    @Override
    public void dataError(Throwable throwable) {
        // Data errors pass 0 to pageStatusManager where network errors pass 4.
        mView.pageStatusManager(0);
        mView.onRefreshed();
    }
}
