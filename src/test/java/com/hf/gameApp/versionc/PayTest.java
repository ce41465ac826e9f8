/*
 * Drives recharge on the older wallet screens. A WeChat recharge creates an order on the test
 * server, and the app keeps its prepay URL in ApiConstants.prepayUrl. An Alipay recharge is
 * answered with a result string the test sets in advance. Both end in a result dialog that is
 * found through resultShown and read through content.
 */
package com.hf.gameApp.versionc;

import android.app.Dialog;
import android.net.Uri;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.constants.ApiConstants;
import com.hf.gameApp.ui.mine.myWallet.WalletActivity;
import com.hf.gameApp.ui.mine.rechargeCentre.VoucherCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The wallet's recharge; the pay apps answer unpaid, so the order stays unpaid and the balance too. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Before
    public void setUp() {
        VersionC.setUp();
        // Cleared before each test so the wait for a non-empty URL only sees the order made in
        // this test.
        ApiConstants.prepayUrl = "";
    }

    @After
    public void tearDown() {
        // Clears the result set with setResultForTest, so one test's answer does not reach the
        // next.
        com.alipay.sdk.app.c.setResultForTest(null);
    }

    @Test
    public void wechatRechargeAnswersUnpaid() {
        VersionC.login();
        WalletActivity wallet = VersionC.open(WalletActivity.class);
        wallet.findViewById(R.id.txtRecharge).performClick();
        // The controller is kept so the test can pause and resume the screen later.
        ActivityController<VoucherCenterActivity> controller = Robolectric.buildActivity(VoucherCenterActivity.class,
                VersionC.nextStarted(VoucherCenterActivity.class)).setup();
        VoucherCenterActivity voucher = controller.get();
        ((RadioButton) voucher.findViewById(R.id.rbtnWxPay)).setChecked(true);
        VersionC.click(voucher.findViewById(R.id.money3));
        VersionC.click(voucher.findViewById(R.id.payButton));
        TestSupport.idleUntil(() -> !ApiConstants.prepayUrl.isEmpty());

        // the user leaves the pay page without paying and comes back
        controller.pause().resume();
        TestSupport.idleUntil(PayTest::resultShown);
        assertEquals("支付已取消", content(ShadowDialog.getLatestDialog()));
        // The order id is the id query parameter of the stored prepay URL, and the server still
        // reports that order as NOTPAY.
        String order = Uri.parse(ApiConstants.prepayUrl).getQueryParameter("id");
        assertEquals("NOTPAY", VersionC.post("pay/query", "{\"prepay_id\":\"" + order + "\"}").get("trade_state").getAsString());
        TextView balance = voucher.findViewById(R.id.txtPrice);
        // With nothing paid, the balance on the recharge screen stays 0.00.
        TestSupport.idleUntil(() -> "0.00".equals(balance.getText().toString()));
    }

    @Test
    public void alipayRechargeShowsWhatThePayAppAnswers() {
        VersionC.login();
        VoucherCenterActivity voucher = VersionC.open(VoucherCenterActivity.class);
        // only a test may make the pay app answer paid
        com.alipay.sdk.app.c.setResultForTest("resultStatus={9000};memo={};result={}");
        voucher.findViewById(R.id.payButton).performClick();
        TestSupport.idleUntil(PayTest::resultShown);
        assertEquals("恭喜你成功充值", content(ShadowDialog.getLatestDialog()));
        // Confirming the result dialog starts WalletActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        VersionC.nextStarted(WalletActivity.class);
    }

    /** The pay result dialog (Dialog1Btn) is on show. */
    private static boolean resultShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Requiring the content view skips any other dialog that happens to be the latest one
        // shown.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_dialog_content) != null;
    }

    private static String content(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString();
    }
}
