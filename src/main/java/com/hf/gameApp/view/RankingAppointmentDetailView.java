/*
 * Receives ranking detail as a RankingAppointmentBean, the same bean type the other ranking views
 * use.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.RankingAppointmentBean;

/**
 * RankingDetail view
 */

public interface RankingAppointmentDetailView extends BaseView {
    void showRankingDetail(RankingAppointmentBean rankingAppointmentBeans);
}
