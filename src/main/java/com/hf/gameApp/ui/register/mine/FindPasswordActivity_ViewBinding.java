/*
 * Binds the seven view fields of FindPasswordActivity to views found by ID, and unbind releases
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

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  /**
   * Searches from the window's decor view, so it must run after setContentView has inflated the
   * layout.
   */
  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target, View source) {
    this.target = target;

    target.iv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_iv, "field 'iv_title'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'tv_title'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btn_next'", TextView.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // released.
    target.iv_title = null;
    target.tv_title = null;
    target.et_phone = null;
    target.et_code = null;
    target.btn_next = null;
    target.tvGetcode = null;
    target.tvCode = null;
  }
}
