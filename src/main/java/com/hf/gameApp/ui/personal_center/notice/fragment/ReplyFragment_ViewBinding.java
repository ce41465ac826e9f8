/*
 * Binds the four view fields of ReplyFragment through Butter Knife. The constructor finds each
 * required view by id in the source view and casts it to its field type, and unbind sets those
 * fields to null. Only one unbind is allowed, because target is nulled on the first call and a
 * second call throws IllegalStateException.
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

public class ReplyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind.
   */
  private ReplyFragment target;

  @UiThread
  public ReplyFragment_ViewBinding(ReplyFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing from the source view or
    // the view has another type.
    target.list = Utils.findRequiredViewAsType(source, R.id.appointment_list, "field 'list'", RecyclerView.class);
    target.laySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'laySmartRefresh'", SmartRefreshLayout.class);
    target.llViewAll = Utils.findRequiredViewAsType(source, R.id.ll_viewAll, "field 'llViewAll'", LinearLayout.class);
    target.multipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'multipleStatus'", StatusFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so calling unbind twice reaches the exception above.
    this.target = null;

    target.list = null;
    target.laySmartRefresh = null;
    target.llViewAll = null;
    target.multipleStatus = null;
  }
}
