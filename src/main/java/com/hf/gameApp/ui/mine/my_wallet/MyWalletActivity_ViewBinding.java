/*
 * Connects MyWalletActivity to its inflated layout. The constructor looks up the balance text view
 * and the three clickable views, and routes their clicks through debouncing listeners to back,
 * detail and toRecharge. unbind reverses this by clearing the activity's field and each listener,
 * and it may run only once per binding.
 */
package com.hf.gameApp.ui.mine.my_wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View backView;

  private View detailView;

  private View rechargeView;

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from the layout or the view is not of the
    // requested class, so the field and the three views are non-null once the constructor
    // finishes.
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // Debouncing listeners filter out rapid repeat clicks, so a double tap does not open the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "method 'detail'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'toRecharge'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecharge();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTxt = null;

    // Detaching each listener stops the views from holding references back to the activity through
    // the anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
