/*
 * Robolectric tests of the profile editing screen, reached as a user would reach it.
 * Personal.center builds the personal centre for a fresh user, the intent from its edit button is
 * checked, and that same intent builds EditInformationActivity. openFromCentre waits until the
 * nickname field is filled, so the screen holds the loaded profile before a test reads or changes
 * it. Results are checked on the server through profile, and the avatar also in SPUtils.
 */
package com.hf.gameApp.personal;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.ui.personal_center.EditInformationActivity;
import com.hf.gameApp.ui.personal_center.PersonalCenterActivity;
import com.hf.gameApp.widget.dialog.CustomNormalDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing my profile from my personal centre. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * me is the uid whose centre is opened; the edit screen is built with the very intent the
     * centre started, so its extras reach the screen unchanged.
     */
    private static EditInformationActivity openFromCentre(int me) {
        PersonalCenterActivity center = Personal.center(me);
        center.findViewById(R.id.btn_edit_info).performClick();
        Intent intent = Personal.started();
        assertEquals(EditInformationActivity.class.getName(), intent.getComponent().getClassName());
        EditInformationActivity edit = Personal.open(EditInformationActivity.class, intent);
        EditText nickname = edit.findViewById(R.id.edt_nickname);
        // A non-empty nickname marks the profile as arrived; a user with an empty nickname would
        // never satisfy this wait.
        TestSupport.idleUntil(() -> nickname.getText().length() > 0);
        return edit;
    }

    /**
     * This posts mine/guui for the uid and returns the data object, where the tests read
     * nick_name, introduce and head_portrait.
     */
    private static JSONObject profile(int uid) throws Exception {
        return Personal.post("mine/guui", new JSONObject().put("uid", uid)).getJSONObject("data");
    }

    // the loaded profile is edited and saved; the screen closes
    @Test
    public void editAndSaveProfile() throws Exception {
        int me = Personal.login("旧昵称");
        EditInformationActivity edit = openFromCentre(me);
        assertEquals("旧昵称", ((EditText) edit.findViewById(R.id.edt_nickname)).getText().toString());

        ((EditText) edit.findViewById(R.id.edt_nickname)).setText("新昵称");
        ((EditText) edit.findViewById(R.id.edt_introduction)).setText("爱玩游戏");
        // Finishing is the sign that the save went through, so the server is read only after it.
        edit.findViewById(R.id.tv_save).performClick();
        TestSupport.idleUntil(edit::isFinishing);
        // Each profile call is a fresh post, so both checks read the server's current copy.
        assertEquals("新昵称", profile(me).getString("nick_name"));
        assertEquals("爱玩游戏", profile(me).getString("introduce"));
    }

    // the avatar is picked in the device's picker, cropped and uploaded; it is the stored head portrait and
    // shows when the screen reopens
    @Test
    public void pickedAvatarIsUploaded() throws Exception {
        int me = Personal.login("头像");
        EditInformationActivity edit = openFromCentre(me);
        edit.findViewById(R.id.fl_change_header_image).performClick();
        // pickImage answers the picker for the edit screen; the crop and upload then run
        // asynchronously.
        TestSupport.pickImage(edit);

        // The wait ends once the stored avatar path contains /upload/; that same value must then
        // be the server's head_portrait.
        TestSupport.idleUntil(() -> SPUtils.getInstance().getString("head_portrait").contains("/upload/"));
        assertEquals(SPUtils.getInstance().getString("head_portrait"), profile(me).getString("head_portrait"));
        // The old screen is closed and a new centre and edit screen are built, so civ_header shows
        // what the reopened screen loads.
        edit.finish();
        ImageView header = openFromCentre(me).findViewById(R.id.civ_header);
        String avatar = SPUtils.getInstance().getString("head_portrait");
        // shownModel gives the model the header was loaded with, which must equal the stored
        // avatar path.
        TestSupport.idleUntil(() -> avatar.equals(TestSupport.shownModel(header)));
    }

    // leaving with unsaved edits asks first instead of closing
    @Test
    public void backWithUnsavedEditsAsks() throws Exception {
        int me = Personal.login("未保存");
        EditInformationActivity edit = openFromCentre(me);
        ((EditText) edit.findViewById(R.id.edt_nickname)).setText("改了");
        // With an edited nickname, back must leave the screen open and put a CustomNormalDialog on
        // its window.
        edit.onBackPressed();
        assertFalse(edit.isFinishing());
        CustomNormalDialog dialog = Personal.popup(edit, CustomNormalDialog.class);
        assertNotNull(dialog);
        // Confirming closes the screen without saving, so the server still has the old nickname.
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(edit.isFinishing());
        assertEquals("未保存", profile(me).getString("nick_name"));
    }
}
