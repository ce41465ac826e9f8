/*
 * Receives the ranked FilterGameBean rows in one list and is told when loading has finished.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.FilterGameBean;

import java.util.List;

/**
 * The hot ranking list.
 */
public interface HotRankingView extends BaseView {
    void showRankingGames(List<FilterGameBean.DataBean> games);
    void finishLoading();
}
