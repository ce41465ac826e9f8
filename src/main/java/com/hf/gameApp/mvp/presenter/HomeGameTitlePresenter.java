package com.hf.gameApp.mvp.presenter;

import com.hf.gameApp.mvp.view.HomeGameTitleView;

public interface HomeGameTitlePresenter {
    void attachView(HomeGameTitleView view);

    /**
     * A page of 20 games of the list isHot ("2" picks, "0" newest, "3" discounts) from the item offset given.
     */
    void requestGames(String isHot, int offset);
}
