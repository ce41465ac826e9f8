/*
 * Assigns HomeHotPicActivity's RecyclerView and empty-state LinearLayout from the layout root and
 * clears them on unbind. Each lookup is required, so a missing or mistyped view throws while
 * binding. unbind nulls target first and throws IllegalStateException if it is called a second
 * time.
 */
package com.hf.gameApp.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class HomeHotPicActivity_ViewBinding implements Unbinder {
    private HomeHotPicActivity target;

    @UiThread
    public HomeHotPicActivity_ViewBinding(HomeHotPicActivity target, View source) {
        this.target = target;

        target.rlv_recyclerview = Utils.findRequiredViewAsType(source, R.id.rlv_recyclerview, "field 'rlv_recyclerview'", RecyclerView.class);
        target.ll_empty_service = Utils.findRequiredViewAsType(source, R.id.ll_empty_service, "field 'll_empty_service'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeHotPicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlv_recyclerview = null;
        target.ll_empty_service = null;
    }
}
