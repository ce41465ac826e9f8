/*
 * Separate calls show the first page and add further ones; the view reports through canLoadMore
 * whether another page may be asked for.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.entity.GameInfo;

import java.util.List;

/**
 * The hot list, paged.
 */
public interface HotListView {
    void showHotList(List<GameInfo> games);

    void showMoreHotList(List<GameInfo> games);

    void setRefreshing(boolean isRefresh);

    boolean canLoadMore();

    void loadMoreComplete();

    void loadMoreEnd();
}
