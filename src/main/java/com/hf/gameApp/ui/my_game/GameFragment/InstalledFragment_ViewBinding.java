/*
 * Binds InstalledFragment's list, refresh layout and status layout to views found by id in the
 * root view, and clears the three fields on unbind. Unlike the other fragments, the status layout
 * is looked up under R.id.status_layout, so the inflated layout must contain that id.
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

public class InstalledFragment_ViewBinding implements Unbinder {
  private InstalledFragment target;

  @UiThread
  public InstalledFragment_ViewBinding(InstalledFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.appointment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.laySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'laySmartRefresh'", SmartRefreshLayout.class);
    target.mStatusFrameLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusFrameLayout'", StatusFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstalledFragment target = this.target;
    // Unbinding twice throws, since the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.laySmartRefresh = null;
    target.mStatusFrameLayout = null;
  }
}
