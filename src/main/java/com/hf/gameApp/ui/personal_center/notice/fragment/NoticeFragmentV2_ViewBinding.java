/*
 * Binds the four view fields of NoticeFragmentV2 with Butter Knife. The constructor finds each
 * required view by id in the source view and casts it to the field's type, and unbind sets those
 * fields back to null. unbind may run only once per binding; a second call throws
 * IllegalStateException because target is already null.
 */
package com.hf.gameApp.ui.personal_center.notice.fragment;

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

public class NoticeFragmentV2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private NoticeFragmentV2 target;

  @UiThread
  public NoticeFragmentV2_ViewBinding(NoticeFragmentV2 target, View source) {
    this.target = target;

    // The quoted field name appears in the error that findRequiredViewAsType raises if the id is
    // missing or the view has another type.
    target.list = Utils.findRequiredViewAsType(source, R.id.appointment_list, "field 'list'", RecyclerView.class);
    target.laySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'laySmartRefresh'", SmartRefreshLayout.class);
    target.multipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'multipleStatus'", StatusFrameLayout.class);
    target.llViewAll = Utils.findRequiredViewAsType(source, R.id.ll_viewAll, "field 'llViewAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call fails at the check above.
    this.target = null;

    target.list = null;
    target.laySmartRefresh = null;
    target.multipleStatus = null;
    target.llViewAll = null;
  }
}
