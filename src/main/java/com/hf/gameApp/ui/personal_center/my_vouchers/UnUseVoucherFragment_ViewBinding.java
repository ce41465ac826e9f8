/*
 * Binds an UnUseVoucherFragment's list, status layout and refresh layout from a source view and
 * clears them in unbind; findRequiredViewAsType fails at bind time if an id is missing from the
 * layout or names the wrong view type.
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

public class UnUseVoucherFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to reject a second call.
   */
  private UnUseVoucherFragment target;

  @UiThread
  public UnUseVoucherFragment_ViewBinding(UnUseVoucherFragment target, View source) {
    this.target = target;

    target.mRyUnUseVoucher = Utils.findRequiredViewAsType(source, R.id.ry_un_use_voucher, "field 'mRyUnUseVoucher'", RecyclerView.class);
    target.mStatusFrameLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusFrameLayout'", StatusFrameLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnUseVoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.mRyUnUseVoucher = null;
    target.mStatusFrameLayout = null;
    target.mRefresh = null;
  }
}
