/*
 * Links GameGiftFragment's list and scroll view fields to the views with those ids in the given
 * root, and unbind sets both back to null. findRequiredViewAsType throws IllegalStateException
 * when a view is missing or has another type.
 */
package com.hf.gameApp.ui.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class GameGiftFragment_ViewBinding implements Unbinder {
  private GameGiftFragment target;

  @UiThread
  public GameGiftFragment_ViewBinding(GameGiftFragment target, View source) {
    this.target = target;

    target.rlv_recyclerview = Utils.findRequiredViewAsType(source, R.id.rlv_recyclerview, "field 'rlv_recyclerview'", RecyclerView.class);
    target.nsv_scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsv_scrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameGiftFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_recyclerview = null;
    target.nsv_scrollview = null;
  }
}
