/*
 * Holds one download row's record, package name, game id, progress bar and app name, all final and
 * set once by the constructor. On a button press it hands them to
 * RankingNewGameAdapter.waitForWifi along with the dialog and the action, so the adapter can act
 * on the row that opened the dialog. Nothing is checked or changed on the way.
 */
package com.hf.gameApp.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.widget.MyMixTextProgressBar;

/**
 * Dialog button callback that forwards the captured row state to RankingNewGameAdapter.waitForWifi,
 * together with the dialog and pressed action.
 */
final class WifiDialogResumeListener implements MaterialDialog.SingleButtonCallback {
    private final RankingNewGameAdapter adapter;
    private final DownloadRecord record;
    private final String pkgName;
    private final int gameId;
    private final MyMixTextProgressBar progressBar;
    private final String appName;

    WifiDialogResumeListener(RankingNewGameAdapter adapter, DownloadRecord record, String pkgName, int gameId, MyMixTextProgressBar progressBar, String appName) {
        this.adapter = adapter;
        this.record = record;
        this.pkgName = pkgName;
        this.gameId = gameId;
        this.progressBar = progressBar;
        this.appName = appName;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        adapter.waitForWifi(record, pkgName, gameId, progressBar, appName, materialDialog, dialogAction);
    }
}
