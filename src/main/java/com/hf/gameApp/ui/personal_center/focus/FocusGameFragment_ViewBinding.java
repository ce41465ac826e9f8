/*
 * Binds FocusGameFragment's recycler view, refresh layout and status frame to views found by id
 * under the given root, throwing if any is missing or has another type. unbind nulls those three
 * fields and the stored target. This binding has only the constructor that takes an explicit root
 * view.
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

public class FocusGameFragment_ViewBinding implements Unbinder {
  private FocusGameFragment target;

  @UiThread
  public FocusGameFragment_ViewBinding(FocusGameFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLaySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'mLaySmartRefresh'", SmartRefreshLayout.class);
    target.mMultipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'mMultipleStatus'", StatusFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusGameFragment target = this.target;
    // Once target is cleared, a repeat unbind fails here instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLaySmartRefresh = null;
    target.mMultipleStatus = null;
  }
}
