/*
 * Binds the seven view fields of SetPasswordActivity to views found by ID, and unbind releases
 * them. Each lookup uses findRequiredViewAsType, which throws if the ID is missing or the view has
 * another type, naming the field in the message.
 */
package com.hf.gameApp.ui.register.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  /**
   * Searches from the window's decor view, so it must run after setContentView has inflated the
   * layout.
   */
  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    this.target = target;

    target.iv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_iv, "field 'iv_title'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'tv_title'", TextView.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_change_password, "field 'et_password'", EditText.class);
    target.ivEyes = Utils.findRequiredViewAsType(source, R.id.iv_eyes, "field 'ivEyes'", ImageView.class);
    target.et_again = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'et_again'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_passwordtype, "field 'tvCode'", TextView.class);
    target.btn_set = Utils.findRequiredViewAsType(source, R.id.btn_set, "field 'btn_set'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // released.
    target.iv_title = null;
    target.tv_title = null;
    target.et_password = null;
    target.ivEyes = null;
    target.et_again = null;
    target.tvCode = null;
    target.btn_set = null;
  }
}
