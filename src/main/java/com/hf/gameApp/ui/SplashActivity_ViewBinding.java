/*
 * Wires the splash layout's ad image, countdown text and skip container into SplashActivity's
 * fields, and sends ad-image taps to clickAdImage; unbind clears them all again.
 */
package com.hf.gameApp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View adImageView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.iv_ad_img, "field 'ivAdImg' and method 'clickAdImage'");
    target.ivAdImg = Utils.castView(view, R.id.iv_ad_img, "field 'ivAdImg'", ImageView.class);
    adImageView = view;
    // Debounced, so taps close together trigger clickAdImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAdImage();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mLlSkip = Utils.findRequiredViewAsType(source, R.id.ll_skip, "field 'mLlSkip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, so the binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdImg = null;
    target.tvTime = null;
    target.mLlSkip = null;

    // Removes the listener so the view no longer calls into the cleared target.
    adImageView.setOnClickListener(null);
    adImageView = null;
  }
}
