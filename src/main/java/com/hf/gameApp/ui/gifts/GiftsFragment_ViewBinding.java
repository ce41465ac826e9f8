/*
 * Connects GiftsFragment's five bound views and routes taps on search_tv to onViewClicked, and
 * undoes both in unbind. The constructor finds each view under source. search_tv is looked up
 * once, cast to TextView for the field and kept in searchTvView so its listener can be removed
 * later. Taps go through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat
 * clicks.
 */
package com.hf.gameApp.ui.gifts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.hf.gameApp.R;
import com.hf.gameApp.widget.SearchEditText;

public class GiftsFragment_ViewBinding implements Unbinder {
    private GiftsFragment target;

    /**
     * Kept only so unbind can detach the click listener after the fragment's field has been
     * cleared.
     */
    private View searchTvView;

    @UiThread
    public GiftsFragment_ViewBinding(final GiftsFragment target, View source) {
        this.target = target;

        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", SearchEditText.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        View view;
        // The error text names both the field and the method, because a missing search_tv breaks
        // both.
        view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
        target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
        searchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on, and onViewClicked checks its id before searching.
                target.onViewClicked(clicked);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GiftsFragment target = this.target;
        // target is nulled below, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStatusView = null;
        target.searchEt = null;
        target.rv = null;
        target.searchTv = null;
        target.swipeRefreshLayout = null;

        // Removing the listener stops the view from holding a reference to the fragment through
        // the anonymous class.
        searchTvView.setOnClickListener(null);
        searchTvView = null;
    }
}
