/*
 * Contract of a gift presenter: takes a MyGiftView and loads gifts.
 */
package com.hf.gameApp.mvp.presenter;

import com.hf.gameApp.mvp.view.MyGiftView;

public interface MyGiftPresenter {
    void attachView(MyGiftView view);

    void loadGifts();
}
