/*
 * Drives the phone screens the profile editor opens: binding a first phone, refusing a wrong code
 * and replacing a bound phone. Every flow starts in EditInformationActivity through fromEditor.
 * Which screen that opens depends on whether a phone is already stored, so each test prepares that
 * state first. Codes are read back from StubServer after the app asks for them, typed in, and the
 * result is checked in SPUtils and in the server's profile.
 */
package com.hf.gameApp.personal;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.ui.personal_center.EditInformationActivity;
import com.hf.gameApp.ui.personal_center.phone_manager.BindPhoneActivity;
import com.hf.gameApp.ui.personal_center.phone_manager.ChangeChangePhoneActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Binding a phone, or changing the bound one, from the profile editor. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest {

    /**
     * Runs before every test, so the editor and phone screens talk to a started stub server.
     */
    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Builds a random 11-digit number: "138" and eight zero-padded digits, so 42 gives
     * "13800000042". Each test therefore uses a phone that no earlier run has bound.
     */
    private static String newPhone() {
        return "138" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /** The phone screen the profile editor opens from its phone row. */
    private static Intent fromEditor() {
        // The editor is opened the way the app opens it, with a plain intent.
        EditInformationActivity edit = Personal.open(EditInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditInformationActivity.class));
        EditText nickname = edit.findViewById(R.id.edt_nickname);
        // The editor's profile must have loaded, shown by a non-empty nickname, before the phone
        // row is tapped.
        TestSupport.idleUntil(() -> nickname.getText().length() > 0);
        // Without a stored phone the row starts BindPhoneActivity; with SP key user_phone set it
        // starts ChangeChangePhoneActivity carrying that phone, as the tests assert.
        edit.findViewById(R.id.fl_bind_phone).performClick();
        return Personal.started();
    }

    /**
     * The main looper is drained first, so earlier answers and posted work have reached the screen
     * before the click.
     */
    private static void click(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    /**
     * Sets the text directly, which is enough for the screen to read the value at click time.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    // a user without a phone binds one with the code sent to it
    @Test
    public void bindPhoneWithCode() throws Exception {
        int me = Personal.login("绑定");
        Intent intent = fromEditor();
        assertEquals(BindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        BindPhoneActivity bind = Personal.open(BindPhoneActivity.class, intent);
        View root = bind.getWindow().getDecorView();
        String phone = newPhone();

        type(root, R.id.edt_bind_phone, phone);
        click(root, R.id.tv_get_bind_phone_code);
        // The code is taken from the stub server only once the server has recorded one for this
        // phone.
        TestSupport.idleUntil(() -> StubServer.lastPhoneCode(phone) != null);
        type(root, R.id.edt_input_bind_phone_code, StubServer.lastPhoneCode(phone));
        click(root, R.id.btn_bind_phone);
        // A successful bind closes the screen, and the phone is then expected both in SPUtils and
        // in the server's profile.
        TestSupport.idleUntil(bind::isFinishing);
        assertEquals(phone, SPUtils.getInstance().getString("user_phone"));
        assertEquals(phone, Personal.post("mine/guui", new JSONObject().put("uid", me)).getJSONObject("data").getString("user_phone"));
    }

    // a wrong code is refused with the server's message and the screen stays
    @Test
    public void wrongCodeIsRefused() throws Exception {
        Personal.login("错码");
        BindPhoneActivity bind = Personal.open(BindPhoneActivity.class, fromEditor());
        View root = bind.getWindow().getDecorView();
        String phone = newPhone();

        type(root, R.id.edt_bind_phone, phone);
        click(root, R.id.tv_get_bind_phone_code);
        // the app has the server's answer (it clears the tip), not only the server its code
        TestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code sure to differ from the one sent: "111111" if the server sent "000000",
        // otherwise "000000".
        type(root, R.id.edt_input_bind_phone_code, "000000".equals(StubServer.lastPhoneCode(phone)) ? "111111" : "000000");
        click(root, R.id.btn_bind_phone);
        // The refusal appears as the server's message in the tip view, and the screen stays open.
        TestSupport.idleUntil(() -> "验证码错误".equals(Personal.text(root, R.id.tv_bind_phone_tip)));
        assertFalse(bind.isFinishing());
    }

    // the bound phone is changed: code to the old phone, then code to the new one
    @Test
    public void changeBoundPhone() throws Exception {
        int me = Personal.login("换绑");
        String old = newPhone();
        // The old phone is bound through the API, a code request then a confirm with that code, so
        // the server holds a bound phone before the editor opens.
        Personal.post("mine/bnma", new JSONObject().put("uid", me).put("phone", old));
        Personal.post("mine/bnmb", new JSONObject().put("uid", me).put("phone", old).put("vcode", StubServer.lastPhoneCode(old)));
        // The stored phone is what makes the editor route to the change screen.
        SPUtils.getInstance().put("user_phone", old);

        Intent intent = fromEditor();
        assertEquals(ChangeChangePhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(old, intent.getStringExtra("user_phone"));
        // The change screen works in two steps: a code to the old phone, then the same bind form
        // as BindPhoneActivity for the new phone.
        ChangeChangePhoneActivity change = Personal.open(ChangeChangePhoneActivity.class, intent);
        View root = change.getWindow().getDecorView();

        click(root, R.id.tv_get_change_phone_code);
        // the countdown starts once the server has sent the code
        TestSupport.idleUntil(() -> !root.findViewById(R.id.tv_get_change_phone_code).isEnabled());
        type(root, R.id.edt_input_change_phone_code, StubServer.lastPhoneCode(old));
        click(root, R.id.btn_next);
        // The correct old-phone code reveals the bind section inside the same activity.
        TestSupport.idleUntil(() -> root.findViewById(R.id.ll_bind_phone).getVisibility() == View.VISIBLE);

        String phone = newPhone();
        type(root, R.id.edt_bind_phone, phone);
        click(root, R.id.tv_get_bind_phone_code);
        TestSupport.idleUntil(() -> StubServer.lastPhoneCode(phone) != null);
        type(root, R.id.edt_input_bind_phone_code, StubServer.lastPhoneCode(phone));
        click(root, R.id.btn_bind_phone);
        // The second step ends the flow, and the new phone replaces the old one locally and on the
        // server.
        TestSupport.idleUntil(change::isFinishing);
        assertEquals(phone, SPUtils.getInstance().getString("user_phone"));
        assertEquals(phone, Personal.post("mine/guui", new JSONObject().put("uid", me)).getJSONObject("data").getString("user_phone"));
    }
}
