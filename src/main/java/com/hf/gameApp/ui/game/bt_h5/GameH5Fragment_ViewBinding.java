/*
 * Binds GameH5Fragment's annotated view fields by id and forwards floating-button clicks to
 * onViewClicked, and unbind clears both. A binding serves one view and can be unbound once;
 * afterwards the fragment's view fields are null.
 */
package com.hf.gameApp.ui.game.bt_h5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameH5Fragment_ViewBinding implements Unbinder {
  private GameH5Fragment target;

  /**
   * Holds the button view so that its listener can be removed in unbind even after the fragment
   * field is nulled.
   */
  private View fabView;

  @UiThread
  public GameH5Fragment_ViewBinding(final GameH5Fragment target, View source) {
    this.target = target;

    // Lookups throw, naming the field, when an id is absent or the view type does not match, so
    // the layout must contain all four views.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onViewClicked'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    fabView = view;
    // Clicks pass through a debouncing listener, which drops rapid repeats before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameH5Fragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.fabAdd = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
