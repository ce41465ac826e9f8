/*
 * Presenter contract that loads vouchers by an isUse flag, page and size and shows a
 * MyVoucherBean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.MyVoucherBean;

public interface MyVoucherPresenter extends BasePresenter {
    // 获取我的代金券
    void loadMyVoucher(int isUse, int page, int size);
    // 显示我的代金券
    void showMyVoucher(MyVoucherBean myVoucherBean);
}
