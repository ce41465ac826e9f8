/*
 * Exercises the mine tab's version-2 screens through their widgets against the test server. Each
 * test first registers a fresh user with VersionB.register, then types into fields, clicks buttons
 * and waits on toasts, stored preferences, finishing activities or started intents. Outcomes are
 * read from SPUtils, where the app keeps the login state, login flag and profile values. They are
 * also read from StubServer, which exposes the verification codes it sent and lets a test mark
 * games as played. A test that needs a logged-out user clears the preferences itself.
 */
package com.hf.gameApp.versionb;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.ui.mine.MineFragment;
import com.hf.gameApp.ui.mine.SetLoginPasswordActivity;
import com.hf.gameApp.ui.mine.customer_service.FeedBackActivity;
import com.hf.gameApp.ui.mine.login.AccountLoginActivity;
import com.hf.gameApp.ui.mine.login.ForgetPasswordActivity;
import com.hf.gameApp.ui.mine.my_game.MyGameActivity;
import com.hf.gameApp.ui.mine.my_wallet.MyWalletActivity;
import com.hf.gameApp.ui.mine.my_wallet.RechargeActivity;
import com.hf.gameApp.ui.mine.my_wallet.RechargeHistoryActivity;
import com.hf.gameApp.ui.mine.setting.ChangePasswordActivity;
import com.hf.gameApp.ui.mine.setting.SetNicknameActivity;
import com.hf.gameApp.ui.mine.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules behind the mine tab's screens: login, password change and reset, profile edits, recharge. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Test
    public void loginRefusesAWrongPassword() {
        String phone = VersionB.register("secret1");
        // Registering leaves the user logged in, so the stored preferences are wiped to meet the
        // login screen logged out.
        SPUtils.getInstance().clear();
        AccountLoginActivity login = VersionB.open(AccountLoginActivity.class, intent(AccountLoginActivity.class));
        VersionB.type(login, R.id.account, phone);
        VersionB.type(login, R.id.password, "wrong12");
        VersionB.click(login, R.id.btn_login);
        // A wrong password only raises the toast; the login key stays false, as the next line
        // checks.
        TestSupport.idleUntil(() -> "用户或密码错误".equals(VersionB.lastToast()));
        assertFalse(SPUtils.getInstance().getBoolean(AppConstants.loginKey, false));

        // The same activity is reused for the second attempt. Success stores the login key,
        // finishes the screen and saves the phone.
        VersionB.type(login, R.id.password, "secret1");
        VersionB.click(login, R.id.btn_login);
        TestSupport.idleUntil(() -> SPUtils.getInstance().getBoolean(AppConstants.loginKey, false));
        assertTrue(login.isFinishing());
        // A phone-and-password login stores loginFlag 3, while the QQ sign-in below stores 2.
        assertEquals(3, SPUtils.getInstance().getInt("loginFlag", 0));
        assertEquals(phone, SPUtils.getInstance().getString("phone"));
    }

    @Test
    public void qqSignInMakesTheUserOnTheServer() {
        TestSupport.startServer();
        AccountLoginActivity login = VersionB.open(AccountLoginActivity.class, intent(AccountLoginActivity.class));
        VersionB.click(login, R.id.qq_login);
        TestSupport.idleUntil(() -> SPUtils.getInstance().getBoolean(AppConstants.loginKey, false));
        assertEquals(2, SPUtils.getInstance().getInt("loginFlag", 0));
        // The generated name is QQ followed by exactly six word characters, for example QQab12cd,
        // and the uid must not be empty.
        assertTrue(SPUtils.getInstance().getString("username").matches("QQ\\w{6}"));
        assertFalse(SPUtils.getInstance().getString("uid").isEmpty());
    }

    @Test
    public void passwordChangeNeedsTheOldOneAndResetNeedsTheCode() {
        String phone = VersionB.register("secret1");
        ChangePasswordActivity change = VersionB.open(ChangePasswordActivity.class, intent(ChangePasswordActivity.class));
        VersionB.type(change, R.id.edt_old_pwd, "wrong12");
        VersionB.type(change, R.id.edt_new_pwd, "newpass1");
        VersionB.type(change, R.id.edt_new_again_pwd, "newpass1");
        VersionB.click(change, R.id.btn_sure);
        // The wrong old password only yields a toast, and the same screen is then retried with the
        // right one.
        TestSupport.idleUntil(() -> "原密码错误".equals(VersionB.lastToast()));
        VersionB.type(change, R.id.edt_old_pwd, "secret1");
        VersionB.click(change, R.id.btn_sure);
        // A successful change starts the login screen and leaves the login key false, so the user
        // must sign in again.
        VersionB.nextStarted(AccountLoginActivity.class);
        assertFalse(SPUtils.getInstance().getBoolean(AppConstants.loginKey, false));

        ForgetPasswordActivity forget = VersionB.open(ForgetPasswordActivity.class, intent(ForgetPasswordActivity.class));
        VersionB.type(forget, R.id.phone, phone);
        // A made-up code is refused with a toast before any reset code is requested.
        VersionB.type(forget, R.id.check_code, "000000");
        VersionB.click(forget, R.id.btn_next);
        TestSupport.idleUntil(() -> "验证码错误".equals(VersionB.lastToast()));
        // The code from registration is kept so the wait below can tell when the server has issued
        // a new one for the same phone.
        String registerCode = StubServer.lastPhoneCode(phone);
        VersionB.click(forget, R.id.get_check_code);
        TestSupport.idleUntil(() -> !registerCode.equals(StubServer.lastPhoneCode(phone)));
        // Typing the newest code lets the next step start SetLoginPasswordActivity, which is
        // opened from that very intent.
        VersionB.type(forget, R.id.check_code, StubServer.lastPhoneCode(phone));
        VersionB.click(forget, R.id.btn_next);
        SetLoginPasswordActivity reset = VersionB.open(SetLoginPasswordActivity.class, VersionB.nextStarted(SetLoginPasswordActivity.class));
        VersionB.type(reset, R.id.new_pwd, "again12");
        VersionB.type(reset, R.id.new_pwd_again, "again12");
        VersionB.click(reset, R.id.btn_sure);
        VersionB.nextStarted(AccountLoginActivity.class);

        // Logging in with the new password shows that the reset reached the server.
        AccountLoginActivity login = VersionB.open(AccountLoginActivity.class, intent(AccountLoginActivity.class));
        VersionB.type(login, R.id.account, phone);
        VersionB.type(login, R.id.password, "again12");
        VersionB.click(login, R.id.btn_login);
        TestSupport.idleUntil(() -> SPUtils.getInstance().getBoolean(AppConstants.loginKey, false));
    }

    @Test
    public void profileEditsRefuseEmptyInput() {
        VersionB.register("secret1");
        SetNicknameActivity nickname = VersionB.open(SetNicknameActivity.class, intent(SetNicknameActivity.class));
        ((EditText) nickname.findViewById(R.id.edt_set_nickname)).setText("");
        VersionB.click(nickname, R.id.btn_sure);
        assertEquals("昵称不能为空", VersionB.lastToast());
        VersionB.type(nickname, R.id.edt_set_nickname, "小明");
        VersionB.click(nickname, R.id.btn_sure);
        TestSupport.idleUntil(nickname::isFinishing);
        assertEquals("小明", SPUtils.getInstance().getString("nick_name"));

        FeedBackActivity feedback = VersionB.open(FeedBackActivity.class, intent(FeedBackActivity.class));
        // Submitting an untouched feedback field is refused at once with a toast.
        VersionB.click(feedback, R.id.btn_sub_feedback);
        assertEquals("请填写反馈内容", VersionB.lastToast());
        VersionB.type(feedback, R.id.edt_feedback, "希望多一些策略游戏");
        VersionB.click(feedback, R.id.btn_sub_feedback);
        TestSupport.idleUntil(feedback::isFinishing);
    }

    @Test
    public void rechargeGoesThroughThePayStandInAndStaysUnpaid() {
        VersionB.register("secret1");
        RechargeActivity recharge = VersionB.open(RechargeActivity.class, intent(RechargeActivity.class));
        // Row 2 of the amount list is the third option, and picking it fills the amount field with
        // 50.
        VersionB.row(recharge.findViewById(R.id.select_money_ry), 2).performClick();
        assertEquals("50", ((EditText) recharge.findViewById(R.id.input_recharge_money)).getText().toString());
        VersionB.click(recharge, R.id.btn_recharge);
        // The pay step answers cancelled, so the toast appears and the recharge screen stays open.
        TestSupport.idleUntil(() -> "支付已取消".equals(VersionB.lastToast()));
        assertFalse(recharge.isFinishing());

        MyWalletActivity wallet = VersionB.open(MyWalletActivity.class, intent(MyWalletActivity.class));
        // Nothing was paid, so the wallet balance stays 0.00 and the history shows its empty tip
        // with no rows.
        TestSupport.idleUntil(() -> "0.00".equals(((TextView) wallet.findViewById(R.id.money)).getText().toString()));
        RechargeHistoryActivity history = VersionB.open(RechargeHistoryActivity.class, intent(RechargeHistoryActivity.class));
        TestSupport.idleUntil(() -> "暂无交易记录".equals(((TextView) history.findViewById(R.id.tv_empty_tip)).getText().toString()));
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.ry_history)).getAdapter().getItemCount());
    }

    @Test
    public void playedH5GamesAreCountedAndListed() {
        VersionB.register("secret1");
        // Marks game 1201 as played for this user on the server. The uid is stored as text and is
        // parsed here.
        StubServer.markPlayed(Integer.parseInt(SPUtils.getInstance().getString("uid")), 1201);
        MineFragment mine = VersionB.host(new MineFragment());
        TextView h5Count = mine.getView().findViewById(R.id.tv_h5);
        // The H5 counter on the tab must reach 1 once the server reports the one played game.
        TestSupport.idleUntil(() -> "1".equals(h5Count.getText().toString()));

        mine.getView().findViewById(R.id.h5_game_layout).performClick();
        MyGameActivity games = VersionB.open(MyGameActivity.class, VersionB.nextStarted(MyGameActivity.class));
        // The list view and its adapter may not exist yet, so both are null-checked inside the
        // wait.
        TestSupport.idleUntil(() -> {
            RecyclerView list = games.findViewById(R.id.sry_layout);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
        RecyclerView list = games.findViewById(R.id.sry_layout);
        assertEquals("跳跃方块", ((TextView) VersionB.row(list, 0).findViewById(R.id.app_name)).getText().toString());
    }

    // the avatar picked in the device's picker is cropped and uploaded; it shows when the settings reopen
    @Test
    public void pickedAvatarIsUploadedAndShown() throws Exception {
        VersionB.register("secret1");
        SettingActivity settings = VersionB.open(SettingActivity.class, intent(SettingActivity.class));
        VersionB.click(settings, R.id.header_img);
        // Feeds an image to the picker that the avatar click asked for. The upload counts as done
        // once head_portrait holds a path containing /upload/.
        TestSupport.pickImage(settings);
        TestSupport.idleUntil(() -> SPUtils.getInstance().getString("head_portrait").contains("/upload/"));
        // The settings are closed and reopened so the avatar is loaded from the stored value, not
        // kept over from the pick.
        settings.finish();
        ImageView avatar = VersionB.open(SettingActivity.class, intent(SettingActivity.class)).findViewById(R.id.header_img);
        // The model shown in the reopened avatar must equal the stored upload path.
        TestSupport.idleUntil(() -> SPUtils.getInstance().getString("head_portrait").equals(TestSupport.shownModel(avatar)));
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }
}
