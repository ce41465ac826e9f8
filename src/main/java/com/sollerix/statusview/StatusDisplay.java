/*
 * Contract for a view that swaps between status layouts. Each show call selects one layout, and
 * getViewStatus reports the current one as a number, so callers can check it before switching.
 */
package com.sollerix.statusview;

import android.view.View;

/**
 * A view that shows one of six states: content, loading, empty, error, no network or extend.
 */
public interface StatusDisplay {

    void showContent();

    void showLoading();

    void showEmpty();

    void showError();

    void showNoNetwork();

    void showExtend();

    /**
     * Sets the click listener of a view inside one of the state layouts, e.g. a retry button.
     */
    void setOnViewClickListener(int viewId, View.OnClickListener clickListener);

    /**
     * 0 content, 1 loading, 2 empty, 3 error, 4 no network, 5 extend; -1 before the first state.
     */
    int getViewStatus();
}
