/*
 * Presenter contract for the activity center and its installed-game lists. loadActivityCenterList,
 * loadActivityCenterInstalled and updateActivityCenter take request values, and three show methods
 * receive the matching response beans.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.ActivityCenter2Bean;
import com.hf.gameApp.bean.ActivityCenterInstealledBean;
import com.hf.gameApp.bean.MyGameInstealledBean;

/**
 * Ids arrive in mixed forms here: activity and gift ids are ints, while updateActivityCenter takes
 * both Id and page as Strings.
 */
public interface ActivityCenterInstealledPresenter extends BasePresenter {
    // 显示活动中心已安装的游戏列表
    void showActivityCenterInstalled(ActivityCenterInstealledBean activityCenterInstealledBean);

    // 显示活动中心数据
    void showActivityCenter2(ActivityCenter2Bean activityCenter2Bean);

    // 显示我的已安装游戏列表
    void showMyGameInstalledList(MyGameInstealledBean myGameInstealledBean);


    // 加载活动中心列表
    void loadActivityCenterList(String activityType, int id, int page);

    // 加载活动中心已安装的游戏列表
    void loadActivityCenterInstalled(int activityId, int giftId, String Id);

    // 更新活动中心信息
    void updateActivityCenter(String Id, String page);
}
