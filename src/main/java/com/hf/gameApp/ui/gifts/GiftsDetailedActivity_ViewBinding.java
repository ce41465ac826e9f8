/*
 * Binds the activity's annotated view fields and its click handler to the inflated layout, in
 * ButterKnife's Unbinder form. The constructor looks up each id under source and casts it to the
 * field's type. For the three clickable views it installs a debouncing listener that forwards to
 * onViewClick and keeps the view in a field. unbind reverses this: it nulls every bound field on
 * the activity, detaches those three listeners, and may run only once.
 */
package com.hf.gameApp.ui.gifts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.yang.commonUtils.view.GradientTextView;

public class GiftsDetailedActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already cleared.
   */
  private GiftsDetailedActivity target;

  /**
   * The clickable views are kept here so unbind can still reach them after the matching activity
   * fields have been nulled.
   */
  private View copyGiftView;

  private View getGiftView;

  private View getDataView;

  @UiThread
  public GiftsDetailedActivity_ViewBinding(final GiftsDetailedActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception whose message uses the given field description
    // when the id is absent from source or the view has the wrong type.
    target.txtTitleBar = Utils.findRequiredViewAsType(source, R.id.txtTitleBar, "field 'txtTitleBar'", TextView.class);
    target.iBtnBack = Utils.findRequiredViewAsType(source, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
    target.rLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.rLayoutTitleBar, "field 'rLayoutTitleBar'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.txtGiftName = Utils.findRequiredViewAsType(source, R.id.txtGiftName, "field 'txtGiftName'", TextView.class);
    target.pbarGiftBag = Utils.findRequiredViewAsType(source, R.id.pbarGiftBag, "field 'pbarGiftBag'", ProgressBar.class);
    target.txtGiftNum = Utils.findRequiredViewAsType(source, R.id.txtGiftNum, "field 'txtGiftNum'", TextView.class);
    target.rLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rLayoutTitle, "field 'rLayoutTitle'", RelativeLayout.class);
    target.txtGiftCode = Utils.findRequiredViewAsType(source, R.id.txtGiftCode, "field 'txtGiftCode'", TextView.class);
    // One lookup serves both the field and the click binding, and the description names both so a
    // failure points at each.
    view = Utils.findRequiredView(source, R.id.btnCopyGift, "field 'btnCopyGift' and method 'onViewClick'");
    target.btnCopyGift = Utils.castView(view, R.id.btnCopyGift, "field 'btnCopyGift'", Button.class);
    copyGiftView = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap reaches
    // onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.txtGiftDesc = Utils.findRequiredViewAsType(source, R.id.txtGiftDesc, "field 'txtGiftDesc'", TextView.class);
    target.txtGiftUser = Utils.findRequiredViewAsType(source, R.id.txtGiftUser, "field 'txtGiftUser'", TextView.class);
    target.txtGiftRange = Utils.findRequiredViewAsType(source, R.id.txtGiftRange, "field 'txtGiftRange'", TextView.class);
    target.txtGiftDate = Utils.findRequiredViewAsType(source, R.id.txtGiftDate, "field 'txtGiftDate'", TextView.class);
    target.txtGetGift = Utils.findRequiredViewAsType(source, R.id.txtGetGift, "field 'txtGetGift'", GradientTextView.class);
    target.rLayoutGiftCode = Utils.findRequiredViewAsType(source, R.id.rLayout_gift_code, "field 'rLayoutGiftCode'", RelativeLayout.class);
    // Same pattern for the claim frame; debouncing keeps a double tap from sending two getGift
    // requests.
    view = Utils.findRequiredView(source, R.id.fLayoutGetGift, "field 'fLayoutGetGift' and method 'onViewClick'");
    target.fLayoutGetGift = Utils.castView(view, R.id.fLayoutGetGift, "field 'fLayoutGetGift'", FrameLayout.class);
    getGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The retry text is bound the same way and also goes through onViewClick.
    view = Utils.findRequiredView(source, R.id.getDataTV, "field 'getDataTV' and method 'onViewClick'");
    target.getDataTV = Utils.castView(view, R.id.getDataTV, "field 'getDataTV'", TextView.class);
    getDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.lLayoutNotNet = Utils.findRequiredViewAsType(source, R.id.lLayoutNotNet, "field 'lLayoutNotNet'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftsDetailedActivity target = this.target;
    // A second unbind call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.txtTitleBar = null;
    target.iBtnBack = null;
    target.rLayoutTitleBar = null;
    target.viewLine = null;
    target.imgIcon = null;
    target.txtGiftName = null;
    target.pbarGiftBag = null;
    target.txtGiftNum = null;
    target.rLayoutTitle = null;
    target.txtGiftCode = null;
    target.btnCopyGift = null;
    target.txtGiftDesc = null;
    target.txtGiftUser = null;
    target.txtGiftRange = null;
    target.txtGiftDate = null;
    target.txtGetGift = null;
    target.rLayoutGiftCode = null;
    target.fLayoutGetGift = null;
    target.getDataTV = null;
    target.lLayoutNotNet = null;
    target.swipeLayout = null;

    // The anonymous listeners capture target, so they are removed from the saved views; otherwise
    // the views would keep the activity reachable.
    copyGiftView.setOnClickListener(null);
    copyGiftView = null;
    getGiftView.setOnClickListener(null);
    getGiftView = null;
    getDataView.setOnClickListener(null);
    getDataView = null;
  }
}
