/*
 * Finds each view of GameLabelActivity by id and stores it in the matching field, then sets those
 * fields back to null on unbind. The one-argument constructor searches the window's decor view,
 * and the two-argument form searches any root it is given. Every lookup is required, so a missing
 * id or a wrong view type fails at bind time with the field name in the message.
 */
package com.hf.gameApp.ui.search.game_label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameLabelActivity_ViewBinding implements Unbinder {
    private GameLabelActivity target;

    @UiThread
    public GameLabelActivity_ViewBinding(GameLabelActivity target) {
        // The decor view is the root of the window, so every view added by setContentView can be
        // found below it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameLabelActivity_ViewBinding(GameLabelActivity target, View source) {
        this.target = target;

        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRyGameLabelMore = Utils.findRequiredViewAsType(source, R.id.ry_game_label_more, "field 'mRyGameLabelMore'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mStatusFrameLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusFrameLayout'", StatusFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameLabelActivity target = this.target;
        // A binding can be cleared only once, because target is nulled on the first call and any
        // later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mRyGameLabelMore = null;
        target.mSmartRefreshLayout = null;
        target.mStatusFrameLayout = null;
    }
}
