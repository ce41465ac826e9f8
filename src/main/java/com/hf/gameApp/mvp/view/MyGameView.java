/*
 * Receives the installed-game count as an int.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;

/**
 * My games: the count of installed games.
 */
public interface MyGameView extends BaseView {
    void onInstalledCountChanged(int count);
}
