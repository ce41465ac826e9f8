/*
 * Ranking screen contract: shows ranking data and an AgamBean through separate callbacks, plus a
 * loading state.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.AgamBean;
import com.hf.gameApp.bean.RankingAppointmentBean;

/**
 * Ranking view
 */

public interface RankingAppointmentView extends BaseView {
    void showRanking(RankingAppointmentBean rankingAppointmentBeans);

    void showLoading();

    void showAgam(AgamBean agamBean);
}
