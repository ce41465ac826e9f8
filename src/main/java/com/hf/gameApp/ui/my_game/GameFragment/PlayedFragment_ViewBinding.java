/*
 * Binds PlayedFragment's list, refresh layout and status layout to views found by id in the root
 * view, and sets those fields back to null on unbind. The fragment's view fields cannot be used
 * before this constructor runs or after unbind.
 */
package com.hf.gameApp.ui.my_game.GameFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlayedFragment_ViewBinding implements Unbinder {
  private PlayedFragment target;

  @UiThread
  public PlayedFragment_ViewBinding(PlayedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.appointment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.laySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'laySmartRefresh'", SmartRefreshLayout.class);
    // The status layout comes from R.id.multiple_status, so the inflated fragment_installed layout
    // must contain that id.
    target.mStatusFrameLayout = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'mStatusFrameLayout'", StatusFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayedFragment target = this.target;
    // A second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.laySmartRefresh = null;
    target.mStatusFrameLayout = null;
  }
}
