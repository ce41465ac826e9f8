/*
 * Starts a recharge by asking the pay server for an order, then hands it to Alipay or to a WeChat
 * page. The reply's msg field holds the error text when the status is not ORDER_MADE, and the
 * order itself when it is. Alipay reports back through a main-looper handler. WeChat keeps its
 * order ids in fields so that reload() can query that order later. Success on either path toasts
 * and finishes the activity.
 */
package com.hf.gameApp.mvp.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiConstants;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.model.PayModelImpl;
import com.hf.gameApp.mvp.view.RechargeView;
import com.hf.gameApp.ui.mine.my_wallet.RechargeActivity;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pay.sdk.wechat.query.WxPayUtils;

/**
 * A wallet recharge: the server makes an order of the amount typed; Alipay (payType 1) pays it in
 * place, WeChat (payType 2) on its own page, after which the screen asks for the order's state on
 * its return.
 */
public class RechargePresenter extends BasePresenterImpl<RechargeView> {
    private static final String ORDER_MADE = "YHZFQM_000";
    private static final String ALIPAY_PAID = "9000";
    private static final String ALIPAY_CANCELLED = "6001";
    private final RechargeActivity activity;
    /**
     * Brings the Alipay result back from the worker thread so that the toast and finish() run on
     * the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by payWithWeChat and read by reload(); they are never cleared, so a later reload() asks
     * about the same order again.
     */
    private String wxOrderNo;
    private String wxPrepayId;

    public RechargePresenter(RechargeActivity activity, RechargeView view) {
        super(view);
        this.activity = activity;
    }

    public void pay(final int payType) {
        String money = mView.getRechargeMoney();
        // Only an empty amount is refused here; the text goes to the server as typed, unparsed.
        if (money.isEmpty()) {
            ToastUtils.showShort("请输入充值金额");
            return;
        }
        ApiRequest.post(ApiConstants.PAY_SERVER_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                String msg = LoginPresenter.text(answer, "msg");
                if (!ORDER_MADE.equals(LoginPresenter.text(answer, "status"))) {
                    ToastUtils.showShort(msg);
                    return;
                }
                // Any payType other than 1 takes the WeChat path, where msg must itself be JSON
                // text holding the order fields.
                if (payType == 1) {
                    payWithAlipay(msg);
                } else {
                    payWithWeChat(new Gson().fromJson(msg, JsonObject.class));
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort("网络连接不可用");
            }
        }, "price", money, "goodsName", "app平台币", "payType", String.valueOf(payType));
    }

    /**
     * The Alipay SDK blocks until the payment ends, so it runs off the main thread.
     */
    private void payWithAlipay(final String order) {
        new Thread(() -> {
            final String result = new PayModelImpl().payAli(activity, order);
            handler.post(() -> {
                // The result string is searched for resultStatus={code}; e.g. one holding
                // resultStatus={ALIPAY_CANCELLED} toasts the cancel, and any code other than the
                // two constants counts as failure.
                if (result.contains("resultStatus={" + ALIPAY_PAID + "}")) {
                    ToastUtils.showShort("充值成功");
                    activity.finish();
                } else if (result.contains("resultStatus={" + ALIPAY_CANCELLED + "}")) {
                    ToastUtils.showShort("支付已取消");
                } else {
                    ToastUtils.showShort("支付失败");
                }
            });
        }).start();
    }

    private void payWithWeChat(JsonObject order) {
        wxOrderNo = LoginPresenter.text(order, "out_trade_no");
        wxPrepayId = LoginPresenter.text(order, "prepay_id");
        // The activity is flagged before the page opens; the page URL is prepay_url with
        // &type=android appended.
        activity.setNeedReload(true);
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(LoginPresenter.text(order, "prepay_url") + "&type=android")));
    }

    /**
     * Back from the WeChat pay page: the state of that order.
     */
    public void reload() {
        // Without a WeChat order started by this presenter there is nothing to query, so after an
        // Alipay payment or on a fresh screen the method ends here.
        if (wxOrderNo == null) {
            return;
        }
        new WxPayUtils().queryPayStatus(activity, wxOrderNo, wxPrepayId, status -> {
            // Only the exact status "SUCCESS" finishes the activity; any other status leaves the
            // screen open with a toast.
            if ("SUCCESS".equals(status)) {
                ToastUtils.showShort("充值成功");
                activity.finish();
            } else {
                ToastUtils.showShort("支付未完成");
            }
        });
    }
}
