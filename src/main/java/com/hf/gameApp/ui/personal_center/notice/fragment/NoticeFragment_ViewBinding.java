/*
 * Binds the four view fields of NoticeFragment through Butter Knife. The constructor looks up each
 * required view by id in the source view and casts it to the matching type, and unbind nulls them
 * again. A binding can be released only once: target is cleared on the first unbind, and a second
 * call throws IllegalStateException.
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

public class NoticeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are set, until unbind clears it.
   */
  private NoticeFragment target;

  @UiThread
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is absent or the view is of the
    // wrong type.
    target.list = Utils.findRequiredViewAsType(source, R.id.appointment_list, "field 'list'", RecyclerView.class);
    target.laySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'laySmartRefresh'", SmartRefreshLayout.class);
    target.multipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'multipleStatus'", StatusFrameLayout.class);
    target.llViewAll = Utils.findRequiredViewAsType(source, R.id.ll_viewAll, "field 'llViewAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind stops at the check above instead of clearing fields
    // twice.
    this.target = null;

    target.list = null;
    target.laySmartRefresh = null;
    target.multipleStatus = null;
    target.llViewAll = null;
  }
}
