/*
 * Binds AppointFragment's three view fields to views found by id in the given root view, and
 * clears them again on unbind. The constructor must run before those fields are used, and each
 * binding can be unbound once.
 */
package com.hf.gameApp.ui.my_game.GameFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppointFragment_ViewBinding implements Unbinder {
  private AppointFragment target;

  @UiThread
  public AppointFragment_ViewBinding(AppointFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root view or the view is not of the
    // requested type.
    target.list = Utils.findRequiredViewAsType(source, R.id.appointment_list, "field 'list'", RecyclerView.class);
    target.laySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'laySmartRefresh'", SmartRefreshLayout.class);
    target.multipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'multipleStatus'", StatusFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.laySmartRefresh = null;
    target.multipleStatus = null;
  }
}
