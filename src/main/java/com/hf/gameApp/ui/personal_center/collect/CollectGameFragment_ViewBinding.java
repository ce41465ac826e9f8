/*
 * Binds CollectGameFragment's list, refresh layout and status view from its inflated view, and
 * clears those fields again on unbind.
 */
package com.hf.gameApp.ui.personal_center.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectGameFragment_ViewBinding implements Unbinder {
  private CollectGameFragment target;

  @UiThread
  public CollectGameFragment_ViewBinding(CollectGameFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.laySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'laySmartRefresh'", SmartRefreshLayout.class);
    target.multipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'multipleStatus'", StatusFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectGameFragment target = this.target;
    // Unbinding twice throws, because target is cleared before the fields so a repeat call is
    // caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.laySmartRefresh = null;
    target.multipleStatus = null;
  }
}
