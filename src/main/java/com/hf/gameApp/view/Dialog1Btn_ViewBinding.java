/*
 * Binds Dialog1Btn's content text and confirm button from source and sends confirm clicks to
 * onViewClick. unbind nulls both fields, detaches the listener and throws if it is called a second
 * time.
 */
package com.hf.gameApp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class Dialog1Btn_ViewBinding implements Unbinder {
  private Dialog1Btn target;

  /**
   * Kept so unbind can remove the listener, which captures the dialog.
   */
  private View btnSureView;

  @UiThread
  public Dialog1Btn_ViewBinding(final Dialog1Btn target, View source) {
    this.target = target;

    View view;
    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
    // A missing btn_sure throws, and this description names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing target makes a second unbind fail with the exception below.
    Dialog1Btn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogContent = null;
    target.btnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
