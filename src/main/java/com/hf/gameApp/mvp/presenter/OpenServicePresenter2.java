/*
 * Contract taking an OpenServiceView and requesting its data without arguments.
 */
package com.hf.gameApp.mvp.presenter;

import com.hf.gameApp.mvp.view.OpenServiceView;

public interface OpenServicePresenter2 {
    void attachView(OpenServiceView view);

    void requestData();
}
