/*
 * Passes an update check straight to its own AppModel with the caller's callback unchanged; it
 * keeps no view and no other state.
 */
package com.hf.gameApp.mvp.impl;

import com.hf.gameApp.mvp.model.AppModel;
import com.hf.gameApp.mvp.presenter.UpdateCheckPresenter;
import com.yang.commonUtils.http.callback.StringCallBack;

public class UpdateCheckPresenterImpl implements UpdateCheckPresenter {
    private final AppModel model = new AppModel();

    @Override
    public void checkUpdate(StringCallBack callBack) {
        model.getAppInfo(callBack);
    }
}
