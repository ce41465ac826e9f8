/*
 * Assigns an ExpiredVoucherFragment's three view fields from a source view, and clears them again
 * in unbind.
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
 * Binds the fragment's three views by id. Missing ids make findRequiredViewAsType throw.
 */
public class ExpiredVoucherFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private ExpiredVoucherFragment target;

  @UiThread
  public ExpiredVoucherFragment_ViewBinding(ExpiredVoucherFragment target, View source) {
    this.target = target;

    // Each lookup casts the found view to the field's class.
    target.mRyExpiredVoucher = Utils.findRequiredViewAsType(source, R.id.ry_expired_voucher, "field 'mRyExpiredVoucher'", RecyclerView.class);
    target.mStatusFrameLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusFrameLayout'", StatusFrameLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpiredVoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw the IllegalStateException above.
    this.target = null;

    // Nulling the fields leaves the fragment without references to views from this source.
    target.mRyExpiredVoucher = null;
    target.mStatusFrameLayout = null;
    target.mRefresh = null;
  }
}
