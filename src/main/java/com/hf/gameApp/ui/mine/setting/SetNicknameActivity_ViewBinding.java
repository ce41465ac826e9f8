/*
 * Binds SetNicknameActivity's toolbar, title, nickname field and clear icon, and sends debounced
 * taps on btn_sure to its sure method. unbind nulls those fields and removes the click listener;
 * calling it twice throws IllegalStateException.
 */
package com.hf.gameApp.ui.mine.setting;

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

public class SetNicknameActivity_ViewBinding implements Unbinder {
  private SetNicknameActivity target;

  private View sureView;

  @UiThread
  public SetNicknameActivity_ViewBinding(final SetNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.edtSetNickname = Utils.findRequiredViewAsType(source, R.id.edt_set_nickname, "field 'edtSetNickname'", EditText.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    // The confirm button has no field on the activity; only its view is kept here so unbind can
    // remove the listener.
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
    // The target goes into a local and the field is nulled first, so a later unbind hits the guard
    // while the clearing below still has the activity.
    SetNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.edtSetNickname = null;
    target.imgDelete = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
