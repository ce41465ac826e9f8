/*
 * Keeps a presenter's view reference, which is null until a constructor or attachView sets it.
 */
package com.hf.gameApp.base;

/**
 * Holds the view of a presenter. Screens attach themselves after createPresenter.
 */
public class BasePresenterImpl<V> {
    protected V mView;

    public BasePresenterImpl() {
    }

    public BasePresenterImpl(V view) {
        this.mView = view;
    }

    /**
     * Replaces any view set before, with no check for null.
     */
    public void attachView(V view) {
        this.mView = view;
    }
}
