/*
 * Presenter contract with a single callback that shows a RankingAppointmentBean for the submit
 * case.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.RankingAppointmentBean;

public interface RankingAppointmentSubmitPresenter extends BasePresenter{
    // 展示榜单预约提交
    void showRankingAppointmentSubmit(RankingAppointmentBean rankingAppointmentBean);
}
