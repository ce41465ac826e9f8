/*
 * Connects the five @BindView fields of GiftListActivity to views inside a given layout root and
 * clears them again. The constructor looks each id up under source with findRequiredViewAsType,
 * which checks the view type and names the field in any error. unbind nulls the same fields and
 * may be called only once.
 */
package com.hf.gameApp.ui.gifts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class GiftListActivity_ViewBinding implements Unbinder {
    private GiftListActivity target;

    @UiThread
    public GiftListActivity_ViewBinding(GiftListActivity target, View source) {
        this.target = target;

        // Every lookup must succeed, because the activity uses these fields without null checks.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.gameTv = Utils.findRequiredViewAsType(source, R.id.game_tv, "field 'gameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GiftListActivity target = this.target;
        // target is nulled below, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.rv = null;
        target.iv = null;
        target.gameTv = null;
        target.descTv = null;
    }
}
