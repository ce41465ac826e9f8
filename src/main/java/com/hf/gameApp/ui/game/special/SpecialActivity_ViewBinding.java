/*
 * Binds the seven view fields of SpecialActivity to views found by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * root. findRequiredViewAsType receives a field description, which it uses in its error message
 * when a view is missing or has the wrong type.
 */
package com.hf.gameApp.ui.game.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialActivity_ViewBinding implements Unbinder {
  private SpecialActivity target;

  @UiThread
  public SpecialActivity_ViewBinding(SpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialActivity_ViewBinding(SpecialActivity target, View source) {
    // The target is kept so unbind can null the same fields later.
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ivSpecial = Utils.findRequiredViewAsType(source, R.id.iv_special, "field 'ivSpecial'", ImageView.class);
    target.tvSpecialDesc = Utils.findRequiredViewAsType(source, R.id.tv_special_desc, "field 'tvSpecialDesc'", TextView.class);
    target.mStatusFrameLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusFrameLayout'", StatusFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialActivity target = this.target;
    // The target is cleared before the fields, so unbind works only once; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to its views once unbinding is
    // done.
    target.mToolbar = null;
    target.toolbarTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.ivSpecial = null;
    target.tvSpecialDesc = null;
    target.mStatusFrameLayout = null;
  }
}
