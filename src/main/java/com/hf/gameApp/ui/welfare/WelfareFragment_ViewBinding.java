/*
 * Butter Knife binding for WelfareFragment. The constructor finds each required view under source,
 * casts it into the fragment's field, and attaches debounced click listeners that call
 * personalCenter and search. The two clickable views are also kept here, so unbind can detach
 * their listeners after clearing the fragment's fields. unbind may run only once.
 */
package com.hf.gameApp.ui.welfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 游戏福利
 */
public class WelfareFragment_ViewBinding implements Unbinder {
  private WelfareFragment target;

  private View headerView;
  private View searchView;

  @UiThread
  public WelfareFragment_ViewBinding(final WelfareFragment target, View source) {
    this.target = target;

    target.mStatusFrameLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusFrameLayout'", StatusFrameLayout.class);
    View view;
    // findRequiredView and castView are split here because the raw View is also needed for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'personalCenter'");
    target.mIvHeader = Utils.castView(view, R.id.iv_header, "field 'mIvHeader'", CircleImageView.class);
    headerView = view;
    // Butter Knife's debouncing listener ignores a repeat tap that arrives before its re-enable
    // runs on the main thread, so a fast double tap opens one drawer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.personalCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'search'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusFrameLayout = null;
    target.mIvHeader = null;
    target.mIvSearch = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the views' references to the fragment held through target.
    headerView.setOnClickListener(null);
    headerView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
