/*
 * Fills DownloadingFragment's five @BindView fields by looking up their ids in the given root
 * view, and clears them again on unbind. An unbind works only once; a second call throws.
 */
package com.hf.gameApp.ui.mine.my_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.hf.gameApp.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds the views of DownloadingFragment by id and clears them again in unbind().
 */
public class DownloadingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as already cleared.
   */
  private DownloadingFragment target;

  /**
   * Each lookup fails at once if the layout has no view with that id or the view has another type;
   * the quoted field name is used in that error message.
   */
  @UiThread
  public DownloadingFragment_ViewBinding(DownloadingFragment target, View source) {
    this.target = target;

    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mSwipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.sry_layout, "field 'mSwipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.totalPhoneSizeTxt = Utils.findRequiredViewAsType(source, R.id.total_phone_size, "field 'totalPhoneSizeTxt'", TextView.class);
    target.mayUseSizeTxt = Utils.findRequiredViewAsType(source, R.id.may_use_size, "field 'mayUseSizeTxt'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  /**
   * The fragment's view fields are set to null, so it stops referring to views that may outlive
   * it.
   */
  @Override
  @CallSuper
  public void unbind() {
    DownloadingFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields that a later binding may
    // have filled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.mSwipeMenuRecyclerView = null;
    target.totalPhoneSizeTxt = null;
    target.mayUseSizeTxt = null;
    target.mProgressBar = null;
  }
}
