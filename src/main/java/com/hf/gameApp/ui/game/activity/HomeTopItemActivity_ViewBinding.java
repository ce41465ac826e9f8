/*
 * Binds HomeTopItemActivity's RecyclerView, title TextView and SmartRefreshLayout to views under
 * the given root, and clears those three fields on unbind. Every lookup is required and
 * type-checked, so a missing id or a view of another class throws an exception that names the
 * field. unbind nulls target before clearing the fields, and a second call throws
 * IllegalStateException.
 */
package com.hf.gameApp.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeTopItemActivity_ViewBinding implements Unbinder {
    private HomeTopItemActivity target;

    @UiThread
    public HomeTopItemActivity_ViewBinding(HomeTopItemActivity target, View source) {
        this.target = target;

        target.rl_recyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rl_recyclerview'", RecyclerView.class);
        target.tv_txttitle = Utils.findRequiredViewAsType(source, R.id.tv_txttitle, "field 'tv_txttitle'", TextView.class);
        target.srl_refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srl_refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTopItemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_recyclerview = null;
        target.tv_txttitle = null;
        target.srl_refreshLayout = null;
    }
}
