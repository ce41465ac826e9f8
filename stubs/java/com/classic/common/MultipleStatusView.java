// Stand-in for MultipleStatusView: a RelativeLayout whose children are the content, switched with loading, empty, error
// and no-network views (the layouts status_loading/status_empty/status_error/status_no_network where the app has them,
// else simple views); the retry listener gets clicks on the retry views (empty_retry_view, error_retry_view,
// no_network_retry_view).
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MultipleStatusView extends RelativeLayout {

    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;
    public static final int STATUS_NO_NETWORK = 0x04;

    private final List<View> contentViews = new ArrayList<>();
    private final List<View> retryViews = new ArrayList<>();
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View noNetworkView;
    private int viewStatus = STATUS_CONTENT;
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        showContent();
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
        for (View view : retryViews) {
            view.setOnClickListener(onRetryClickListener);
        }
    }

    public final void showContent() {
        show(STATUS_CONTENT, null);
    }

    public final void showLoading() {
        if (loadingView == null) loadingView = statusView("status_loading", null, null);
        show(STATUS_LOADING, loadingView);
    }

    public final void showEmpty() {
        if (emptyView == null) emptyView = statusView("status_empty", "empty_retry_view", "暂无数据");
        show(STATUS_EMPTY, emptyView);
    }

    public final void showError() {
        if (errorView == null) errorView = statusView("status_error", "error_retry_view", "加载失败，点击重试");
        show(STATUS_ERROR, errorView);
    }

    public final void showNoNetwork() {
        if (noNetworkView == null) noNetworkView = statusView("status_no_network", "no_network_retry_view", "网络异常，点击重试");
        show(STATUS_NO_NETWORK, noNetworkView);
    }

    /**
     * Status layouts are looked up by name in the app package at runtime, and a plain ProgressBar
     * or TextView is built when none exists; the library instead inflates the layouts set through
     * XML attributes or its own bundled defaults.
     */
    private View statusView(String layoutName, String retryIdName, String text) {
        String pkg = getContext().getPackageName();
        int layout = getResources().getIdentifier(layoutName, "layout", pkg);
        int retryId = retryIdName == null ? 0 : getResources().getIdentifier(retryIdName, "id", pkg);
        View view;
        if (layout != 0) {
            view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        } else if (text == null) {
            view = new ProgressBar(getContext());
        } else {
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setTextColor(0xFF999999);
            label.setGravity(Gravity.CENTER);
            if (retryId != 0) label.setId(retryId);
            view = label;
        }
        if (text != null) {
            View retry = retryId != 0 && view.findViewById(retryId) != null ? view.findViewById(retryId) : view;
            retry.setOnClickListener(onRetryClickListener);
            retryViews.add(retry);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (text == null && layout == 0) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        params.addRule(CENTER_IN_PARENT);
        addView(view, params);
        return view;
    }

    private void show(int status, View statusView) {
        viewStatus = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible = status == STATUS_CONTENT ? contentViews.contains(child) : child == statusView;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
