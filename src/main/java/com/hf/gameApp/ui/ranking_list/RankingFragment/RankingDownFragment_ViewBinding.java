/*
 * Fills RankingDownFragment's three view fields from a layout by id, then clears them on unbind.
 * All three ids must be in the source view, and unbind works only once per binding.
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

public class RankingDownFragment_ViewBinding implements Unbinder {

  private RankingDownFragment target;

  @UiThread public RankingDownFragment_ViewBinding(RankingDownFragment target, View source) {
    this.target = target;

    // A missing id or a view of a different type makes this throw, and the message names the
    // field.
    target.down_list = Utils.findRequiredViewAsType(source, R.id.appointment_list, "field 'down_list'", RecyclerView.class);
    target.laySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'laySmartRefresh'", SmartRefreshLayout.class);
    target.multipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'multipleStatus'", StatusFrameLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    RankingDownFragment target = this.target;
    // this.target is cleared before the fields, so any repeat call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.down_list = null;
    target.laySmartRefresh = null;
    target.multipleStatus = null;
  }
}
