/*
 * Binds MyGiftActivity's views to its fields, wires the retry text to onViewClick, and undoes both
 * in unbind. The constructor looks up each view in source by id, so a missing id or a wrong type
 * fails during binding rather than later in the activity. It keeps its own reference to the retry
 * view so that unbind can still detach that listener after the activity's fields are cleared.
 */
package com.hf.gameApp.ui.mine.myGifts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class MyGiftActivity_ViewBinding implements Unbinder {
  private MyGiftActivity target;

  /**
   * Held only for unbind, because target.getDataTV is set to null before the listener is removed.
   */
  private View getDataTVView;

  @UiThread
  public MyGiftActivity_ViewBinding(final MyGiftActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitleBar = Utils.findRequiredViewAsType(source, R.id.txtTitleBar, "field 'txtTitleBar'", TextView.class);
    target.iBtnBack = Utils.findRequiredViewAsType(source, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
    target.rLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.rLayoutTitleBar, "field 'rLayoutTitleBar'", RelativeLayout.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'rView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.lLayoutSearching = Utils.findRequiredViewAsType(source, R.id.lLayoutSearching, "field 'lLayoutSearching'", LinearLayout.class);
    target.imgEmptyIcon = Utils.findRequiredViewAsType(source, R.id.img_empty_icon, "field 'imgEmptyIcon'", ImageView.class);
    target.llEmptyGift = Utils.findRequiredViewAsType(source, R.id.ll_empty_gift, "field 'llEmptyGift'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.getDataTV, "field 'getDataTV' and method 'onViewClick'");
    target.getDataTV = Utils.castView(view, R.id.getDataTV, "field 'getDataTV'", TextView.class);
    getDataTVView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous one has been
    // handled, then calls doClick.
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
    MyGiftActivity target = this.target;
    // A second unbind throws; target is cleared first, so the fields below are set to null only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleBar = null;
    target.iBtnBack = null;
    target.rLayoutTitleBar = null;
    target.rView = null;
    target.swipeLayout = null;
    target.lLayoutSearching = null;
    target.imgEmptyIcon = null;
    target.llEmptyGift = null;
    target.getDataTV = null;
    target.lLayoutNotNet = null;

    getDataTVView.setOnClickListener(null);
    getDataTVView = null;
  }
}
