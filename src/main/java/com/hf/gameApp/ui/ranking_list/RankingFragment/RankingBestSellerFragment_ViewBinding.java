/*
 * Puts three views from a layout into RankingBestSellerFragment's fields by id and sets those
 * fields back to null on unbind. The constructor needs a source view holding all three ids, and
 * each binding can be unbound once.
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

public class RankingBestSellerFragment_ViewBinding implements Unbinder {

  private RankingBestSellerFragment target;

  /**
   * Each lookup throws an exception naming the field if source lacks the id or the view has a
   * different type.
   */
  @UiThread public RankingBestSellerFragment_ViewBinding(RankingBestSellerFragment target, View source) {
    this.target = target;

    target.down_list = Utils.findRequiredViewAsType(source, R.id.appointment_list, "field 'down_list'", RecyclerView.class);
    target.laySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'laySmartRefresh'", SmartRefreshLayout.class);
    target.multipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'multipleStatus'", StatusFrameLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    RankingBestSellerFragment target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.down_list = null;
    target.laySmartRefresh = null;
    target.multipleStatus = null;
  }
}
