/*
 * Assigns LatestGameActivity's four bound fields by looking up their ids in the window's view
 * tree, and sets them back to null in unbind. unbind can run only once per binding.
 */
package com.hf.gameApp.ui.game.latest_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.widget.CustomSlidingTabLayout;

public class LatestGameActivity_ViewBinding implements Unbinder {
  private LatestGameActivity target;

  @UiThread
  public LatestGameActivity_ViewBinding(LatestGameActivity target) {
    // The decor view is the root of the whole window, so the search covers every view the activity
    // shows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LatestGameActivity_ViewBinding(LatestGameActivity target, View source) {
    this.target = target;

    // A required lookup fails, naming the quoted field, if the id is missing from the layout or
    // the view is not of the given type.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCtlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'mCtlTabLayout'", CustomSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestGameActivity target = this.target;
    // target is cleared before the fields, so any later unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mCtlTabLayout = null;
    target.mViewPager = null;
  }
}
