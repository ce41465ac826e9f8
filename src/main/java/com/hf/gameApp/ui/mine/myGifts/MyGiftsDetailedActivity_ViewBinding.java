/*
 * Binds MyGiftsDetailedActivity's header, detail, retry and refresh views to its fields, connects
 * btnCope to onViewClick, and undoes both in unbind. Each lookup in the constructor needs the id
 * to exist in source. Every lookup except viewLine also needs the view to cast to the field's
 * type. Only btnCope gets a listener here, even though getDataTV is also in the activity's
 * @OnClick list, so the activity sets the retry listener itself.
 */
package com.hf.gameApp.ui.mine.myGifts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class MyGiftsDetailedActivity_ViewBinding implements Unbinder {
  private MyGiftsDetailedActivity target;

  /**
   * Kept so unbind can still reach the button after target.btnCope has been set to null.
   */
  private View btnCopeView;

  @UiThread
  public MyGiftsDetailedActivity_ViewBinding(final MyGiftsDetailedActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitleBar = Utils.findRequiredViewAsType(source, R.id.txtTitleBar, "field 'txtTitleBar'", TextView.class);
    target.iBtnBack = Utils.findRequiredViewAsType(source, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
    target.rLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.rLayoutTitleBar, "field 'rLayoutTitleBar'", RelativeLayout.class);
    // viewLine is a plain View, so only its presence is checked, not its type.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.txtGiftName = Utils.findRequiredViewAsType(source, R.id.txtGiftName, "field 'txtGiftName'", TextView.class);
    target.rLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rLayoutTitle, "field 'rLayoutTitle'", RelativeLayout.class);
    target.txtGiftCode = Utils.findRequiredViewAsType(source, R.id.txtGiftCode, "field 'txtGiftCode'", TextView.class);
    // The description names the method too, so a missing btnCope reports that onViewClick loses
    // its trigger.
    view = Utils.findRequiredView(source, R.id.btnCope, "field 'btnCope' and method 'onViewClick'");
    target.btnCope = Utils.castView(view, R.id.btnCope, "field 'btnCope'", Button.class);
    btnCopeView = view;
    // Repeat taps that arrive before the previous one has been handled are dropped, so one fast
    // double tap copies and toasts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.txtGiftDesc = Utils.findRequiredViewAsType(source, R.id.txtGiftDesc, "field 'txtGiftDesc'", TextView.class);
    target.txtGiftUser = Utils.findRequiredViewAsType(source, R.id.txtGiftUser, "field 'txtGiftUser'", TextView.class);
    target.txtGiftRange = Utils.findRequiredViewAsType(source, R.id.txtGiftRange, "field 'txtGiftRange'", TextView.class);
    target.txtGiftDate = Utils.findRequiredViewAsType(source, R.id.txtGiftDate, "field 'txtGiftDate'", TextView.class);
    // getDataTV is bound only as a field; no click listener is attached to it here.
    target.getDataTV = Utils.findRequiredViewAsType(source, R.id.getDataTV, "field 'getDataTV'", TextView.class);
    target.lLayoutNotNet = Utils.findRequiredViewAsType(source, R.id.lLayoutNotNet, "field 'lLayoutNotNet'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftsDetailedActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleBar = null;
    target.iBtnBack = null;
    target.rLayoutTitleBar = null;
    target.viewLine = null;
    target.imgIcon = null;
    target.txtGiftName = null;
    target.rLayoutTitle = null;
    target.txtGiftCode = null;
    target.btnCope = null;
    target.txtGiftDesc = null;
    target.txtGiftUser = null;
    target.txtGiftRange = null;
    target.txtGiftDate = null;
    target.getDataTV = null;
    target.lLayoutNotNet = null;
    target.swipeLayout = null;

    // Removing the listener lets the button drop its reference to the activity, which the
    // anonymous listener captured.
    btnCopeView.setOnClickListener(null);
    btnCopeView = null;
  }
}
