/*
 * Personal center contract: shows profile info, statistics counts, recently played games and a
 * loading state, each through its own callback.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.PersionStatisticsCountBean;
import com.hf.gameApp.bean.PersonalInfoBean;
import com.hf.gameApp.bean.RecentPlayGameBean;

import java.util.List;

/**
 * PersonalInfo view
 */

public interface PersonalInfoView extends BaseView {
    void showPersonalInfo(PersonalInfoBean.DataBean personalInfoBean);

    void showStatisticsCount(PersionStatisticsCountBean.DataBean bean);

    void showLoading();

    void showRecentGames(List<RecentPlayGameBean.DataBean> data);
}
