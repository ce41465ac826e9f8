/*
 * Binds CollectSpecialFragment's list, refresh layout and status view from its inflated view, and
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

public class CollectSpecialFragment_ViewBinding implements Unbinder {
  private CollectSpecialFragment target;

  @UiThread
  public CollectSpecialFragment_ViewBinding(CollectSpecialFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.appointment_list, "field 'list'", RecyclerView.class);
    target.laySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'laySmartRefresh'", SmartRefreshLayout.class);
    target.multipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'multipleStatus'", StatusFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectSpecialFragment target = this.target;
    // Unbinding twice throws, because target is cleared before the fields so a repeat call is
    // caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.laySmartRefresh = null;
    target.multipleStatus = null;
  }
}
