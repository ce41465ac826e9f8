/*
 * Dialog callback for RankingNewGameAdapter rows. It holds the record, URL, position, both
 * progress bars, status text, button, an extra view and the title, then hands them with the dialog
 * and action to resumeDownload. It has the same shape as the best-seller callback, without a state
 * integer.
 */
package com.hf.gameApp.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.widget.MyMixTextProgressBar;

final class RankingNewGameDownloadClickListener implements MaterialDialog.SingleButtonCallback {
    private final RankingNewGameAdapter adapter;
    private final DownloadRecord record;
    private final String url;
    private final int position;
    private final ProgressBar progressBar;
    private final MyMixTextProgressBar mixProgressBar;
    private final TextView statusText;
    private final View button;
    private final View container;
    private final String title;

    /**
     * The parameters myMixTextProgressBar and downImage are stored as mixProgressBar and
     * container. Keep this mapping in mind when matching them to resumeDownload's arguments.
     */
    RankingNewGameDownloadClickListener(RankingNewGameAdapter adapter, DownloadRecord record, String url, int position, ProgressBar progressBar, MyMixTextProgressBar myMixTextProgressBar, TextView statusText, View button, View downImage, String title) {
        this.adapter = adapter;
        this.record = record;
        this.url = url;
        this.position = position;
        this.progressBar = progressBar;
        this.mixProgressBar = myMixTextProgressBar;
        this.statusText = statusText;
        this.button = button;
        this.container = downImage;
        this.title = title;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Arguments are forwarded in field order, with the dialog and the pressed action last. No
        // check is made on which button was pressed.
        adapter.resumeDownload(record, url, position, progressBar, mixProgressBar, statusText, button, container, title, materialDialog, dialogAction);
    }
}
