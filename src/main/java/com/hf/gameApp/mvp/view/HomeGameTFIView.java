/*
 * Gets the rows, an empty signal, a refresh toggle and the search box hint text; it does not
 * extend BaseView.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.entity.HomeGameTFI;

import java.util.List;

/**
 * The rows of the old home tab.
 */
public interface HomeGameTFIView {
    void showItems(List<HomeGameTFI> items);

    void showEmpty();

    void setRefreshing(boolean isRefreshing);

    void showSearchHint(String searchTitle);
}
