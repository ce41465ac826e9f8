/*
 * Wires OpenServiceDetailActivity's view fields to views under a root view and sends clicks on the
 * retry text to its onViewClicked. The retry view has no field on the activity, so only this
 * binding holds it, and unbind removes its listener. unbind also nulls the six view fields and
 * throws if it is called again.
 */
package com.hf.gameApp.ui.classify;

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

public class OpenServiceDetailActivity_ViewBinding implements Unbinder {
  private OpenServiceDetailActivity target;

  /**
   * This is the only reference to the retry view, kept so unbind can detach the listener.
   */
  private View viewGetData;

  @UiThread
  public OpenServiceDetailActivity_ViewBinding(final OpenServiceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtTitleBar = Utils.findRequiredViewAsType(source, R.id.txtTitleBar, "field 'txtTitleBar'", TextView.class);
    target.iBtnBack = Utils.findRequiredViewAsType(source, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
    target.rLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.rLayoutTitleBar, "field 'rLayoutTitleBar'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.lLayoutNotNet = Utils.findRequiredViewAsType(source, R.id.lLayoutNotNet, "field 'lLayoutNotNet'", LinearLayout.class);
    target.mRVOpenDetail = Utils.findRequiredViewAsType(source, R.id.rv_open_detail, "field 'mRVOpenDetail'", RecyclerView.class);
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.getDataTV, "method 'onViewClicked'");
    viewGetData = view;
    // Debouncing means rapid repeated taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenServiceDetailActivity target = this.target;
    // Guards against a second unbind; a null target is the marker that the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleBar = null;
    target.iBtnBack = null;
    target.rLayoutTitleBar = null;
    target.swipeLayout = null;
    target.lLayoutNotNet = null;
    target.mRVOpenDetail = null;

    viewGetData.setOnClickListener(null);
    viewGetData = null;
  }
}
