/*
 * Profile editing contract: a presenter sets the nickname, signature, gender and birthday, reads
 * them back with the avatar, and shows saving and success states.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;

/**
 * UserProfile view
 */

public interface UserProfileView extends BaseView {
    void setNickname(String name);
    void setSignature(String signature);
    void showGender(int gender);
    void setBirthday(String birthday);

    String getAvatar();
    String getNickname();
    String getSignature();
    String getBirthday();

    void showSaving();
    void onSaveSuccess();

}
