/*
 * Connects an AlreadyUseFragment to its three views: the constructor assigns the fragment's fields
 * from the source view, and unbind nulls them again.
 */
package com.hf.gameApp.ui.personal_center.my_vouchers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds three views by id from the source view. The ids must exist in the fragment layout,
 * otherwise Utils.findRequiredViewAsType fails at bind time.
 */
public class AlreadyUseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private AlreadyUseFragment target;

  /**
   * Annotated for the UI thread; source is the view the ids are searched under.
   */
  @UiThread
  public AlreadyUseFragment_ViewBinding(AlreadyUseFragment target, View source) {
    this.target = target;

    target.mRyAlreadyUseVoucher = Utils.findRequiredViewAsType(source, R.id.ry_already_use_voucher, "field 'mRyAlreadyUseVoucher'", RecyclerView.class);
    target.mStatusFrameLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusFrameLayout'", StatusFrameLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyUseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind throws instead of repeating the
    // work.
    this.target = null;

    target.mRyAlreadyUseVoucher = null;
    target.mStatusFrameLayout = null;
    target.mRefresh = null;
  }
}
