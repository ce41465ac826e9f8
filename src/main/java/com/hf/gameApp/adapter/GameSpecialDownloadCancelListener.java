/*
 * One of three GameSpecialAdapter dialog callbacks with identical fields and constructors. They
 * differ only in the adapter method onClick calls, so changing one of that method's signatures
 * means changing only the matching callback.
 */
package com.hf.gameApp.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.widget.MyMixTextProgressBar;

/**
 * Dialog button callback that forwards the captured row state to GameSpecialAdapter.waitWifiFromDownloading,
 * together with the dialog and pressed action.
 */
final class GameSpecialDownloadCancelListener implements MaterialDialog.SingleButtonCallback {
    private final GameSpecialAdapter adapter;
    private final DownloadRecord record;
    private final String url;
    private final int position;
    private final MyMixTextProgressBar progressBar;
    private final String title;
    /**
     * The state passed to the constructor is kept as is. A state change on the row after the
     * dialog opens is not seen by this callback.
     */
    private final int state;

    GameSpecialDownloadCancelListener(GameSpecialAdapter adapter, DownloadRecord record, String url, int position, MyMixTextProgressBar progressBar, String title, int state) {
        this.adapter = adapter;
        this.record = record;
        this.url = url;
        this.position = position;
        this.progressBar = progressBar;
        this.title = title;
        this.state = state;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // No check is made on dialogAction or the captured values. Every press, whichever button,
        // goes to waitWifiFromDownloading.
        adapter.waitWifiFromDownloading(record, url, position, progressBar, title, state, materialDialog, dialogAction);
    }
}
