/*
 * ButterKnife binding that fills MyFeedBackFragment's list, refresh layout and status layout
 * fields from the inflated view and nulls them on unbind.
 */
package com.hf.gameApp.ui.personal_center.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFeedBackFragment_ViewBinding implements Unbinder {
  private MyFeedBackFragment target;

  @UiThread
  public MyFeedBackFragment_ViewBinding(MyFeedBackFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.appointment_list, "field 'list'", RecyclerView.class);
    target.laySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'laySmartRefresh'", SmartRefreshLayout.class);
    target.multipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'multipleStatus'", StatusFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since the stored target was already cleared.
    MyFeedBackFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.list = null;
    target.laySmartRefresh = null;
    target.multipleStatus = null;
  }
}
