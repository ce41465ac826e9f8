/*
 * Dialog button callback for RankingBestSellerAdapter rows. It stores the download record, URL and
 * position, and the row's plain progress bar, mixed progress bar, status text, button and
 * container views, plus the title. Unlike the GameAdapter callbacks, it carries no state integer
 * but passes several row views instead.
 */
package com.hf.gameApp.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.widget.MyMixTextProgressBar;

final class RankingBestSellerDownloadClickListener implements MaterialDialog.SingleButtonCallback {
    private final RankingBestSellerAdapter adapter;
    private final DownloadRecord record;
    private final String url;
    private final int position;
    private final ProgressBar progressBar;
    private final MyMixTextProgressBar mixProgressBar;
    private final TextView statusText;
    private final View button;
    private final View container;
    /**
     * All ten values are final and set only in the constructor, so the views are the ones bound to
     * the row when the dialog opened.
     */
    private final String title;

    RankingBestSellerDownloadClickListener(RankingBestSellerAdapter adapter, DownloadRecord record, String url, int position, ProgressBar progressBar, MyMixTextProgressBar mixProgressBar, TextView statusText, View button, View container, String title) {
        this.adapter = adapter;
        this.record = record;
        this.url = url;
        this.position = position;
        this.progressBar = progressBar;
        this.mixProgressBar = mixProgressBar;
        this.statusText = statusText;
        this.button = button;
        this.container = container;
        this.title = title;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // The call keeps the constructor's argument order, followed by the dialog and the pressed
        // action, and reaches markDownloadReady for any button.
        adapter.markDownloadReady(record, url, position, progressBar, mixProgressBar, statusText, button, container, title, materialDialog, dialogAction);
    }
}
