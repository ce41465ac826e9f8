/*
 * Presenter contract with a single callback that shows a RankingAppointmentBean for the cancel
 * case.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.RankingAppointmentBean;

public interface RankingAppointmentCancelPresenter extends BasePresenter{
    // 展示榜单预约取消
    void showRankingAppointmentCancel(RankingAppointmentBean rankingAppointmentBean);
}
