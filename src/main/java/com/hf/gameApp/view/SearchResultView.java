/*
 * Search screen contract: shows result games, hot labels and hot games as separate lists, plus a
 * loading state.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.SearchHotGameBean;
import com.hf.gameApp.bean.SearchHotGameLabelBean;
import com.hf.gameApp.bean.SearchResultBean;

import java.util.List;

/**
 * SearchResult view
 */

public interface SearchResultView extends BaseView {

    void showSearchResult(List<SearchResultBean.DataBean.GameBean> gameBeans);

    void showHotLabels(List<SearchHotGameLabelBean.DataBean> dataBeans);

    void showHotGames(List<SearchHotGameBean.DataBean> dataBeans);

    void showLoading();
}
