/*
 * Gift-center contract taking whole response beans for the gift center, the user's gifts and
 * installed games.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.GiftCenterBean;
import com.hf.gameApp.bean.MyGameInstealledBean;
import com.hf.gameApp.bean.MyGiftBean;

public interface GiftCenterView extends BaseView {
    void showGiftCenter(GiftCenterBean data);

    void showMyGift(MyGiftBean data);

    void showInstalledGames(MyGameInstealledBean data);
}
