/*
 * Click listener for one downloading row. It holds the row's DownloadInfo, its view holder and the
 * title, size, speed, percent, progress and status views. On each tap it passes all of them, plus
 * the clicked view, to DownloadingAdapter.handleStatus.
 */
package com.hf.gameApp.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.download.DownloadInfo;

final class DownloadingItemClickListener implements View.OnClickListener {
    private final DownloadingAdapter adapter;
    private final DownloadInfo info;
    private final BaseViewHolder holder;
    private final TextView titleView;
    private final TextView sizeView;
    private final TextView speedView;
    private final TextView percentView;
    private final ProgressBar progressBar;
    private final TextView statusView;

    DownloadingItemClickListener(DownloadingAdapter adapter, DownloadInfo info, BaseViewHolder holder, TextView titleView, TextView sizeView, TextView speedView, TextView percentView, ProgressBar progressBar, TextView statusView) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
        this.titleView = titleView;
        this.sizeView = sizeView;
        this.speedView = speedView;
        this.percentView = percentView;
        this.progressBar = progressBar;
        this.statusView = statusView;
    }

    @Override
    public void onClick(View view) {
        // Every reference is fixed at construction. If the holder is rebound to another item, it
        // needs a new listener, or taps keep reporting the DownloadInfo captured here.
        adapter.handleStatus(info, holder, titleView, sizeView, speedView, percentView, progressBar, statusView, view);
    }
}
