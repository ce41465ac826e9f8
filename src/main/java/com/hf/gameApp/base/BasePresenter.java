/*
 * Callbacks through which a model reports a failed call or response to its presenter.
 */
package com.hf.gameApp.base;

/**
 * Presenter side of the MVP screens; the models report their failures through it.
 */
public interface BasePresenter {
    void dataError(Throwable e);

    void netWorkError(Throwable e);

    void onResponseError();
}
