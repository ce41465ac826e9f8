/*
 * Binds the activity's single RecyclerView field to the inflated layout and clears it on unbind.
 * The lookup fails at once if the id is missing or is not a RecyclerView.
 */
package com.hf.gameApp.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class GameScoreActivity_ViewBinding implements Unbinder {
    private com.hf.gameApp.ui.game.activity.GameScoreActivity target;

    @UiThread
    public GameScoreActivity_ViewBinding(com.hf.gameApp.ui.game.activity.GameScoreActivity target, View view) {
        this.target = target;

        target.rlv_recyclerview = Utils.findRequiredViewAsType(view, R.id.rlv_recyclerview, "field 'rlv_recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.hf.gameApp.ui.game.activity.GameScoreActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlv_recyclerview = null;
    }
}
