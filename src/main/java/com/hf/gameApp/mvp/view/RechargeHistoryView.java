/*
 * Receives each page of RechargeHistoryBean rows through the same showHistory call.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.RechargeHistoryBean;

import java.util.List;

/**
 * The recharge history, a page at a time.
 */
public interface RechargeHistoryView extends BaseView {
    void showHistory(List<RechargeHistoryBean.DataBean> list);
}
