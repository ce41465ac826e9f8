/*
 * Wires the recharge screen's views into VoucherCenterActivity fields. Clicks on the six amount
 * views and on the pay button all go to the activity's single onViewClicked(View) handler, which
 * tells them apart by the view passed in. The constructor looks up each view in source by ID,
 * casts it and stores it on the target, so it must run once the layout holding all these IDs is in
 * place. The seven clickable views are also kept in this object's own fields so unbind can later
 * detach their listeners. unbind clears everything once and rejects a second call.
 */
package com.hf.gameApp.ui.mine.rechargeCentre;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.widget.CleanableEditText;

public class VoucherCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private VoucherCenterActivity target;

  /**
   * Kept only so unbind can remove the click listener from the money1 view. money2View to
   * money6View and payButtonView do the same job for their views.
   */
  private View money1View;

  private View money2View;

  private View money3View;

  private View money4View;

  private View money5View;

  private View money6View;

  private View payButtonView;

  @UiThread
  public VoucherCenterActivity_ViewBinding(final VoucherCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped so the same object can be cast into
    // the target field, remembered in this binding and given a listener.
    View view;
    // Each required lookup throws an exception naming the field when the ID is missing from
    // source, rather than leaving the field null.
    target.txtTitleBar = Utils.findRequiredViewAsType(source, R.id.txtTitleBar, "field 'txtTitleBar'", TextView.class);
    target.iBtnBack = Utils.findRequiredViewAsType(source, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
    target.rLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.rLayoutTitleBar, "field 'rLayoutTitleBar'", RelativeLayout.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'viewLine1'");
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.cedtPrice = Utils.findRequiredViewAsType(source, R.id.cedtPrice, "field 'cedtPrice'", CleanableEditText.class);
    // The description names both the field and the method, so a missing view reports both bindings
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.money1, "field 'money1' and method 'onViewClicked'");
    target.money1 = Utils.castView(view, R.id.money1, "field 'money1'", TextView.class);
    money1View = view;
    // The debouncing listener drops a quick repeat click. The anonymous class captures target,
    // which keeps the activity reachable through this view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.money2, "field 'money2' and method 'onViewClicked'");
    target.money2 = Utils.castView(view, R.id.money2, "field 'money2'", TextView.class);
    money2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.money3, "field 'money3' and method 'onViewClicked'");
    target.money3 = Utils.castView(view, R.id.money3, "field 'money3'", TextView.class);
    money3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.money4, "field 'money4' and method 'onViewClicked'");
    target.money4 = Utils.castView(view, R.id.money4, "field 'money4'", TextView.class);
    money4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.money5, "field 'money5' and method 'onViewClicked'");
    target.money5 = Utils.castView(view, R.id.money5, "field 'money5'", TextView.class);
    money5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.money6, "field 'money6' and method 'onViewClicked'");
    target.money6 = Utils.castView(view, R.id.money6, "field 'money6'", TextView.class);
    money6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The payment radio buttons and their group are bound without listeners, so reading the chosen
    // payment is left to the activity.
    target.rbtnAlipay = Utils.findRequiredViewAsType(source, R.id.rbtnAlipay, "field 'rbtnAlipay'", RadioButton.class);
    target.rbtnWxPay = Utils.findRequiredViewAsType(source, R.id.rbtnWxPay, "", RadioButton.class);
    target.rGroupPay = Utils.findRequiredViewAsType(source, R.id.rGroupPay, "field 'rGroupPay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.payButton, "field 'payButton' and method 'onViewClicked'");
    target.payButton = Utils.castView(view, R.id.payButton, "field 'payButton'", Button.class);
    payButtonView = view;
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
    // Read into a local before the field is cleared, so the rest of the method can still null the
    // activity's views.
    VoucherCenterActivity target = this.target;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its hold on the view hierarchy after unbinding.
    target.txtTitleBar = null;
    target.iBtnBack = null;
    target.rLayoutTitleBar = null;
    target.viewLine1 = null;
    target.txtUserName = null;
    target.txtPrice = null;
    target.cedtPrice = null;
    target.money1 = null;
    target.money2 = null;
    target.money3 = null;
    target.money4 = null;
    target.money5 = null;
    target.money6 = null;
    target.rbtnAlipay = null;
    target.rbtnWxPay = null;
    target.rGroupPay = null;
    target.payButton = null;

    // Removing each listener releases the activity reference that listener captured; the stored
    // view is then nulled so this binding holds no views.
    money1View.setOnClickListener(null);
    money1View = null;
    money2View.setOnClickListener(null);
    money2View = null;
    money3View.setOnClickListener(null);
    money3View = null;
    money4View.setOnClickListener(null);
    money4View = null;
    money5View.setOnClickListener(null);
    money5View = null;
    money6View.setOnClickListener(null);
    money6View = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
