/*
 * Binds FocusUserFragment's recycler view, refresh layout and status frame to views found by id
 * under the given root. Each lookup throws if the view is absent or has another type. unbind nulls
 * those fields and the stored target.
 */
package com.hf.gameApp.ui.personal_center.focus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FocusUserFragment_ViewBinding implements Unbinder {
  private FocusUserFragment target;

  @UiThread
  public FocusUserFragment_ViewBinding(FocusUserFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'mMultipleStatus'", StatusFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusUserFragment target = this.target;
    // The cleared target makes unbind single-use; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mMultipleStatus = null;
  }
}
