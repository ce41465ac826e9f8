/*
 * Binds the activity's four views by id and clears them in unbind. The one-argument constructor
 * searches the window's decor view, so the content view must be set first. findRequiredViewAsType
 * fails at bind time for a missing id or a wrong view type.
 */
package com.hf.gameApp.ui.personal_center.my_vouchers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class MyVouchersActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null there means the bindings were already cleared.
   */
  private MyVouchersActivity target;

  @UiThread
  public MyVouchersActivity_ViewBinding(MyVouchersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVouchersActivity_ViewBinding(MyVouchersActivity target, View source) {
    this.target = target;

    target.mRyMyVouchersTab = Utils.findRequiredViewAsType(source, R.id.ry_my_vouchers_tab, "field 'mRyMyVouchersTab'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVouchersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so calling unbind twice throws instead of clearing
    // again.
    this.target = null;

    target.mRyMyVouchersTab = null;
    target.mViewPager = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
  }
}
