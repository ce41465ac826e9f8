/*
 * Told to reload the avatar; it is passed no image, so it must find the new one itself.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;

/**
 * The settings screen: the avatar.
 */
public interface SettingView extends BaseView {
    void refreshAvatar();
}
