/*
 * Checks the input rules of the older screens against the test server, each test starting from
 * VersionC.setUp. It covers the wallet entry without a login, the login field checks and a wrong
 * password, a gift claimed twice, a zero recharge and a password change. Checks made on the screen
 * are asserted right after the click, while answers from the server are waited for through the
 * latest toast.
 */
package com.hf.gameApp.versionc;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.ui.HomeTFIActivity;
import com.hf.gameApp.ui.gifts.GiftsDetailedActivity;
import com.hf.gameApp.ui.mine.ChangePasswordActivity;
import com.hf.gameApp.ui.mine.LoginActivity;
import com.hf.gameApp.ui.mine.MyTFIFragment;
import com.hf.gameApp.ui.mine.rechargeCentre.VoucherCenterActivity;
import com.yang.commonUtils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the old screens rest on: login first, checked input, one gift code per user. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void setUp() {
        VersionC.setUp();
    }

    @Test
    public void loggedOutWalletAsksForLogin() {
        HomeTFIActivity home = VersionC.open(HomeTFIActivity.class);
        home.findViewById(R.id.rbtnMy).performClick();
        // Reuses HomeTabsTest.tab to reach the mine tab's view before clicking the wallet row.
        VersionC.click(HomeTabsTest.tab(home, MyTFIFragment.class).findViewById(R.id.rLayoutMyprice));
        assertEquals("请您先登录...", VersionC.lastToast());
        VersionC.nextStarted(LoginActivity.class);
    }

    @Test
    public void loginRefusesBadInputAndAWrongPassword() {
        String phone = VersionC.newAccount("secret1");
        LoginActivity login = VersionC.open(LoginActivity.class);
        // With both fields empty, the account check answers first.
        login.findViewById(R.id.login).performClick();
        assertEquals("账号不能为空", VersionC.lastToast());
        VersionC.type(login, R.id.username, phone);
        // Five characters fall short of the 6 to 12 length the toast asks for.
        VersionC.type(login, R.id.password, "12345");
        login.findViewById(R.id.login).performClick();
        assertEquals("请输入长度为6-12位的密码", VersionC.lastToast());

        // Seven characters pass the length check, so this attempt is refused only after the server
        // answers.
        VersionC.type(login, R.id.password, "wrong12");
        login.findViewById(R.id.login).performClick();
        TestSupport.idleUntil(() -> "用户或密码错误".equals(VersionC.lastToast()));
        // The com.yang SPUtils keeps the login state under isLogin, and it stays false.
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
    }

    @Test
    public void aSecondClaimKeepsTheFirstCode() {
        VersionC.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftsDetailedActivity.class).putExtra("giftId", "3");
        GiftsDetailedActivity detail = VersionC.open(GiftsDetailedActivity.class, intent);
        TextView code = detail.findViewById(R.id.txtGiftCode);
        // Gift 3 is claimed once, and the code it shows is kept to compare after the second claim.
        VersionC.click(detail.findViewById(R.id.fLayoutGetGift));
        TestSupport.idleUntil(() -> code.getText().length() > 0);
        String first = code.getText().toString();

        detail.findViewById(R.id.fLayoutGetGift).performClick();
        // A repeated claim only raises a toast, and the displayed code must not change.
        TestSupport.idleUntil(() -> "您已领取过该礼包".equals(VersionC.lastToast()));
        assertEquals(first, code.getText().toString());
    }

    @Test
    public void rechargeRefusesZero() {
        VersionC.login();
        VoucherCenterActivity voucher = VersionC.open(VoucherCenterActivity.class);
        VersionC.type(voucher, R.id.cedtPrice, "0");
        voucher.findViewById(R.id.payButton).performClick();
        assertEquals("请输入大于零金额", VersionC.lastToast());
        // No activity may start for a zero amount; the toast alone answers.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void changePasswordChecksTheOldOne() {
        VersionC.login();
        ChangePasswordActivity change = VersionC.open(ChangePasswordActivity.class);
        VersionC.type(change, R.id.edt_old_password, "wrong12");
        VersionC.type(change, R.id.edt_new_password, "secret2");
        VersionC.type(change, R.id.edt_sure_password, "secret2");
        VersionC.click(change.findViewById(R.id.btn_sure));
        TestSupport.idleUntil(() -> "原密码错误".equals(VersionC.lastToast()));
        // The screen stays open after the refusal, so the right old password can be typed into it.
        assertFalse(change.isFinishing());

        VersionC.type(change, R.id.edt_old_password, "secret1");
        change.findViewById(R.id.btn_sure).performClick();
        // On success the screen finishes and the 修改成功 toast has been shown.
        TestSupport.idleUntil(change::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
    }
}
