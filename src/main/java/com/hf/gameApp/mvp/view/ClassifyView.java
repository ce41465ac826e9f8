/*
 * The classify tab's view contract. The filters arrive as the game types, themes and rank types,
 * and the chosen type, theme, rank and sort are reported together in onGameInfoLoaded. The games
 * are shown as ClassifyContentBean.DataBean entries, and hideRefreshing ends a refresh.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.ClassifyContentBean;
import com.hf.gameApp.bean.GameTypeBean;

import java.util.List;

/**
 * The classify tab: its three filter lists and the game list.
 */
public interface ClassifyView extends BaseView {
    void onFilterLoaded(List<GameTypeBean> data);
    void showGameTypes(List<GameTypeBean> data);
    void showGameThemes(List<GameTypeBean> data);
    void showRankTypes(List<GameTypeBean> data);
    /**
     * The four selections arrive as one call, so the view gets them all at once.
     */
    void onGameInfoLoaded(GameTypeBean type, GameTypeBean theme, GameTypeBean rank, GameTypeBean sort);
    void showGameList(List<ClassifyContentBean.DataBean> list);
    void hideRefreshing();
}
