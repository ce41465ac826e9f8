/*
 * Assigns ReservationGameFragment's list and refresh views from a given root view and clears them
 * in unbind, which may run only once.
 */
package com.hf.gameApp.ui.game.latest_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReservationGameFragment_ViewBinding implements Unbinder {
  private ReservationGameFragment target;

  @UiThread
  public ReservationGameFragment_ViewBinding(ReservationGameFragment target, View source) {
    this.target = target;

    target.mRyReservationGame = Utils.findRequiredViewAsType(source, R.id.ry_reservation_game, "field 'mRyReservationGame'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationGameFragment target = this.target;
    // After the first unbind target is null, so a repeat call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRyReservationGame = null;
    target.mRefresh = null;
  }
}
