/*
 * Connects ChangePasswordActivity to its inflated view. The constructor looks up each view by id,
 * stores it in the activity's fields, and makes the forget-password text and the confirm button
 * forward clicks to onViewClick. Both clickable views are also kept here so that unbind can remove
 * their listeners before dropping every reference.
 */
package com.hf.gameApp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.widget.CleanableEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View forgetPasswordView;
  private View sureView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity activity, View view) {
    this.target = activity;
    activity.txtTitleBar = Utils.findRequiredViewAsType(view, R.id.txtTitleBar, "field 'txtTitleBar'", TextView.class);
    activity.iBtnBack = Utils.findRequiredViewAsType(view, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
    activity.rLayoutTitleBar = Utils.findRequiredViewAsType(view, R.id.rLayoutTitleBar, "field 'rLayoutTitleBar'", RelativeLayout.class);
    activity.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
    activity.edtOldPassword = Utils.findRequiredViewAsType(view, R.id.edt_old_password, "field 'edtOldPassword'", CleanableEditText.class);
    activity.edtNewPassword = Utils.findRequiredViewAsType(view, R.id.edt_new_password, "field 'edtNewPassword'", CleanableEditText.class);
    activity.edtSurePassword = Utils.findRequiredViewAsType(view, R.id.edt_sure_password, "field 'edtSurePassword'", CleanableEditText.class);
    // ButterKnife's findRequiredView fails when the id is missing, and the description string is
    // what its error message names.
    View view_1 = Utils.findRequiredView(view, R.id.txt_forget_password, "field 'txtForgetPassword' and method 'onViewClick'");
    activity.txtForgetPassword = Utils.castView(view_1, R.id.txt_forget_password, "field 'txtForgetPassword'", TextView.class);
    forgetPasswordView = view_1;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while another is still
    // being dispatched. It passes the clicked view on, so onViewClick can switch on its id.
    view_1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClick(clicked);
      }
    });
    View view_2 = Utils.findRequiredView(view, R.id.btn_sure, "field 'btnSure' and method 'onViewClick'");
    activity.btnSure = Utils.castView(view_2, R.id.btn_sure, "field 'btnSure'", Button.class);
    sureView = view_2;
    view_2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClick(clicked);
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // target records whether the bindings still exist: after the first unbind it is null, so a
    // second call throws instead of clearing everything twice.
    ChangePasswordActivity activity = target;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    activity.txtTitleBar = null;
    activity.iBtnBack = null;
    activity.rLayoutTitleBar = null;
    activity.line = null;
    activity.edtOldPassword = null;
    activity.edtNewPassword = null;
    activity.edtSurePassword = null;
    activity.txtForgetPassword = null;
    activity.btnSure = null;

    // Listeners are removed before the saved views are dropped, so the views no longer hold click
    // handlers that point back at the activity.
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    sureView.setOnClickListener(null);
    sureView = null;

  }
}
