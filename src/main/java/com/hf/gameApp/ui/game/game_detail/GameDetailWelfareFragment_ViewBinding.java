/*
 * Binds GameDetailWelfareFragment's eight annotated view fields to views found by id in the given
 * root view, and nulls each of them on unbind. The same fields must be listed in both methods, so
 * that no view reference outlives the binding.
 */
package com.hf.gameApp.ui.game.game_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.widget.MyNestedScrollView;

public class GameDetailWelfareFragment_ViewBinding implements Unbinder {
  private GameDetailWelfareFragment target;

  @UiThread
  public GameDetailWelfareFragment_ViewBinding(GameDetailWelfareFragment target, View source) {
    this.target = target;

    // Each lookup fails at binding time if its id is absent from source or the view has another
    // type, so the layout must contain all eight ids.
    target.myNestedScrollview = Utils.findRequiredViewAsType(source, R.id.my_nested_scrollview, "field 'myNestedScrollview'", MyNestedScrollView.class);
    target.ryGift = Utils.findRequiredViewAsType(source, R.id.ry_gift, "field 'ryGift'", RecyclerView.class);
    target.ryActivity = Utils.findRequiredViewAsType(source, R.id.ry_activity, "field 'ryActivity'", RecyclerView.class);
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    target.mStatusFrameLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusFrameLayout'", StatusFrameLayout.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'tvGiftTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailWelfareFragment target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding holds no fragment reference after
    // unbind.
    this.target = null;

    // Every field assigned in the constructor is nulled here, in the same order.
    target.myNestedScrollview = null;
    target.ryGift = null;
    target.ryActivity = null;
    target.llActivity = null;
    target.llGift = null;
    target.mStatusFrameLayout = null;
    target.tvActivityTitle = null;
    target.tvGiftTitle = null;
  }
}
