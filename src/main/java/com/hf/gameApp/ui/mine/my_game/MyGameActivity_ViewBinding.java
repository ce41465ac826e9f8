/*
 * Binds MyGameActivity's toolbar, title, menu grid and content container from the given root view,
 * and nulls them on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws when an id
 * is missing or the view has the wrong type, with the quoted field name in the message.
 */
package com.hf.gameApp.ui.mine.my_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class MyGameActivity_ViewBinding implements Unbinder {
  private MyGameActivity target;

  @UiThread
  public MyGameActivity_ViewBinding(MyGameActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.ryMenu = Utils.findRequiredViewAsType(source, R.id.ry_menu, "field 'ryMenu'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGameActivity target = this.target;
    // Only the first unbind clears the fields; target is set to null right after, so any later
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.ryMenu = null;
    target.flContent = null;
  }
}
