/*
 * Receives ranking tab data as the same RankingAppointmentBean used by the other ranking views.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.RankingAppointmentBean;

/**
 * RankingTab view
 */

public interface RankingAppointmentTabView extends BaseView {
    void showRankingTab(RankingAppointmentBean rankingAppointmentBeans);
}
