/*
 * Binds a NoticeDetailView to the presenter base with no model at all; all three error callbacks
 * are empty, so errors leave the view untouched.
 */
package com.hf.gameApp.presenter;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.view.NoticeDetailView;

public class EmptyPresenter extends BasePresenterImpl<NoticeDetailView> implements BasePresenter {

    @Override
    public void onResponseError() {

    }

    @Override
    public void netWorkError(Throwable e) {

    }

    @Override
    public void dataError(Throwable e) {

    }

}
