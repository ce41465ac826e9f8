/*
 * Connects RegisterActivity's view fields to the inflated layout and wires the eye icon to
 * onViewClicked, then undoes both. The constructor looks up each id under the given root and
 * throws if a view is missing or has the wrong type. unbind nulls every field and removes the
 * click listener, and it may run only once per binding.
 */
package com.hf.gameApp.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where clearing it marks this binding as used up.
   */
  private RegisterActivity target;

  /**
   * Kept separately so unbind can still remove the listener after target.ivEye1 has been nulled.
   */
  private View ivEye1View;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window by starting at the decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'et_code'", EditText.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_resgiter_getcode, "field 'tv_code'", TextView.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'et_password'", EditText.class);
    target.et_comfirm = Utils.findRequiredViewAsType(source, R.id.et_register_comfirm_password, "field 'et_comfirm'", EditText.class);
    target.btnSub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btnSub'", TextView.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", ImageView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    target.titleBarIv = Utils.findRequiredViewAsType(source, R.id.title_bar_iv, "field 'titleBarIv'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tv111 = Utils.findRequiredViewAsType(source, R.id.tv111, "field 'tv111'", TextView.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.barFl = Utils.findRequiredViewAsType(source, R.id.bar_fl, "field 'barFl'", RelativeLayout.class);
    // iv_eye1 is fetched as a plain View first because it needs both the field cast and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_eye1, "field 'ivEye1' and method 'onViewClicked'");
    target.ivEye1 = Utils.castView(view, R.id.iv_eye1, "field 'ivEye1'", ImageView.class);
    ivEye1View = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so one tap toggles the passwords once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target null and throws, since the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.tv_code = null;
    target.et_password = null;
    target.et_comfirm = null;
    target.btnSub = null;
    target.cb1 = null;
    target.linearLayout2 = null;
    target.ivWechat = null;
    target.ivQq = null;
    target.titleBarIv = null;
    target.titleBarTv = null;
    target.tvCode = null;
    target.tv111 = null;
    target.linearLayout1 = null;
    target.barFl = null;
    target.ivEye1 = null;
    target.tvAgreement = null;
    target.tvThree = null;

    // Removing the listener drops the anonymous class, which holds the activity, so the view no
    // longer keeps it reachable.
    ivEye1View.setOnClickListener(null);
    ivEye1View = null;
  }
}
