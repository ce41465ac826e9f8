/*
 * Binds GameDetailStrategyFragment's three annotated view fields to views found by id in the given
 * root view, and clears them again on unbind.
 */
package com.hf.gameApp.ui.game.game_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.widget.MyNestedScrollView;

public class GameDetailStrategyFragment_ViewBinding implements Unbinder {
  private GameDetailStrategyFragment target;

  @UiThread
  public GameDetailStrategyFragment_ViewBinding(GameDetailStrategyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at binding time if the id is absent from source or the view is
    // not of the given type.
    target.mRyStrategy = Utils.findRequiredViewAsType(source, R.id.ry_strategy, "field 'mRyStrategy'", RecyclerView.class);
    target.mStatusFrameLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusFrameLayout'", StatusFrameLayout.class);
    target.myNestedScrollview = Utils.findRequiredViewAsType(source, R.id.my_nested_scrollview, "field 'myNestedScrollview'", MyNestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailStrategyFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so this binding keeps no reference to
    // the fragment afterwards.
    this.target = null;

    target.mRyStrategy = null;
    target.mStatusFrameLayout = null;
    target.myNestedScrollview = null;
  }
}
