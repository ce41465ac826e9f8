/*
 * Presenter contract that takes a HomeGameTFIView and requests its data.
 */
package com.hf.gameApp.mvp.presenter;

import com.hf.gameApp.mvp.view.HomeGameTFIView;

public interface HomeGameTFIPresenter {
    void attachView(HomeGameTFIView view);

    void requestData();
}
