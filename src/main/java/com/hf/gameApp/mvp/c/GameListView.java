/*
 * Display side of paged label games: the presenter asks isRefresh to choose between showGames,
 * which replaces the list, and appendGames, then reports the load-more state.
 */
package com.hf.gameApp.mvp.c;

import com.hf.gameApp.entity.GameInfo;

import java.util.List;

/**
 * The paged games of one label of a category.
 */
public interface GameListView {
    /**
     * True when the answer replaces the list, false when it is a further page.
     */
    boolean isRefresh();

    void showGames(List<GameInfo> games);

    void appendGames(List<GameInfo> games);

    void showRefresh(boolean show);

    void loadMoreComplete();

    void loadMoreFailed();
}
