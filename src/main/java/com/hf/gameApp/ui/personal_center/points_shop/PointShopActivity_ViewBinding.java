/*
 * Assigns PointShopActivity's status layout and X5 web view to its fields by view id, and sets
 * both back to null on unbind.
 */
package com.hf.gameApp.ui.personal_center.points_shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.utils.X5WebView;

public class PointShopActivity_ViewBinding implements Unbinder {
  private PointShopActivity target;

  @UiThread
  public PointShopActivity_ViewBinding(PointShopActivity target) {
    // The window's decor view is the search root, so both ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointShopActivity_ViewBinding(PointShopActivity target, View source) {
    this.target = target;

    target.mStatusLinearLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLinearLayout'", StatusFrameLayout.class);
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.x5_web_view, "field 'mX5WebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointShopActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusLinearLayout = null;
    target.mX5WebView = null;
  }
}
