/*
 * Contract taking an OpenServiceView2 and loading open services by game id.
 */
package com.hf.gameApp.mvp.presenter;

import com.hf.gameApp.mvp.view.OpenServiceView2;

public interface OpenServicePresenter {
    void attachView(OpenServiceView2 view);

    void loadOpenServices(String gameId);
}
