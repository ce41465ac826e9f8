/*
 * Fills H5GameFragment's six @BindView fields by looking up their ids in the given root view, and
 * sets them back to null on unbind. The fragment's initEngines uses these fields, so binding has
 * to be complete before that point.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class H5GameFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, then becomes null so that a repeated unbind can be detected.
   */
  private H5GameFragment target;

  /**
   * Each lookup fails at once if the id is missing from the layout or the view has another type;
   * the quoted field name appears in that error message.
   */
  @UiThread
  public H5GameFragment_ViewBinding(H5GameFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mSwipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.sry_layout, "field 'mSwipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.totalPhoneSizeTxt = Utils.findRequiredViewAsType(source, R.id.total_phone_size, "field 'totalPhoneSizeTxt'", TextView.class);
    target.mayUseSizeTxt = Utils.findRequiredViewAsType(source, R.id.may_use_size, "field 'mayUseSizeTxt'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  /**
   * The fields are set to null so the fragment no longer refers to the views of a layout that has
   * been released.
   */
  @Override
  @CallSuper
  public void unbind() {
    H5GameFragment target = this.target;
    // A second unbind throws here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mSwipeMenuRecyclerView = null;
    target.totalPhoneSizeTxt = null;
    target.mayUseSizeTxt = null;
    target.mProgressBar = null;
    target.mMultipleStatusView = null;
  }
}
