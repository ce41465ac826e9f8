/*
 * Links LoginActivity's annotated fields to the views in its layout, wires the title-bar icon to
 * back(), and undoes all of it in unbind. Every lookup is required: a missing id or a view of the
 * wrong type throws an exception naming the quoted field or method. The one-argument constructor
 * searches the window's decor view, so it has to run after setContentView has filled the window.
 * After unbind, every bound field in the activity is null.
 */
package com.hf.gameApp.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and that is how a second unbind is
   * caught.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the icon has no field in
   * LoginActivity.
   */
  private View viewTitleBarIv;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the decor view, which contains the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each call finds the view by id and casts it to the given class. Both steps throw with the
    // quoted name if they fail.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'tvtitle'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_submite_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_submite_password, "field 'et_password'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.btnSub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btnSub'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    target.tvLlcode = Utils.findRequiredViewAsType(source, R.id.tv_llcode, "field 'tvLlcode'", TextView.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_iv, "method 'back'");
    viewTitleBarIv = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // processed, so a quick double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Fails fast when unbind is called twice, instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtitle = null;
    target.et_phone = null;
    target.et_password = null;
    target.tvCode = null;
    target.btnSub = null;
    target.ivWechat = null;
    target.ivQq = null;
    target.tvLlcode = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.tvForget = null;
    target.tvRegister = null;
    target.ivEye = null;

    // Removes the listener, so the icon view no longer holds a reference back to the activity.
    viewTitleBarIv.setOnClickListener(null);
    viewTitleBarIv = null;
  }
}
