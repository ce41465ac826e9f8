/*
 * Binds H5GameWebViewActivity's toolbar title, toolbar and X5WebView fields to views from a layout
 * and clears them in unbind. It has no click bindings; the activity sets the toolbar's navigation
 * click itself.
 */
package com.hf.gameApp.ui.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.utils.X5WebView;

public class H5GameWebViewActivity_ViewBinding implements Unbinder {
  private H5GameWebViewActivity target;

  @UiThread
  public H5GameWebViewActivity_ViewBinding(H5GameWebViewActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5GameWebViewActivity_ViewBinding(H5GameWebViewActivity target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.x5_web_view, "field 'mX5WebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5GameWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mX5WebView = null;
  }
}
