/*
 * Butter Knife binding for TaskWebActivity. The constructors look up the status layout and X5 web
 * view by id and assign them to the activity's fields, failing on a missing or wrongly typed view.
 * unbind clears those fields again.
 */
package com.hf.gameApp.ui.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.utils.X5WebView;

/**
 * 我的任务
 */
public class TaskWebActivity_ViewBinding implements Unbinder {
  private TaskWebActivity target;

  @UiThread
  public TaskWebActivity_ViewBinding(TaskWebActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskWebActivity_ViewBinding(TaskWebActivity target, View source) {
    this.target = target;

    target.mStatusLinearLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLinearLayout'", StatusFrameLayout.class);
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.x5_web_view, "field 'mX5WebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskWebActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusLinearLayout = null;
    target.mX5WebView = null;
  }
}
