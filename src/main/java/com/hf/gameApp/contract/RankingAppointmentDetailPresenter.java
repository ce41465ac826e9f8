/*
 * Presenter contract with a single callback that shows a RankingAppointmentBean for the detail
 * view.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.RankingAppointmentBean;

public interface RankingAppointmentDetailPresenter extends BasePresenter {
    // 展示榜单预约详情
    void showRankingAppointmentDetail(RankingAppointmentBean rankingAppointmentBean);
}
