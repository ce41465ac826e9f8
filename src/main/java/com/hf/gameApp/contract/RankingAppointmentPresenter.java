/*
 * Presenter contract with two callbacks, one receiving a RankingAppointmentBean and the other an
 * AgamBean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.AgamBean;
import com.hf.gameApp.bean.RankingAppointmentBean;

public interface RankingAppointmentPresenter extends BasePresenter {
    // 展示榜单预约
    void showRankingAppointment(RankingAppointmentBean rankingAppointmentBean);

    // 展示广告
    void showAgam(AgamBean agamBean);
}
