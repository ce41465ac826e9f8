/*
 * Drives the account screens end to end against the stub server. Each scenario reaches the login
 * screen the way a user would, by tapping a gift claim in the Welfare tab while logged out. It
 * then types into fields, taps buttons and waits on the main looper for toasts, finished screens
 * or started intents. Results are checked on screen, in SPUtils, and by calling the server's
 * routes directly through Accounts.post. The helpers at the end move between screens and lay out
 * RecyclerViews so their rows get bound.
 */
package com.hf.gameApp.account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.adapter.WelfareAdapter;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.ui.register.RegisterActivity;
import com.hf.gameApp.ui.register.mine.FindPasswordActivity;
import com.hf.gameApp.ui.register.mine.SetPasswordActivity;
import com.hf.gameApp.ui.welfare.WelfareFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with account and password or WeChat/QQ, register by phone code, recover a password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The application Robolectric made for this test; its shadow records activities started from
     * any screen, which waitForStarted reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default SharedPreferences that the app's login and registration write, read here to
     * check what they stored.
     */
    private final SPUtils sp = SPUtils.getInstance();

    @Before
    public void setUp() {
        // Started before each test, because Accounts.register and the screens post to its ports
        // straight away.
        TestSupport.startServer();
    }

    // the Welfare tab sends a logged-out claim to the login screen; account and password log in
    // (mine/mbl, verifyToken, profile) and the tabs show the user's avatar
    @Test
    public void accountLoginShowsOnTheTabs() {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret1");
        // Needed because MainActivity is built directly here rather than through Accounts.main():
        // it sets the update version and empties the download manager.
        Accounts.prepare();
        // setup() runs create, start and resume, so the tabs exist before the Welfare tab is
        // opened.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ImageView avatar = welfareTab(main.get()).getView().findViewById(R.id.iv_header);
        // Kept so it can be compared by identity later; the avatar has to become a different
        // drawable.
        Drawable loggedOut = avatar.getDrawable();

        LoginActivity login = loginFromWelfare(main.get());
        type(login, R.id.et_submite_phone, phone);
        type(login, R.id.et_submite_password, "secret1");
        login.findViewById(R.id.btn_sub).performClick();
        // The login screen finishing is the sign that the server's answers have been handled.
        TestSupport.idleUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sp.getBoolean(PrefKeys.LOGIN_SUCCESS));
        // 3 is the flag stored after an account-and-password login; Accounts.loggedIn writes the
        // same value, and weChatAndQqSignIn expects 2.
        assertEquals(3, sp.getInt("loginFlag"));
        String sid = sp.getString("sid");
        // The stored sid must verify at the token port as "x_" + uid. For example, uid 42 expects
        // userId "x_42".
        assertEquals("x_" + sp.getString("uid"), Accounts.post(StubServer.TOKEN_PORT, "verifyToken", "sid", sid).get("userId").getAsString());
        assertEquals(phone, sp.getString("user_phone"));

        // The pause and resume give the main screen an onResume after the login was stored.
        main.pause().resume();
        // Three checks: there is a drawable, it is not the logged-out one, and it was not made
        // from user_default_avatar, so going back to the default does not pass.
        TestSupport.idleUntil(() -> avatar.getDrawable() != null && avatar.getDrawable() != loggedOut
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.user_default_avatar);
    }

    // rules: an empty account or password is refused on the screen; a wrong password gets the server's message
    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret1");
        LoginActivity login = loginFromWelfare(Accounts.main());
        // The screen's own validation writes to tv_code instead of a toast, so these checks need
        // no looper run.
        TextView error = login.findViewById(R.id.tv_code);
        login.findViewById(R.id.btn_sub).performClick();
        assertEquals("账号不能为空!", error.getText().toString());
        type(login, R.id.et_submite_phone, phone);
        login.findViewById(R.id.btn_sub).performClick();
        // The account is filled in but the password is not, so the second rule is reached.
        assertEquals("请输入密码", error.getText().toString());

        type(login, R.id.et_submite_password, "wrong99");
        login.findViewById(R.id.btn_sub).performClick();
        // A wrong password does reach the server, and its message comes back as a toast.
        TestSupport.idleUntil(() -> "用户或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(sp.getBoolean(PrefKeys.LOGIN_SUCCESS));
    }

    // WeChat and QQ sign-in through the sign-in stand-in, then mine/qql, verifyToken and the profile;
    // the same WeChat identity signs in to the same user again, from the login and from the register screen, QQ is
    // another user from either
    @Test
    public void weChatAndQqSignIn() {
        String weChat = thirdPartyLogin(R.id.iv_wechat);
        assertTrue(sp.getString("nick_name").startsWith("WEIXIN"));
        assertEquals(2, sp.getInt("loginFlag"));
        // SP is cleared between sign-ins so each one starts logged out and the Welfare claim opens
        // the login screen again.
        sp.clear();
        // A second WeChat sign-in must give the same uid as the first.
        assertEquals(weChat, thirdPartyLogin(R.id.iv_wechat));
        sp.clear();
        String qq = thirdPartyLogin(R.id.iv_qq);
        assertNotEquals(weChat, qq);
        assertTrue(sp.getString("nick_name").startsWith("QQ"));
        // thirdPartyRegister clears SP itself, and the register screen's icons must lead to the
        // same two users as the login screen's.
        assertEquals(weChat, thirdPartyRegister(R.id.iv_wechat));
        assertEquals(qq, thirdPartyRegister(R.id.iv_qq));
    }

    // register by phone code: the code button counts down from 60, the agreement is ticked, and the new
    // account can log in
    @Test
    public void registerByPhoneCode() {
        String phone = Accounts.newPhone();
        RegisterActivity register = registerFromLogin();
        TextView getCode = register.findViewById(R.id.tv_resgiter_getcode);
        type(register, R.id.et_register_phone, phone);
        getCode.performClick();
        // The code request goes through the server; the toast shows its answer was handled.
        TestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The countdown starts at 60 and keeps the button disabled while it runs.
        assertEquals("60秒后重新获取", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        // Moving the looper clock on by one second runs one countdown tick, so 60 becomes 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重新获取", getCode.getText().toString());

        // lastPhoneCode reads the code the server issued for this phone, in place of an SMS.
        type(register, R.id.et_register_code, StubServer.lastPhoneCode(phone));
        type(register, R.id.et_register_password, "secret1");
        type(register, R.id.et_register_comfirm_password, "secret1");
        // cb1 is the agreement box; the click ticks it.
        register.findViewById(R.id.cb1).performClick();
        register.findViewById(R.id.btn_sub).performClick();
        TestSupport.idleUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Registering leaves a uid in SP.
        assertFalse(sp.getString("uid").isEmpty());
        // The new account's password is checked directly at mine/mbl, without going through the
        // app.
        assertEquals("YHDL_000", Accounts.post(StubServer.API_PORT, "mine/mbl", "account", phone, "password", "secret1")
                .get("status").getAsString());
    }

    // rules: the agreement must be ticked, the passwords must match, a wrong code and a phone already
    // registered are refused by the server
    @Test
    public void registerRefusesBadInput() {
        // Registered beforehand for the already-registered case.
        String taken = Accounts.newPhone();
        Accounts.register(taken, "secret1");
        String phone = Accounts.newPhone();
        RegisterActivity register = registerFromLogin();
        TextView error = register.findViewById(R.id.tv_code);
        type(register, R.id.et_register_phone, taken);
        register.findViewById(R.id.tv_resgiter_getcode).performClick();
        // The server refuses a code request for the taken phone.
        TestSupport.idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        type(register, R.id.et_register_phone, phone);
        register.findViewById(R.id.tv_resgiter_getcode).performClick();
        TestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // A code that is sure to be wrong: 000000, unless the server happened to issue 000000, in
        // which case 111111.
        type(register, R.id.et_register_code, "000000".equals(StubServer.lastPhoneCode(phone)) ? "111111" : "000000");
        type(register, R.id.et_register_password, "secret1");
        // secret2 differs from secret1, but the agreement rule is checked first, so the mismatch
        // is only reported once the box is ticked.
        type(register, R.id.et_register_comfirm_password, "secret2");
        register.findViewById(R.id.btn_sub).performClick();
        assertEquals("请阅读或同意用户协议", error.getText().toString());
        register.findViewById(R.id.cb1).performClick();
        register.findViewById(R.id.btn_sub).performClick();
        // With the box ticked, the password mismatch is the next rule reported, still without any
        // server call.
        assertEquals("两次密码输入不正确", error.getText().toString());
        // Matching passwords pass the local checks, so the wrong code now reaches the server.
        type(register, R.id.et_register_comfirm_password, "secret1");
        register.findViewById(R.id.btn_sub).performClick();
        TestSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    // recover a password by phone code, then set a new one; the old password no longer logs in
    @Test
    public void recoverPasswordByPhoneCode() {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret1");
        FindPasswordActivity find = findPasswordFromLogin();
        TextView getCode = find.findViewById(R.id.tv_getcode);
        type(find, R.id.et_forget_phone, phone);
        getCode.performClick();
        TestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("60秒后重新获取", getCode.getText().toString());
        type(find, R.id.et_code, StubServer.lastPhoneCode(phone));
        find.findViewById(R.id.btn_sub).performClick();
        // waitForStarted discards started intents for other classes until SetPasswordActivity's
        // appears.
        Intent next = waitForStarted(SetPasswordActivity.class);
        assertEquals(phone, next.getStringExtra("phone"));
        assertEquals(101, next.getIntExtra("flag", 0));

        // Marked as logged in first, so the assertion further down shows that setting the password
        // clears the login.
        sp.put(PrefKeys.LOGIN_SUCCESS, true);
        // Built from the captured intent, so the screen gets the phone and flag the recovery
        // screen passed on.
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
        type(set, R.id.et_change_password, "newpass1");
        type(set, R.id.et_again_password, "newpass1");
        set.findViewById(R.id.btn_set).performClick();
        TestSupport.idleUntil(set::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sp.getBoolean(PrefKeys.LOGIN_SUCCESS));
        // The new password must give status YHDL_000, the same status registerByPhoneCode expects,
        // while the old one must give YHDL_001.
        assertEquals("YHDL_000", Accounts.post(StubServer.API_PORT, "mine/mbl", "account", phone, "password", "newpass1")
                .get("status").getAsString());
        assertEquals("YHDL_001", Accounts.post(StubServer.API_PORT, "mine/mbl", "account", phone, "password", "secret1")
                .get("status").getAsString());
    }

    // rules: an unregistered phone gets no code; a wrong code does not open the new-password screen;
    // the two new passwords must match
    @Test
    public void recoverPasswordRefusesBadInput() {
        String phone = Accounts.newPhone();
        FindPasswordActivity find = findPasswordFromLogin();
        type(find, R.id.et_forget_phone, phone);
        find.findViewById(R.id.tv_getcode).performClick();
        // The phone is not registered yet, so the server sends no code.
        TestSupport.idleUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        // Registered on the server now; the same screen and phone field are reused for the second
        // request.
        Accounts.register(phone, "secret1");
        find.findViewById(R.id.tv_getcode).performClick();
        TestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The same code that is sure to be wrong, as in registerRefusesBadInput.
        type(find, R.id.et_code, "000000".equals(StubServer.lastPhoneCode(phone)) ? "111111" : "000000");
        find.findViewById(R.id.btn_sub).performClick();
        TestSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // waitForStarted already took the LoginActivity and FindPasswordActivity starts off the
        // queue, so any intent left here would have come from the wrong code.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The screen is opened directly with a made-up code, because only its local match rule is
        // tested; the mismatch appears right after the click, with no looper run.
        Intent intent = new Intent(app, SetPasswordActivity.class).putExtra("phone", phone).putExtra("verifyCode", "1").putExtra("flag", 101);
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        type(set, R.id.et_change_password, "newpass1");
        type(set, R.id.et_again_password, "newpass2");
        set.findViewById(R.id.btn_set).performClick();
        assertEquals("两次密码输入不正确", ((TextView) set.findViewById(R.id.tv_passwordtype)).getText().toString());
    }

    /** Signs in by the login screen's WeChat or QQ icon; returns the uid the server gave. */
    private String thirdPartyLogin(int icon) {
        // Each call builds a new MainActivity and reaches the login screen from a fresh Welfare
        // tab.
        LoginActivity login = loginFromWelfare(Accounts.main());
        login.findViewById(icon).performClick();
        // The third-party sign-in answers through the server, and the screen finishing marks the
        // login as done.
        TestSupport.idleUntil(login::isFinishing);
        assertTrue(sp.getBoolean(PrefKeys.LOGIN_SUCCESS));
        return sp.getString("uid");
    }

    /** Signs in by the register screen's WeChat or QQ icon; returns the uid the server gave. */
    private String thirdPartyRegister(int icon) {
        // Cleared first so the Welfare claim sees a logged-out user and opens the login screen.
        sp.clear();
        RegisterActivity register = registerFromLogin();
        register.findViewById(icon).performClick();
        TestSupport.idleUntil(register::isFinishing);
        return sp.getString("uid");
    }

    /**
     * Opens the tab at adapter position 2 in the tab strip and returns the WelfareFragment. The
     * strip is laid out first, because a RecyclerView has no holders before layout.
     */
    private static WelfareFragment welfareTab(MainActivity main) {
        RecyclerView tabs = main.findViewById(R.id.rv_main_tab);
        layout(tabs);
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Runs the fragment work the tap posted, so the fragment is in the manager.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WelfareFragment) {
                return (WelfareFragment) f;
            }
        }
        throw new AssertionError("no Welfare tab");
    }

    /** The login screen as a logged-out claim in the Welfare tab opens it. */
    private LoginActivity loginFromWelfare(MainActivity main) {
        WelfareFragment welfare = welfareTab(main);
        RecyclerView list = welfare.getView().findViewById(R.id.recycler_view);
        // Waits until the list loaded from the server has more than two rows.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 2);
        // The search starts at row 2 and takes the first row whose first gift bag has some left.
        // For example, if row 2 has no bags and row 3's first bag has remain 0, row 4 is used.
        int row = 2;
        while (((WelfareAdapter) list.getAdapter()).getData().get(row).getGiftbags().isEmpty()
                || ((WelfareAdapter) list.getAdapter()).getData().get(row).getGiftbags().get(0).getRemain() == 0) {
            row++;
        }
        // Scrolling and laying out again binds that row, so its holder exists.
        list.scrollToPosition(row);
        layout(list);
        View game = list.findViewHolderForAdapterPosition(row).itemView;
        RecyclerView gifts = game.findViewById(R.id.ry_welfare_gift);
        // Expands the game's gift list; the next layout binds its first gift.
        game.findViewById(R.id.ll_gift_layout).performClick();
        layout(list);
        // The claim starts LoginActivity, which start() then builds from the captured intent.
        gifts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_receive).performClick();
        return start(waitForStarted(LoginActivity.class));
    }

    private RegisterActivity registerFromLogin() {
        loginFromWelfare(Accounts.main()).findViewById(R.id.tv_register).performClick();
        return start(waitForStarted(RegisterActivity.class));
    }

    private FindPasswordActivity findPasswordFromLogin() {
        loginFromWelfare(Accounts.main()).findViewById(R.id.tv_forget).performClick();
        return start(waitForStarted(FindPasswordActivity.class));
    }

    private Intent waitForStarted(Class<? extends Activity> cls) {
        // A one-element array carries the match out of the lambda. Each poll consumes one started
        // intent and drops it if it is for another class.
        Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * Builds whichever activity class the intent names, with the very intent and extras the app
     * sent. The cast is unchecked because the class comes from a string.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * setText replaces the text at once, so text watchers fire but no key events happen.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Lays out the whole window at 1080x1920, so views inside get sizes and RecyclerViews bind
     * their visible rows.
     */
    private static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
