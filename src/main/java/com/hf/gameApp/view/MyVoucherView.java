/*
 * Receives the user's voucher list, already unwrapped to data entries.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.MyVoucherBean;

import java.util.List;

public interface MyVoucherView extends BaseView {
    void showVouchers(List<MyVoucherBean.DataBean> data);
}
