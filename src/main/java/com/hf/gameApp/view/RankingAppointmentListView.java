/*
 * Receives a ranking list as the shared RankingAppointmentBean, passed whole rather than
 * unwrapped.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.RankingAppointmentBean;

/**
 * RankingList view
 */

public interface RankingAppointmentListView extends BaseView {
    void showRankingList(RankingAppointmentBean rankingAppointmentBeans);
}
