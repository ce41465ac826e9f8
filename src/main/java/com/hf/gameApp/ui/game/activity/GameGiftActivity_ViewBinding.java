/*
 * Connects GameGiftActivity's view fields to its inflated layout and sends clicks on the search
 * button to onViewClicked. The constructor looks up each id in the given root view and fails at
 * once if one is missing or has the wrong type. unbind may run only once: it drops the target,
 * nulls each bound field and removes the click listener.
 */
package com.hf.gameApp.ui.game.activity;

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

public class GameGiftActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private com.hf.gameApp.ui.game.activity.GameGiftActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View searchTvView;

    @UiThread
    public GameGiftActivity_ViewBinding(com.hf.gameApp.ui.game.activity.GameGiftActivity target, View view) {
        this.target = target;

        // Throws if the id is absent or the view is not that class; the quoted text names the
        // field in the error.
        target.multipleStatusView = Utils.findRequiredViewAsType(view, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.searchEt = Utils.findRequiredViewAsType(view, R.id.search_et, "field 'searchEt'", SearchEditText.class);
        target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        View clickView = Utils.findRequiredView(view, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
        target.searchTv = Utils.castView(clickView, R.id.search_tv, "field 'searchTv'", TextView.class);
        searchTvView = clickView;
        // The debouncing listener drops a click that follows another before the next frame.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.hf.gameApp.ui.game.activity.GameGiftActivity target = this.target;
        // A second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStatusView = null;
        target.searchEt = null;
        target.rv = null;
        target.searchTv = null;
        target.swipeRefreshLayout = null;

        searchTvView.setOnClickListener(null);
        searchTvView = null;
    }
}
