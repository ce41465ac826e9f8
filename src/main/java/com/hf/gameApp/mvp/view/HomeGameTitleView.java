/*
 * The isRefreshing answer tells whether a result replaces the list or adds a page; results arrive
 * through showGames or appendGames, and loading ends through stopRefresh or the two load-more
 * signals.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.entity.GameInfo;

import java.util.List;

/**
 * The paged games behind a home row.
 */
public interface HomeGameTitleView {
    /**
     * True when the answer replaces the list, false when it is a further page.
     */
    boolean isRefreshing();

    void showGames(List<GameInfo> games);

    void appendGames(List<GameInfo> games);

    void stopRefresh(boolean isRefreshing);

    /**
     * A further page arrived.
     */
    void showLoadMoreEnd();

    /**
     * A further page failed or was empty.
     */
    void showLoadMoreFail();
}
