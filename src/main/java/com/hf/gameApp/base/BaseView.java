/*
 * BaseActivity and BaseFragment carry public methods with these signatures, forwarding the status
 * to showPageStatus.
 */
package com.hf.gameApp.base;

/**
 * View side of the MVP screens.
 */
public interface BaseView {
    /**
     * 0 content, 1 loading, 2 empty, 3 error, 4 no network.
     */
    void pageStatusManager(int status);

    void onRefreshed();
}
