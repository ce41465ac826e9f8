/*
 * Binds InstalledFragment's two @BindView fields by looking up their ids in the given root view,
 * and clears them again on unbind. Utils.findRequiredViewAsType throws if an id is missing or the
 * view has the wrong type, naming the quoted field in the message.
 */
package com.hf.gameApp.ui.mine.my_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.hf.gameApp.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class InstalledFragment_ViewBinding implements Unbinder {
  private InstalledFragment target;

  @UiThread
  public InstalledFragment_ViewBinding(InstalledFragment target, View source) {
    this.target = target;

    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.sryLayout = Utils.findRequiredViewAsType(source, R.id.sry_layout, "field 'sryLayout'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstalledFragment target = this.target;
    // Bindings can be released once; a second unbind throws because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.sryLayout = null;
  }
}
