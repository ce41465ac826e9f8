/*
 * Activity-center screen contract with three separate display callbacks: activity data, the user's
 * installed games, and installed-activity data. Each callback receives a whole response bean
 * rather than an unwrapped list.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.ActivityCenter2Bean;
import com.hf.gameApp.bean.ActivityCenterInstealledBean;
import com.hf.gameApp.bean.MyGameInstealledBean;

/**
 * ActivityCenter2 view
 */

public interface ActivityCenterView extends BaseView {
    void showActivity(ActivityCenter2Bean data);
    void showInstalledGames(MyGameInstealledBean data);
    void showActivityInstalled(ActivityCenterInstealledBean data);
}
