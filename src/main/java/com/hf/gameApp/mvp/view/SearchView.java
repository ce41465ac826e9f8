/*
 * Not a BaseView; it covers hot games, a hint, the history list, first and later result pages, and
 * toggles for refreshing and for the search action.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.entity.Search;

import java.util.List;

/**
 * The old search screen: hot games, the search history and the results a page at a time.
 */
public interface SearchView {
    void showHotGames(List<GameInfo> hotGames);

    void showHint(String hint);

    void updateHistory(List<Search> history);

    void showFirstPage(List<Search> results);

    void appendResults(List<Search> results);

    boolean canLoadMore();

    /**
     * A further page arrived.
     */
    void loadMoreEnd();

    /**
     * A further page failed or was empty.
     */
    void onLoadMoreFailed();

    void setRefreshing(boolean refreshing);

    /**
     * Enables or disables the search action as a whole, separately from the refresh indicator set
     * by setRefreshing.
     */
    void setSearchEnabled(boolean isEnable);
}
