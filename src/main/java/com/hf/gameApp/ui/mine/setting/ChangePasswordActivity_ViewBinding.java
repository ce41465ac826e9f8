/*
 * Binds ChangePasswordActivity's three password fields and their clear icons, and routes taps on
 * the back, forgot-password and confirm views to back, forgetPwd and sure. It keeps each clickable
 * view so unbind can both null the activity's fields and detach every listener it set.
 */
package com.hf.gameApp.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View backView;

  private View forgetPwdView;

  private View sureView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here with a message naming the field, so the layout
    // must hold all six of these views.
    target.edtOldPwd = Utils.findRequiredViewAsType(source, R.id.edt_old_pwd, "field 'edtOldPwd'", EditText.class);
    target.imgClearOldPwd = Utils.findRequiredViewAsType(source, R.id.img_clear_old_pwd, "field 'imgClearOldPwd'", ImageView.class);
    target.edtNewPwd = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd, "field 'edtNewPwd'", EditText.class);
    target.imgClearNewPwd = Utils.findRequiredViewAsType(source, R.id.img_clear_new_pwd, "field 'imgClearNewPwd'", ImageView.class);
    target.edtNewAgainPwd = Utils.findRequiredViewAsType(source, R.id.edt_new_again_pwd, "field 'edtNewAgainPwd'", EditText.class);
    target.imgClearNewAgainPwd = Utils.findRequiredViewAsType(source, R.id.img_clear_new_again_pwd, "field 'imgClearNewAgainPwd'", ImageView.class);
    // The three clickable views have no field on the activity; they are found only to attach
    // debounced listeners that call straight into its methods.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetPwd'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'sure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // The guard makes a second unbind fail loudly instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOldPwd = null;
    target.imgClearOldPwd = null;
    target.edtNewPwd = null;
    target.imgClearNewPwd = null;
    target.edtNewAgainPwd = null;
    target.imgClearNewAgainPwd = null;

    // Listeners are detached after the fields are nulled; otherwise the stored views would keep
    // the listeners, and through them the activity.
    backView.setOnClickListener(null);
    backView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
