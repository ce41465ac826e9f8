/*
 * Binds GameEvaluatingActivity's title bar, back button and WebView fields to views found by id
 * under source. The constructor throws if any view is missing or has the wrong type. unbind nulls
 * the same fields and throws if called a second time.
 */
package com.hf.gameApp.ui.game.gameAppDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class GameEvaluatingActivity_ViewBinding implements Unbinder {
  private GameEvaluatingActivity target;

  @UiThread
  public GameEvaluatingActivity_ViewBinding(GameEvaluatingActivity target, View source) {
    this.target = target;

    target.txtTitleBar = Utils.findRequiredViewAsType(source, R.id.txtTitleBar, "field 'txtTitleBar'", TextView.class);
    target.iBtnBack = Utils.findRequiredViewAsType(source, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
    target.rLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.rLayoutTitleBar, "field 'rLayoutTitleBar'", RelativeLayout.class);
    // The field is named mWebView while the layout id is webView; the quoted string only feeds the
    // error message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameEvaluatingActivity target = this.target;
    // target doubles as the cleared flag, so repeated unbind calls are rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleBar = null;
    target.iBtnBack = null;
    target.rLayoutTitleBar = null;
    target.mWebView = null;
  }
}
