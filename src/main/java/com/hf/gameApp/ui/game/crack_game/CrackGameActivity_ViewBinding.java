/*
 * Binds CrackGameActivity's list, refresh layout and status layout by id, and wires the back and
 * search views to back() and search() with debounced listeners. The back and search views are kept
 * here only so unbind can remove their listeners. unbind nulls the activity's three view fields
 * and throws on any second call.
 */
package com.hf.gameApp.ui.game.crack_game;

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

public class CrackGameActivity_ViewBinding implements Unbinder {
    private CrackGameActivity target;

    private View backView;
    private View searchView;

    @UiThread
    public CrackGameActivity_ViewBinding(CrackGameActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CrackGameActivity_ViewBinding(final CrackGameActivity target, View source) {
        this.target = target;

        View view;
        target.mRyBtGame = Utils.findRequiredViewAsType(source, R.id.ry_bt_game, "field 'mRyBtGame'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mStatusFrameLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusFrameLayout'", StatusFrameLayout.class);
        // iv_back and iv_search have no field on the activity; only their clicks are bound.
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
        CrackGameActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest makes the null check above throw if unbind is called
        // again.
        this.target = null;

        target.mRyBtGame = null;
        target.mRefresh = null;
        target.mStatusFrameLayout = null;

        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
