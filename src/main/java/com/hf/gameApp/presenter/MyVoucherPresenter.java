/*
 * Loads voucher pages through a VoucherRemoteImpl built with this presenter; loadMyVoucher passes
 * pageIndex, status and pSize in that order. A status equal to SUCCESS_CODE sends the bean's data
 * to showVouchers, and any other status sends its message to ToastUtils.a. Every reply or error
 * ends with onRefreshed.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.MyVoucherBean;
import com.hf.gameApp.data.remote.VoucherRemoteImpl;
import com.hf.gameApp.view.MyVoucherView;

public class MyVoucherPresenter extends BasePresenterImpl<MyVoucherView> implements com.hf.gameApp.contract.MyVoucherPresenter {
    private static final String SUCCESS_CODE = "GDS_00";
    private VoucherRemoteImpl model = new VoucherRemoteImpl(this);

    @Override
    public void onResponseError() {

    }

    @Override
    public void loadMyVoucher(int pageIndex,int status, int pSize) {
        model.onIntTriple(pageIndex,status,pSize);
    }

    @Override
    public void showMyVoucher(MyVoucherBean myVoucherBean) {
        if (TextUtils.equals(myVoucherBean.getStatus(),SUCCESS_CODE)) {
            mView.showVouchers(myVoucherBean.getData());
        }else {
            ToastUtils.a(myVoucherBean.getMsg());
        }
        mView.onRefreshed();
    }

    @Override
    public void netWorkError(Throwable throwable) {
        mView.onRefreshed();
        // Here onRefreshed runs before pageStatusManager; network errors pass 4 and data errors
        // pass 0.
        mView.pageStatusManager(4);
    }

    @Override
    public void dataError(Throwable throwable) {
        mView.onRefreshed();
        mView.pageStatusManager(0);
    }
}
