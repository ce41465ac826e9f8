/*
 * Looks up each view under source by id, casts it to the field's declared type and stores it on
 * the MyTFIFragment target. Eleven of these also get a debounced click listener that passes the
 * clicked view to onViewClicked, and are kept in private fields. unbind reverses this once: it
 * nulls every target field, detaches each listener, drops the private references, and throws on a
 * second call.
 */
package com.hf.gameApp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.yang.commonUtils.view.CircleImageView;

/**
 * Binds the mine tab's views and routes the clicks of its buttons and rows to onViewClicked.
 */
public class MyTFIFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already gone.
   */
  private MyTFIFragment target;
  /**
   * Each view* field holds a clickable view only so unbind can detach its listener; it is the same
   * object as the matching target field.
   */
  private View viewBtnLogin;
  private View viewTxtRecharge;
  private View viewTxtRevise;
  private View viewTxtSet;
  private View viewCimgIcon;
  private View viewTxtLogout;
  private View viewRLayoutRecharge;
  private View viewRLayoutMyprice;
  private View viewRLayoutGift;
  private View viewRLayoutService;
  private View viewRLayoutPhone;

  @UiThread
  public MyTFIFragment_ViewBinding(final MyTFIFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the target field, remembered, then
    // given its listener.
    View view;
    // findRequiredView throws if btnLogin is absent from source, so every id below must exist in
    // the inflated layout or construction fails.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    // castView throws when the view is not a Button, so changing the widget type in the layout
    // requires changing the field type to match.
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // The anonymous listener holds the final target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven clickable views share onViewClicked; the fragment must branch on the passed
        // view's id, for example R.id.txtLogout versus R.id.btnLogin.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtRecharge, "field 'txtRecharge' and method 'onViewClicked'");
    target.txtRecharge = Utils.castView(view, R.id.txtRecharge, "field 'txtRecharge'", TextView.class);
    viewTxtRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtRevise, "field 'txtRevise' and method 'onViewClicked'");
    target.txtRevise = Utils.castView(view, R.id.txtRevise, "field 'txtRevise'", TextView.class);
    viewTxtRevise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSet, "field 'txtSet' and method 'onViewClicked'");
    target.txtSet = Utils.castView(view, R.id.txtSet, "field 'txtSet'", TextView.class);
    viewTxtSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The avatar is clickable like the text rows and must be a CircleImageView, or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.cimgIcon, "field 'cimgIcon' and method 'onViewClicked'");
    target.cimgIcon = Utils.castView(view, R.id.cimgIcon, "field 'cimgIcon'", CircleImageView.class);
    viewCimgIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txtName and tvPhone are display only: bound to fields with no click handler, so they get no
    // private view field.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtLogout, "field 'txtLogout' and method 'onViewClicked'");
    target.txtLogout = Utils.castView(view, R.id.txtLogout, "field 'txtLogout'", TextView.class);
    viewTxtLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three are fields only and get no click handler.
    target.lLayoutPrice = Utils.findRequiredViewAsType(source, R.id.lLayoutPrice, "field 'lLayoutPrice'", LinearLayout.class);
    target.txtMyPrice = Utils.findRequiredViewAsType(source, R.id.txtMyPrice, "field 'txtMyPrice'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rLayoutRecharge, "field 'rLayoutRecharge' and method 'onViewClicked'");
    target.rLayoutRecharge = Utils.castView(view, R.id.rLayoutRecharge, "field 'rLayoutRecharge'", RelativeLayout.class);
    viewRLayoutRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rLayoutMyprice, "field 'rLayoutMyprice' and method 'onViewClicked'");
    target.rLayoutMyprice = Utils.castView(view, R.id.rLayoutMyprice, "field 'rLayoutMyprice'", RelativeLayout.class);
    viewRLayoutMyprice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rLayoutGift, "field 'rLayoutGift' and method 'onViewClicked'");
    target.rLayoutGift = Utils.castView(view, R.id.rLayoutGift, "field 'rLayoutGift'", RelativeLayout.class);
    viewRLayoutGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txtGift is display only, though rLayoutGift just above takes clicks.
    target.txtGift = Utils.findRequiredViewAsType(source, R.id.txtGift, "field 'txtGift'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rLayoutService, "field 'rLayoutService' and method 'onViewClicked'");
    target.rLayoutService = Utils.castView(view, R.id.rLayoutService, "field 'rLayoutService'", RelativeLayout.class);
    viewRLayoutService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title bar, the icons, and the service and bind-phone texts are field-only; of this
    // group, only rLayoutPhone below takes clicks.
    target.rLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.rLayoutTitleBar, "field 'rLayoutTitleBar'", RelativeLayout.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.imgPrice, "field 'imgPrice'", ImageView.class);
    target.imgRecharge = Utils.findRequiredViewAsType(source, R.id.imgRecharge, "field 'imgRecharge'", ImageView.class);
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.imgGift, "field 'imgGift'", ImageView.class);
    target.txtService = Utils.findRequiredViewAsType(source, R.id.txtService, "field 'txtService'", TextView.class);
    target.txtBindPhone = Utils.findRequiredViewAsType(source, R.id.txtBindPhone, "field 'txtBindPhone'", TextView.class);
    target.imgService = Utils.findRequiredViewAsType(source, R.id.imgService, "field 'imgService'", ImageView.class);
    // rLayoutPhone is the last clickable view, and its listener is removed last in unbind.
    view = Utils.findRequiredView(source, R.id.rLayoutPhone, "field 'rLayoutPhone' and method 'onViewClicked'");
    target.rLayoutPhone = Utils.castView(view, R.id.rLayoutPhone, "field 'rLayoutPhone'", RelativeLayout.class);
    viewRLayoutPhone = view;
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
    // Read into a local before the field is cleared, so the nulling below still reaches the
    // fragment.
    MyTFIFragment target = this.target;
    // A repeat call finds target null and throws IllegalStateException; the fragment must call
    // unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these writes the fragment's view fields are null, so any of its code that runs later
    // must check them before use.
    target.btnLogin = null;
    target.txtRecharge = null;
    target.txtRevise = null;
    target.txtSet = null;
    target.cimgIcon = null;
    target.txtName = null;
    target.tvPhone = null;
    target.txtLogout = null;
    target.lLayoutPrice = null;
    target.txtMyPrice = null;
    target.txtPrice = null;
    target.rLayoutRecharge = null;
    target.rLayoutMyprice = null;
    target.rLayoutGift = null;
    target.txtGift = null;
    target.rLayoutService = null;
    target.rLayoutTitleBar = null;
    target.imgPrice = null;
    target.imgRecharge = null;
    target.imgGift = null;
    target.txtService = null;
    target.txtBindPhone = null;
    target.imgService = null;
    target.rLayoutPhone = null;

    // Listener removal goes through the private references because the target fields were already
    // nulled above.
    viewBtnLogin.setOnClickListener(null);
    // Dropping the reference afterwards lets the view be collected along with its hierarchy.
    viewBtnLogin = null;
    viewTxtRecharge.setOnClickListener(null);
    viewTxtRecharge = null;
    viewTxtRevise.setOnClickListener(null);
    viewTxtRevise = null;
    viewTxtSet.setOnClickListener(null);
    viewTxtSet = null;
    viewCimgIcon.setOnClickListener(null);
    viewCimgIcon = null;
    viewTxtLogout.setOnClickListener(null);
    viewTxtLogout = null;
    viewRLayoutRecharge.setOnClickListener(null);
    viewRLayoutRecharge = null;
    viewRLayoutMyprice.setOnClickListener(null);
    viewRLayoutMyprice = null;
    viewRLayoutGift.setOnClickListener(null);
    viewRLayoutGift = null;
    viewRLayoutService.setOnClickListener(null);
    viewRLayoutService = null;
    // Every view* field is non-null here because a constructor that finished set all of them, and
    // one that threw partway left no binding to unbind.
    viewRLayoutPhone.setOnClickListener(null);
    viewRLayoutPhone = null;
  }
}
