/*
 * Binds SmallGameActivity to its layout. The constructor looks up the RecyclerView, status layout
 * and refresh layout by id, assigns them to the activity's fields, then puts debounced click
 * listeners on the back and search icons that call back() and search(). The one-argument
 * constructor searches the window's decor view. unbind reverses this by nulling the fields and
 * listeners, and it can run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.hf.gameApp.ui.game.small_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmallGameActivity_ViewBinding implements Unbinder {
    private SmallGameActivity target;

    /**
     * Kept so that unbind can detach the click listeners it set.
     */
    private View backView;
    private View searchView;

    @UiThread
    public SmallGameActivity_ViewBinding(SmallGameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmallGameActivity_ViewBinding(final SmallGameActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when the id is missing or has
        // another view type.
        target.rySmallGame = Utils.findRequiredViewAsType(source, R.id.ry_small_game, "field 'rySmallGame'", RecyclerView.class);
        target.mStatusFrameLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusFrameLayout'", StatusFrameLayout.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'search'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.search();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SmallGameActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any repeat call hits the exception above.
        this.target = null;

        target.rySmallGame = null;
        target.mStatusFrameLayout = null;
        target.mRefresh = null;

        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
