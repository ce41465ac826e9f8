/*
 * Binds RegisterActivity's six view fields and the next button's click to the layout, and reverses
 * both on unbind. Each required-view lookup fails if its id is missing. viewBtnNext is kept only
 * so unbind can remove its listener, and unbind throws IllegalStateException when called a second
 * time.
 */
package com.hf.gameApp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewBtnNext;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitleTxt'", TextView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEdt'", EditText.class);
    target.checkCodeEdt = Utils.findRequiredViewAsType(source, R.id.check_code, "field 'checkCodeEdt'", EditText.class);
    target.tvCheckCode = Utils.findRequiredViewAsType(source, R.id.tv_check_code, "field 'tvCheckCode'", TextView.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    // btn_next has no field in the activity; only its click is bound, and it is debounced before
    // calling next().
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'next'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields marks this binding as used, so a repeat unbind fails at
    // the check above.
    this.target = null;

    target.mToolbar = null;
    target.toolbarTitleTxt = null;
    target.phoneEdt = null;
    target.checkCodeEdt = null;
    target.tvCheckCode = null;
    target.deleteImg = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
