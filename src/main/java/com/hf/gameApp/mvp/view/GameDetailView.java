/*
 * Every method has an empty default body, so each detail page implements only the callbacks it
 * needs and silently ignores the rest, including the game, picture and loading callbacks.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.CommonThreeFieldBean;
import com.hf.gameApp.bean.GameDetailTopBean;
import com.hf.gameApp.entity.Game;
import com.hf.gameApp.entity.Picture;

import java.util.List;

/**
 * The game detail and its pages: the game header, the common fields and the failures.
 */
public interface GameDetailView extends BaseView {
    default void showGameDetail(GameDetailTopBean bean) {
    }

    default void showCommonFields(CommonThreeFieldBean bean) {
    }

    default void onTopInfoLoaded(GameDetailTopBean bean) {
    }

    default void onInfoLoaded(CommonThreeFieldBean bean) {
    }

    default void onLoadDone() {
    }

    default void dismissLoading() {
    }

    /**
     * onError and onFailure both take a Throwable and both default to doing nothing, so a page
     * that wants to show failures must override whichever one its caller actually invokes.
     */
    default void onError(Throwable e) {
    }

    default void onFailure(Throwable e) {
    }

    default void showGameInfo(Game game) {
    }

    default void showPictures(List<Picture> pictures) {
    }

    default void showNoPictures() {
    }
}
