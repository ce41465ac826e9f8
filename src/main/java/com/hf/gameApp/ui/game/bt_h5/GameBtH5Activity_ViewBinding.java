/*
 * Binds the activity's title, toolbar and tab layout fields by id and clears them on unbind; there
 * are no click bindings. Each lookup throws if the layout lacks the id or the view there has the
 * wrong type, so the layout must contain all three.
 */
package com.hf.gameApp.ui.game.bt_h5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.hf.gameApp.R;

public class GameBtH5Activity_ViewBinding implements Unbinder {
  private GameBtH5Activity target;

  @UiThread
  public GameBtH5Activity_ViewBinding(GameBtH5Activity target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'mStlTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameBtH5Activity target = this.target;
    // Calling unbind twice throws instead of being ignored; after the first call the three fields
    // are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mStlTabLayout = null;
  }
}
