/*
 * Fills StorageBoxFragment's four view fields from the inflated layout by id and casts each to its
 * field type; unbind sets them back to null.
 */
package com.hf.gameApp.ui.welfare.gifepackage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StorageBoxFragment_ViewBinding implements Unbinder {
  private StorageBoxFragment target;

  @UiThread
  public StorageBoxFragment_ViewBinding(StorageBoxFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the layout, naming the field in the
    // message.
    target.appointmentList = Utils.findRequiredViewAsType(source, R.id.appointment_list, "field 'appointmentList'", RecyclerView.class);
    target.multipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'multipleStatus'", StatusFrameLayout.class);
    target.llViewAll = Utils.findRequiredViewAsType(source, R.id.ll_viewAll, "field 'llViewAll'", LinearLayout.class);
    target.laySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'laySmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageBoxFragment target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appointmentList = null;
    target.multipleStatus = null;
    target.llViewAll = null;
    target.laySmartRefresh = null;
  }
}
