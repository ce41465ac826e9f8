/*
 * Assigns StartingGameFragment's list, status and refresh views from a given root view and nulls
 * them in unbind, which may run only once.
 */
package com.hf.gameApp.ui.game.latest_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StartingGameFragment_ViewBinding implements Unbinder {
  private StartingGameFragment target;

  @UiThread
  public StartingGameFragment_ViewBinding(StartingGameFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the id is absent from the root view or has another
    // type; the fragment's initView relies on all three being set.
    target.mRyStartingGame = Utils.findRequiredViewAsType(source, R.id.ry_starting_game, "field 'mRyStartingGame'", RecyclerView.class);
    target.mStatusFrameLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusFrameLayout'", StatusFrameLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartingGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.mRyStartingGame = null;
    target.mStatusFrameLayout = null;
    target.mRefresh = null;
  }
}
