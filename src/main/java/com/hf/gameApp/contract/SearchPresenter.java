/*
 * Presenter contract for search. loadSearch takes no arguments, searchGames takes a uid with int
 * searchWay and otherId, and results arrive through result, hot game, hot label or error
 * callbacks.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.SearchHotGameBean;
import com.hf.gameApp.bean.SearchHotGameLabelBean;
import com.hf.gameApp.bean.SearchResultBean;

public interface SearchPresenter extends BasePresenter{
    // 加载搜索页
    void loadSearch();
    /**
     * Takes page and size rather than a response bean.
     */
    void showSearchPage(int page, int size);

    // 显示搜索结果
    void showSearchResult(SearchResultBean searchResultBean);
    void showSearchHotGame(SearchHotGameBean searchHotGameBean);
    void showSearchHotLabel(SearchHotGameLabelBean searchHotGameLabelBean);
    void showSearchError(String errorMsg);


    void loadSearchHistory(int page, int size);

    void searchGames(String uid, int searchWay, int otherId);
}
