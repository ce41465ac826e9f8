/*
 * Contract for a presenter that is given its view and then loads the hot list by item offset.
 */
package com.hf.gameApp.mvp.presenter;

import com.hf.gameApp.mvp.view.HotListView;

public interface HotListPresenter {
    void attachView(HotListView view);

    /**
     * A page of 20 games from the item offset given; offset 0 replaces the list.
     */
    void loadHotList(int offset);
}
