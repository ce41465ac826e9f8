/*
 * Declares the callbacks an installed-games presenter adds to BasePresenter: one receives the
 * whole installed-games bean, and the other receives one game's package name, id, version name,
 * version code and file size.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.MyGameInstealledBean;

public interface InstalledGameContract extends BasePresenter {


    /**
     * 显示已装游戏
     *
     * @param myGameInstealledBean
     */
    public void showInstalledGame(MyGameInstealledBean myGameInstealledBean);

    /**
     * 游戏更新
     *
     * @param packegeName
     * @param gameId
     * @param versionName
     * @param versionCode
     * @param fileSize
     */
    void showGameUpdate(String packegeName, int gameId, String versionName, int versionCode, int fileSize);
}
