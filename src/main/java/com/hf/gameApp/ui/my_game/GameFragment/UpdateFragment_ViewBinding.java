/*
 * Binds UpdateFragment's list, refresh layout and status layout to views found by id in the root
 * view, and clears them on unbind so the fragment holds no views afterwards.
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

public class UpdateFragment_ViewBinding implements Unbinder {
  private UpdateFragment target;

  @UiThread
  public UpdateFragment_ViewBinding(UpdateFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has a different type.
    target.list = Utils.findRequiredViewAsType(source, R.id.appointment_list, "field 'list'", RecyclerView.class);
    target.laySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'laySmartRefresh'", SmartRefreshLayout.class);
    target.multipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'multipleStatus'", StatusFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateFragment target = this.target;
    // Unbinding twice throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.laySmartRefresh = null;
    target.multipleStatus = null;
  }
}
