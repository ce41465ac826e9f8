/*
 * Reads the typed nickname and closes the page when asked.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;

/**
 * The nickname screen.
 */
public interface SetNicknameView extends BaseView {
    String getNickname();
    void closePage();
}
