/*
 * Binds the views of a HotListActivity to its fields and sends taps on the retry text to
 * onViewClick. The constructor resolves each view by id from the source view, and Butter Knife's
 * Utils throws if an id is missing or has the wrong type. unbind can run only once: it nulls every
 * bound field and removes the click listener, so the views no longer point back at the activity.
 */
package com.hf.gameApp.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class HotListActivity_ViewBinding implements Unbinder {
  private HotListActivity target;

  /**
   * Stored so unbind can detach the listener even after the target's own getDataTV field has been
   * set to null.
   */
  private View getDataTVView;

  @UiThread
  public HotListActivity_ViewBinding(final HotListActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitleBar = Utils.findRequiredViewAsType(source, R.id.txtTitleBar, "field 'txtTitleBar'", TextView.class);
    target.iBtnBack = Utils.findRequiredViewAsType(source, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
    target.rLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.rLayoutTitleBar, "field 'rLayoutTitleBar'", RelativeLayout.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'rView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Looked up as a plain View because it is used both as the getDataTV field and as the click
    // source for onViewClick.
    view = Utils.findRequiredView(source, R.id.getDataTV, "field 'getDataTV' and method 'onViewClick'");
    target.getDataTV = Utils.castView(view, R.id.getDataTV, "field 'getDataTV'", TextView.class);
    getDataTVView = view;
    // Repeat taps are ignored while a click is being handled, so the retry request is not sent
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.lLayoutNotNet = Utils.findRequiredViewAsType(source, R.id.lLayoutNotNet, "field 'lLayoutNotNet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotListActivity target = this.target;
    // this.target is set to null just after, so any later call to unbind fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleBar = null;
    target.iBtnBack = null;
    target.rLayoutTitleBar = null;
    target.rView = null;
    target.swipeLayout = null;
    target.getDataTV = null;
    target.lLayoutNotNet = null;

    // Detaching the listener releases its captured reference to the activity.
    getDataTVView.setOnClickListener(null);
    getDataTVView = null;
  }
}
