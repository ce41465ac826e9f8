/*
 * Assigns RankingAppointmentFragment's list, refresh layout and status layout from a given root
 * view by id, and nulls them on unbind.
 */
package com.hf.gameApp.ui.ranking_list.RankingFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankingAppointmentFragment_ViewBinding implements Unbinder {
  private RankingAppointmentFragment target;

  @UiThread
  public RankingAppointmentFragment_ViewBinding(RankingAppointmentFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has a different type.
    target.list = Utils.findRequiredViewAsType(source, R.id.appointment_list, "field 'list'", RecyclerView.class);
    target.laySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'laySmartRefresh'", SmartRefreshLayout.class);
    target.multipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'multipleStatus'", StatusFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingAppointmentFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.laySmartRefresh = null;
    target.multipleStatus = null;
  }
}
