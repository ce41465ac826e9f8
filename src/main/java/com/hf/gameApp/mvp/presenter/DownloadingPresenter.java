/*
 * Forwards the status each row action leaves to the view's pageStatusManager; it makes no requests
 * and keeps no state.
 */
package com.hf.gameApp.mvp.presenter;

import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.view.DownloadingView;

/**
 * The downloading tab of my games; its rows are local download records.
 */
public class DownloadingPresenter extends BasePresenterImpl<DownloadingView> {

    public DownloadingPresenter(DownloadingView view) {
        super(view);
    }

    /**
     * An action on a row ends in the page status it leaves.
     */
    public void handleItemAction(int status) {
        mView.pageStatusManager(status);
    }
}
