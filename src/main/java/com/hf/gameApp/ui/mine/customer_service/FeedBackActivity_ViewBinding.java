/*
 * Binds FeedBackActivity to its layout. The constructor assigns the toolbar, title, input and
 * counter views to the activity's fields and sends taps on the submit button to subFeedback().
 * unbind clears those fields and the button listener, and it may be called only once.
 */
package com.hf.gameApp.ui.mine.customer_service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so unbind can remove the listener from the submit button.
   */
  private View submitView;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
    // Each required lookup throws if its id is missing or the view has a different type, so a
    // layout change must keep these ids.
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.count, "field 'countTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sub_feedback, "method 'subFeedback'");
    submitView = view;
    // Debouncing keeps a quick double tap from submitting the same feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subFeedback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.edtFeedback = null;
    target.countTxt = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
