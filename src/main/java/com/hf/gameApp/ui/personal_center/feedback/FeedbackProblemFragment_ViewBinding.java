/*
 * ButterKnife binding that fills the fragment's @BindView fields from the inflated layout and
 * clears them on unbind. Each field it sets must match an annotated field and view id in
 * FeedbackProblemFragment.
 */
package com.hf.gameApp.ui.personal_center.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class FeedbackProblemFragment_ViewBinding implements Unbinder {
  private FeedbackProblemFragment target;

  @UiThread
  public FeedbackProblemFragment_ViewBinding(FeedbackProblemFragment target, View source) {
    this.target = target;

    target.rbFeed = Utils.findRequiredViewAsType(source, R.id.rb_feed, "field 'rbFeed'", RadioButton.class);
    target.rbMoney = Utils.findRequiredViewAsType(source, R.id.rb_money, "field 'rbMoney'", RadioButton.class);
    target.rbPwd = Utils.findRequiredViewAsType(source, R.id.rb_pwd, "field 'rbPwd'", RadioButton.class);
    target.rbWelfare = Utils.findRequiredViewAsType(source, R.id.rb_welfare, "field 'rbWelfare'", RadioButton.class);
    target.rbRegister = Utils.findRequiredViewAsType(source, R.id.rb_register, "field 'rbRegister'", RadioButton.class);
    target.rgFeedbackProblem = Utils.findRequiredViewAsType(source, R.id.rg_feedback_problem, "field 'rgFeedbackProblem'", RadioGroup.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.etContactMail = Utils.findRequiredViewAsType(source, R.id.et_contact_mail, "field 'etContactMail'", EditText.class);
    target.btnSub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btnSub'", TextView.class);
    target.et_feedDeco = Utils.findRequiredViewAsType(source, R.id.editText, "field 'et_feedDeco'", EditText.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackProblemFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The views are released here, so the fragment must not use these fields after unbinding.
    target.rbFeed = null;
    target.rbMoney = null;
    target.rbPwd = null;
    target.rbWelfare = null;
    target.rbRegister = null;
    target.rgFeedbackProblem = null;
    target.etContactPhone = null;
    target.etContactMail = null;
    target.btnSub = null;
    target.et_feedDeco = null;
    target.tvFeedback = null;
    target.rvImage = null;
  }
}
