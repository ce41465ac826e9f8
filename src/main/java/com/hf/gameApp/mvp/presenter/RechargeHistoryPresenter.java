/*
 * Posts the page and the trade type and time range filters, and hands the record data to the view.
 * A reply with data sets page status 0 before the records are shown. A reply without data gives 3,
 * and a failed request gives 4.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.RechargeHistoryBean;
import com.hf.gameApp.mvp.view.RechargeHistoryView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The wallet records of the logged-in user, a page at a time: all, recharges (1) or spending (2),
 * over all time or the last week, month, three months, half year or year (1 to 5).
 */
public class RechargeHistoryPresenter extends BasePresenterImpl<RechargeHistoryView> {
    private static final String HISTORY_URL = ApiUrls.baseUrl + "rechargeHistory";

    public RechargeHistoryPresenter(RechargeHistoryView view) {
        super(view);
    }

    public void loadHistory(int pageNum, int pageSize, int tradeType, int timeRange) {
        // The filters are sent as passed, with no range check here, so a timeRange of 6 reaches
        // the server unchanged.
        ApiRequest.post(HISTORY_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                RechargeHistoryBean bean = new Gson().fromJson(response.body(), RechargeHistoryBean.class);
                if (bean == null || bean.getData() == null) {
                    mView.pageStatusManager(3);
                    return;
                }
                // Status 0 is set on every page that arrives with data, before showHistory runs.
                mView.pageStatusManager(0);
                mView.showHistory(bean.getData());
            }

            @Override
            public void onError(Response<String> response) {
                mView.pageStatusManager(4);
            }
        }, "pageNum", pageNum, "pageSize", pageSize, "tradeType", tradeType, "timeRange", timeRange);
    }
}
