/*
 * Binds GameInfoGiftFragment's RecyclerView and loading layout by id under source, throwing when
 * either view is missing or has the wrong type. unbind nulls both fields and throws if the
 * bindings were already cleared.
 */
package com.hf.gameApp.ui.game.gameAppDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class GameInfoGiftFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on that state.
   */
  private GameInfoGiftFragment target;

  @UiThread
  public GameInfoGiftFragment_ViewBinding(GameInfoGiftFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lLayoutSearching = Utils.findRequiredViewAsType(source, R.id.lLayoutSearching, "field 'lLayoutSearching'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfoGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lLayoutSearching = null;
  }
}
