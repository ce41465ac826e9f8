/*
 * Binds RechargeActivity's six view fields from the inflated layout and routes debounced clicks on
 * the recharge button to pay. unbind, which may run only once, nulls those fields and detaches the
 * button's listener, so none of these views keeps a reference to the activity.
 */
package com.hf.gameApp.ui.mine.my_wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View payView;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested class, so all six
    // fields are non-null once the constructor returns, before any of the activity's init methods
    // read them.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.selectMoneyRy = Utils.findRequiredViewAsType(source, R.id.select_money_ry, "field 'selectMoneyRy'", RecyclerView.class);
    target.rechargeMoneyEdt = Utils.findRequiredViewAsType(source, R.id.input_recharge_money, "field 'rechargeMoneyEdt'", EditText.class);
    target.clearImg = Utils.findRequiredViewAsType(source, R.id.clear_img, "field 'clearImg'", ImageView.class);
    target.rGroupPay = Utils.findRequiredViewAsType(source, R.id.rGroupPay, "field 'rGroupPay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'pay'");
    payView = view;
    // The debouncing listener filters out rapid repeat taps, which keeps a quick double tap from
    // starting two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.selectMoneyRy = null;
    target.rechargeMoneyEdt = null;
    target.clearImg = null;
    target.rGroupPay = null;

    // Only the pay button carries a listener set here; the toolbar, grid and radio-group listeners
    // are attached by the activity itself.
    payView.setOnClickListener(null);
    payView = null;
  }
}
