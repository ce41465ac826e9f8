/*
 * Connects WalletActivity's annotated view fields and its click handler to an inflated view tree,
 * and undoes that again. The constructor looks up each view by id in source and assigns it to the
 * target's field. It also puts debouncing click listeners on the price and recharge views, and
 * both listeners forward to onViewClicked. Those two views are kept in fields so that unbind can
 * detach their listeners later. unbind clears the target before anything else, so it may be called
 * once only.
 */
package com.hf.gameApp.ui.mine.myWallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Held only so unbind can remove the listener registered on this view.
   */
  private View priceView;
  private View rechargeView;

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitleBar = Utils.findRequiredViewAsType(source, R.id.txtTitleBar, "field 'txtTitleBar'", TextView.class);
    target.iBtnBack = Utils.findRequiredViewAsType(source, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
    target.rLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.rLayoutTitleBar, "field 'rLayoutTitleBar'", RelativeLayout.class);
    target.rLayout1 = Utils.findRequiredViewAsType(source, R.id.rLayout1, "field 'rLayout1'", RelativeLayout.class);
    // The view is fetched untyped first because the same view both fills the txtPrice field and
    // receives a click listener.
    view = Utils.findRequiredView(source, R.id.txtPrice, "field 'txtPrice' and method 'onViewClicked'");
    target.txtPrice = Utils.castView(view, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    priceView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before forwarding the view to
    // the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtRecharge, "field 'txtRecharge' and method 'onViewClicked'");
    target.txtRecharge = Utils.castView(view, R.id.txtRecharge, "field 'txtRecharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleBar = null;
    target.iBtnBack = null;
    target.rLayoutTitleBar = null;
    target.rLayout1 = null;
    target.txtPrice = null;
    target.txtRecharge = null;

    // The listeners are detached before the references are dropped, so the views stop holding
    // callbacks into the activity.
    priceView.setOnClickListener(null);
    priceView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
