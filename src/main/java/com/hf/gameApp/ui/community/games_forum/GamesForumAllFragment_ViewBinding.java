/*
 * Binds the refresh layout and recycler view of GamesForumAllFragment from a root view and clears
 * both in unbind. There is no window-based constructor, so the caller must pass the fragment's
 * inflated view; both lookups are required and fail at bind time if an id is missing or on a view
 * of another class.
 */
package com.hf.gameApp.ui.community.games_forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GamesForumAllFragment_ViewBinding implements Unbinder {
  private GamesForumAllFragment target;

  @UiThread
  public GamesForumAllFragment_ViewBinding(GamesForumAllFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rlvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rlv_recyclerview, "field 'rlvRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamesForumAllFragment target = this.target;
    // A repeat unbind throws, as target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rlvRecyclerview = null;
  }
}
