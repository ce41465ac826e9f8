/*
 * Fills GiftFragment's six view fields from the inflated layout by id, using ButterKnife's
 * required lookups, which throw when an id is absent, and casts each view to its field type. The
 * tv_all view is looked up once and serves both as the tvAll field and as the click source.
 */
package com.hf.gameApp.ui.welfare.gifepackage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Wires the views of GiftFragment, and the click on the "all" text, to the source view; unbind()
 * undoes all of it once.
 */
public class GiftFragment_ViewBinding implements Unbinder {
  private GiftFragment target;

  /**
   * Held so unbind can still detach the click listener after target's tvAll field has been nulled.
   */
  private View tvAllView;

  @UiThread
  public GiftFragment_ViewBinding(GiftFragment target, View source) {
    this.target = target;

    target.rvInstealled = Utils.findRequiredViewAsType(source, R.id.rv_instealled, "field 'rvInstealled'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released on the main thread, then calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvActivityAll = Utils.findRequiredViewAsType(source, R.id.rv_activity_all, "field 'rvActivityAll'", RecyclerView.class);
    target.llInstall = Utils.findRequiredViewAsType(source, R.id.ll_install, "field 'llInstall'", LinearLayout.class);
    target.laySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'laySmartRefresh'", SmartRefreshLayout.class);
    target.multipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'multipleStatus'", StatusFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftFragment target = this.target;
    // Calling unbind twice throws here, because the first call sets target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInstealled = null;
    target.tvAll = null;
    target.rvActivityAll = null;
    target.llInstall = null;
    target.laySmartRefresh = null;
    target.multipleStatus = null;

    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
