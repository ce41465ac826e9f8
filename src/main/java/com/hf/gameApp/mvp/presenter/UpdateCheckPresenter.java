/*
 * Contract for the update check; it has one method, and the caller supplies the StringCallBack.
 */
package com.hf.gameApp.mvp.presenter;

import com.yang.commonUtils.http.callback.StringCallBack;

public interface UpdateCheckPresenter {
    /**
     * Asks the server whether a newer version of the app exists; the answer goes to the callback.
     */
    void checkUpdate(StringCallBack callBack);
}
