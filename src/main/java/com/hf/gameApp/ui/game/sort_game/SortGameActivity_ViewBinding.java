/*
 * Binds SortGameActivity to its layout. The constructor looks up the status layout, both
 * RecyclerViews and the refresh layout by id, assigns them to the activity's fields, then attaches
 * debounced click listeners so that the back icon calls back() and the search icon calls
 * gotoSearch(). The one-argument constructor searches the window's decor view. unbind nulls the
 * fields and detaches the listeners, and it works only once: a later call finds target null and
 * throws IllegalStateException.
 */
package com.hf.gameApp.ui.game.sort_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusLinearLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SortGameActivity_ViewBinding implements Unbinder {
    private SortGameActivity target;

    /**
     * Kept so that unbind can remove the click listeners set in the constructor.
     */
    private View backView;
    private View searchView;

    @UiThread
    public SortGameActivity_ViewBinding(SortGameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SortGameActivity_ViewBinding(final SortGameActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type raises an error that names the field given in
        // this string.
        target.mStatusLinearLayout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'mStatusLinearLayout'", StatusLinearLayout.class);
        target.mRyMenu = Utils.findRequiredViewAsType(source, R.id.ry_menu, "field 'mRyMenu'", RecyclerView.class);
        target.ryContent = Utils.findRequiredViewAsType(source, R.id.ry_content, "field 'ryContent'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'gotoSearch'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoSearch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SortGameActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a second unbind throws instead of nulling fields again.
        this.target = null;

        target.mStatusLinearLayout = null;
        target.mRyMenu = null;
        target.ryContent = null;
        target.mRefreshLayout = null;

        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
