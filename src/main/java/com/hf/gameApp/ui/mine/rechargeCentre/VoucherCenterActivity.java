/*
 * Lets a user choose or type a recharge amount and pay it by Ali or WeChat payment. A preset
 * button or the edit field sets the amount. The pay button validates it and then calls one of two
 * presenter order requests, chosen by payType. For Ali, the order string from the server goes to
 * presenter.payWithAli on a background thread, and the result string comes back through handler.
 * For WeChat, a pay page is opened and the order's prepay url and id are saved, so the next
 * onResume queries the payment status, shows a result dialog and clears the saved state. The
 * balance is loaded once, from initPresenter.
 */
package com.hf.gameApp.ui.mine.rechargeCentre;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.callback.HttpCallback;
import com.hf.gameApp.constants.ApiConstants;
import com.hf.gameApp.entity.AliPayResult;
import com.hf.gameApp.entity.Unifypay;
import com.hf.gameApp.entity.WalletBean;
import com.hf.gameApp.mvp.impl.VoucherPresenterImpl;
import com.hf.gameApp.mvp.presenter.VoucherPresenter;
import com.hf.gameApp.tools.SweetDialogUtils;
import com.hf.gameApp.tools.UserUtils;
import com.hf.gameApp.ui.mine.myWallet.WalletActivity;
import com.hf.gameApp.view.Dialog1Btn;
import com.hf.gameApp.widget.CleanableEditText;
import com.pay.sdk.wechat.query.WxPayUtils;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.JsonUtil;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.klog.KLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值中心
 */

public class VoucherCenterActivity extends BaseActivity {

