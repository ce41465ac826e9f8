/*
 * Download screen contract: shows progress, starts or pauses a download, and exposes the URL,
 * confirm password, game name and id.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;

/**
 * Download view
 */

public interface GameDownloadView extends BaseView {
    void showProgress(int progress);

    void startDownload();

    void pauseDownload();

    String getDownloadUrl();

    String getConfirmPassword();

    String getGameName();

    String getGameId();

    void showLoading();
}