    /**
     * Payment channel code, 122 for Ali and 121 for WeChat, kept in step with the radio group and
     * read by startPay; it starts at 122 because initView checks the Ali button.
     */
    private int payType = 122;
    /**
     * Trimmed text of the amount field, captured when pay is tapped and sent with either order
     * request.
     */
    private String payAmount = "0";
    /**
     * Set in initLayout and used as the context for dialogs and payment calls made from inside
     * callbacks.
     */
    private VoucherCenterActivity activity;
    private VoucherPresenter presenter;
    /**
     * payOrderNo, hasPendingPay and payCallbackId describe one pending WeChat order;
     * savePendingPay sets all three and resetPayState clears all three.
     */
    private String payOrderNo = "";
    private boolean hasPendingPay = false;
    private String payCallbackId;
    // Handler 处理异步任务返回结果
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the raw string returned by payWithAli; AliPayResult takes resultStatus
            // out of it.
            AliPayResult aliPayResult = new AliPayResult((String) msg.obj);
            String resultStatus = aliPayResult.resultStatus;
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                showResultDialog("恭喜你成功充值", WalletActivity.class);
            } else {
                // The texts chosen below go only to the log; no dialog is shown for these
                // outcomes.
                String payStateMsg;
                // 判断resultStatus 为非“9000”则代表可能支付失败
                // “8000”代表支付结果还在等待确认
                if (TextUtils.equals(resultStatus, "8000")) {
                    payStateMsg = "支付宝支付结果确认中";

                } else if (TextUtils.equals(resultStatus, "6001")) {
                    payStateMsg = "支付已取消";
                } else {
                    payStateMsg = "支付失败，请稍后重试";
                }
                KLog.i("VoucherCenterActivity", "resultStatus == " + resultStatus + " payStateMsg == " + payStateMsg);

            }
        }
    };
    @BindView(R.id.iBtnBack)
    ImageButton iBtnBack;
    @BindView(R.id.txtTitleBar)
    TextView txtTitleBar;
    @BindView(R.id.rLayoutTitleBar)
    RelativeLayout rLayoutTitleBar;
    @BindView(R.id.money1)
    TextView money1;
    @BindView(R.id.money2)
    TextView money2;
    @BindView(R.id.money3)
    TextView money3;
    @BindView(R.id.money4)
    TextView money4;
    @BindView(R.id.money5)
    TextView money5;
    @BindView(R.id.money6)
    TextView money6;
    @BindView(R.id.payButton)
    Button payButton;
    @BindView(R.id.rbtnAlipay)
    RadioButton rbtnAlipay;
    @BindView(R.id.rbtnWxPay)
    RadioButton rbtnWxPay;

    @BindView(R.id.rGroupPay)
    RadioGroup rGroupPay;
    @BindView(R.id.txtUserName)
    TextView txtUserName;

    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.cedtPrice)
    CleanableEditText cedtPrice;
    @BindView(R.id.viewLine1)
    View viewLine1;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_voucher_center);
        activity = VoucherCenterActivity.this;
    }

    @Override
    public void initPresenter() {
        presenter = new VoucherPresenterImpl();
        loadWalletBalance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtTitleBar.setText("钱包充值");
        txtUserName.setText(UserUtils.getUserName());
        txtPrice.setText("当前余额 " + UserUtils.getMoneyStr());
        // Checking Ali before the listener is attached matches payType's starting value without
        // firing the listener.
        rbtnAlipay.setChecked(true);
        // Prefilled with the same amount as money1, although no preset is highlighted until one is
        // tapped.
        cedtPrice.setText("10");
        rGroupPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rbtnAlipay == checkedId) {
                    payType = 122;
                    KLog.i("选择支付宝支付");
                } else if (R.id.rbtnWxPay == checkedId) {
                    KLog.i("选择微信支付");
                    payType = 121;
                }
            }
        });

    }

    /**
     * Resets all six preset buttons to the unselected background and text colour, then gives v the
     * selected look; passing null leaves every preset unselected.
     */
    private void highlightMoneyButton(TextView v) {
        money1.setBackgroundResource(R.drawable.shape_blue);
        money2.setBackgroundResource(R.drawable.shape_blue);
        money3.setBackgroundResource(R.drawable.shape_blue);
        money4.setBackgroundResource(R.drawable.shape_blue);
        money5.setBackgroundResource(R.drawable.shape_blue);
        money6.setBackgroundResource(R.drawable.shape_blue);
        money1.setTextColor(0xFF656565);
        money2.setTextColor(0xFF656565);
        money3.setTextColor(0xFF656565);
        money4.setTextColor(0xFF656565);
        money5.setTextColor(0xFF656565);
        money6.setTextColor(0xFF656565);
        if (v != null) {
            v.setTextColor(0xFFFFFFFF);
            v.setBackgroundResource(R.drawable.shape_blue_fill);
        }
    }

    @OnClick({R.id.money1, R.id.money2, R.id.money3, R.id.money4, R.id.money5, R.id.money6, R.id.payButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.money1:
                highlightMoneyButton(money1);
                cedtPrice.setText("10");
                break;
            case R.id.money2:
                highlightMoneyButton(money2);
                cedtPrice.setText("20");
                break;
            case R.id.money3:
                highlightMoneyButton(money3);
                cedtPrice.setText("50");
                break;
            case R.id.money4:
                highlightMoneyButton(money4);
                cedtPrice.setText("100");
                break;
            case R.id.money5:
                highlightMoneyButton(money5);
                cedtPrice.setText("200");
                break;
            case R.id.money6:
                highlightMoneyButton(money6);
                cedtPrice.setText("500");
                break;
            case R.id.payButton:
                // The amount always comes from the field, so typed values work as well as presets;
                // tapping money3 and then pay sends "50".
                payAmount = cedtPrice.getText().toString().trim();
                KLog.i("支付金额   " + cedtPrice.getText().toString());
                // Pay is started only when checkAmount accepts the text; otherwise the toast from
                // checkAmount is the only feedback.
                if (checkAmount(payAmount)) {

                    startPay();
                } else {
                    KLog.v("不允许调起支付");
                }
                break;
        }
    }

    /**
     * 开始支付
     */
    private void startPay() {
        // Dispatch on payType: 121 goes to startWechatPay, 122 to startAliPay, and any other value
        // is only logged.
        switch (payType) {
            case 121:
                startWechatPay();
                break;
            case 122:
                startAliPay();
                break;
            default:
                KLog.v("支付方式不存在");
        }
    }

    /**
     * 重置支付状态
     */
    private void resetPayState() {
        // Runs on every onResume after the optional status check, so a saved WeChat order is
        // queried at most once.
        payOrderNo = "";
        hasPendingPay = false;
        payCallbackId = "";
    }

    /**
     * 保存微信支付订单的信息，用于确认支付结果
     */
    private void savePendingPay(String prepay_url, String prepay_id) {
        // The prepay url is kept as the order reference that checkPayResult passes to
        // queryPayStatus.
        payOrderNo = prepay_url;
        hasPendingPay = true;   // 有待确认的支付订单
        payCallbackId = prepay_id;
    }

    /**
     * 验证支付金额
     *
     * @param amount 支付金额
     * @return true 允许调起支付
     */
    private boolean checkAmount(String amount) {
        // Checks run in order: null, then empty, then the exact text "0". Any other non-empty
        // text, "05" for example, returns true.
        boolean isCanPay = false;
        if (amount == null) {
            ToastUtils.showShortToast("请输入金额");
        } else if (amount.isEmpty()) {
            ToastUtils.showShortToast("金额不能为空");
        } else if (amount.equals("0")) {
            ToastUtils.showShortToast("请输入大于零金额");
        } else {
            isCanPay = true;
        }
        return isCanPay;
    }

    private void startAliPay() {
        KLog.i("VoucherCenterActivity", "启动阿里支付:");
        // The request is asynchronous; onStart and onFinish are empty, so only onSuccess and
        // onFailure act.
        presenter.requestAliPayOrder(0, payAmount, new HttpCallback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int id, String msg) {
                KLog.i("VoucherCenterActivity", "pay_Ali_ResponseBody:" + msg);
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    // optString returns an empty string for a missing key, so a reply without
                    // status goes to the else branch.
                    String status = jsonObject.optString("status");
                    final String msg1 = jsonObject.optString("msg");

                    if (TextUtils.equals("YHZFQM_000", status)) {

                        // payWithAli runs on its own thread, and its result is passed to handler
                        // instead of touching views here.
                        Thread payThread = new Thread() {
                            @Override
                            public void run() {
                                String result = presenter.payWithAli(activity, msg1);
                                Message msg = new Message();
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        };
                        payThread.start();
                    } else {
                        // On any other status, the server's msg text is shown as it is in a
                        // one-button dialog.
                        SweetDialogUtils.getInstance().showDialog1Btn(activity, msg1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON shows the exception text in a dialog.
                    SweetDialogUtils.getInstance().showDialog1Btn(activity, e.toString());
                }

            }

            @Override
            public void onFailure(int id, String msg) {
                ToastUtils.showLongToast("网络连接失败");
            }
        });
    }

    private void startWechatPay() {
        KLog.i("VoucherCenterActivity", "启动微信支付:");
        presenter.requestWechatPayOrder(0, payAmount, new HttpCallback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int id, String msg) {
                KLog.i(msg);
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String status = jsonObject.optString("status");
                    final String msg1 = jsonObject.optString("msg");

                    // On success, msg1 holds a second JSON object with the order data. If it is
                    // not an object, a JSONException is thrown and only printed.
                    if ("YHZFQM_000".equals(status)) { //可以调起支付

                        //订单数据
                        JSONObject unifypay_data = new JSONObject(msg1);
                        String unifypay_data_string = unifypay_data.toString();
                        // An empty or missing sign ends the flow without feedback; only signed
                        // order data goes on to be parsed.
                        String unifypay_sign = unifypay_data.optString("sign", "");
                        if (!TextUtils.equals("", unifypay_sign)) {
                            //微信下单
                            Unifypay unifypay_parser = presenter.parseUnifypay(unifypay_data_string);

                            // A null parse result shows a busy message instead of starting
                            // payment.
                            if (unifypay_parser == null || "".equals(unifypay_parser)) {
                                SweetDialogUtils.getInstance().showDialog1Btn(activity, "系统繁忙");
                            } else {
                                String return_code = unifypay_parser.getReturn_code();
                                String result_code = unifypay_parser.getResult_code();

                                // Payment opens only when return_code and result_code are both
                                // SUCCESS (in any case) and prepay_id is non-empty. A SUCCESS
                                // return_code with another result_code does nothing further.
                                if ("SUCCESS".equalsIgnoreCase(return_code)) {    //return_code  SUCCESS
                                    //result_code   SUCCESS
                                    if ("SUCCESS".equalsIgnoreCase(result_code)) {
                                        if (!TextUtils.isEmpty(unifypay_parser.getPrepay_id())) {
                                            // The suffix is joined with '&' as an extra query
                                            // parameter; only the opened url carries it, not the
                                            // saved one.
                                            String prepay_url_web = unifypay_parser.getPrepay_url() + "&type=android";

                                            KLog.i("VoucherCenterActivity", " wechat prepay_url_web:" + prepay_url_web);
                                            // The order is saved right after the page opens, so
                                            // the onResume that follows the user's return sees
                                            // hasPendingPay and runs the status query.
                                            presenter.openWechatPay(activity, prepay_url_web);

                                            // A static shared field receives the prepay url
                                            // without the "&type=android" suffix.
                                            ApiConstants.prepayUrl = unifypay_parser.getPrepay_url();
                                            savePendingPay(unifypay_parser.getPrepay_url(),
                                                    unifypay_parser.getPrepay_id());
                                            KLog.i("VoucherCenterActivity", " wechat pay_url:" + unifypay_parser.getPrepay_url());
                                            KLog.i("VoucherCenterActivity", " wechat pay_callbackId:" + unifypay_parser.getPrepay_id());
                                        }
                                    }
                                } else {
                                    SweetDialogUtils.getInstance().showDialog1Btn(activity, unifypay_parser.getReturn_msg());
                                    KLog.i("VoucherCenterActivity", "wechat : unifypay" + unifypay_parser.getReturn_msg());
                                }
                            }
                        }
                    } else {
                        SweetDialogUtils.getInstance().showDialog1Btn(activity, msg1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int id, String msg) {
                ToastUtils.showLongToast("网络连接失败");
            }
        });
    }

    private void loadWalletBalance() {
        // Called once from initPresenter. A success with status "YHCZM_000" puts the bare balance
        // string into txtPrice, without the prefix that initView adds.
        presenter.getWalletBalance(new HttpCallback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int id, String msg) {
                try {
                    KLog.i("VoucherCenterActivity", "callBack Body:" + msg);
                    if (!TextUtils.isEmpty(msg)) {

                        // A null parse result, null data or bad JSON is caught by the broad catch
                        // below and only printed.
                        WalletBean walletInfo = JsonUtil.parserGson2Object(
                                msg, WalletBean.class);
                        if ("YHCZM_000".equals(walletInfo.getStatus())) {
                            String hfMoeny = walletInfo.getData().getHFMoeny();

                            txtPrice.setText(hfMoeny);
                        } else {
                            ToastUtils.showLongToast(walletInfo.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int id, String msg) {
                ToastUtils.showLongToast("网络连接失败");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs before the reset. checkPayResult passes the saved url and id as
        // arguments, so the query still uses them after resetPayState clears the fields, and a
        // later resume does not repeat it.
        if (hasPendingPay) {
            checkPayResult();
        }
        resetPayState();
    }

    /**
     * 查询是否支付成功
     */
    private void checkPayResult() {
        WxPayUtils weChatPayUtil = new WxPayUtils();
        // The status callback may arrive on a thread other than the main one, so the dialog is
        // posted through runOnUiThread.
        weChatPayUtil.queryPayStatus(this, payOrderNo, payCallbackId, new WxPayUtils.PayStatusCallback() {
            @Override
            public void onPayStatus(final String payStatus) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On SUCCESS, the dialog's button opens the wallet and finishes this
                        // screen. NOTPAY is reported as cancelled and CLOSED as closed. PAYERROR
                        // and any other status get the retry-later text, and those dialogs only
                        // close.
                        if ("SUCCESS".equalsIgnoreCase(payStatus)) {
                            showResultDialog("恭喜你成功充值", WalletActivity.class);
                        } else {
                            String payStateMsg;
                            if ("NOTPAY".equalsIgnoreCase(payStatus)) {
                                payStateMsg = "支付已取消";
                            } else if ("CLOSED".equalsIgnoreCase(payStatus)) {
                                payStateMsg = "已关闭";
                            } else if ("PAYERROR".equalsIgnoreCase(payStatus)) {
                                payStateMsg = "支付失败，请稍后重试";
                            } else {
                                payStateMsg = "支付失败，请稍后重试";
                            }
                            KLog.i("VoucherCenterActivity", "payStateMsg == " + payStateMsg);
                            showResultDialog(payStateMsg, null);
                        }
                    }
                });

            }
        });
    }

    /**
     * 显示充值/支付结果
     *
     * @param content     显示内容
     * @param targetClass 点击确定后的跳转目标，null不跳转
     */
    private void showResultDialog(String content, final Class targetClass) {
        // When the button is tapped, a non-null targetClass is started and this activity finished;
        // the dialog is dismissed in both cases.
        Dialog1Btn dialog = new Dialog1Btn(activity);
        dialog.setContent(content);
        dialog.setDialog1BtnListener(new Dialog1Btn.Dialog1BtnListener() {
            @Override
            public void onPositiveListener(Dialog1Btn dialog1Btn) {
                if (targetClass != null) {
                    ActivityUtils.startActivityAndFinish(activity, targetClass);
                }
                dialog1Btn.dismiss();
            }
        }).show();
    }

}
