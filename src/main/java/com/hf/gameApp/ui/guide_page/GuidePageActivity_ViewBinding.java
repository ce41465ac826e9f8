/*
 * Binds GuidePageActivity.splashBanner to the banner found by id under a root view, which is the
 * decor view by default. unbind clears the stored target first, so a second call throws, and then
 * nulls the field.
 */
package com.hf.gameApp.ui.guide_page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.talronix.banner.Banner;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
    this.target = target;

    target.splashBanner = Utils.findRequiredViewAsType(source, R.id.splash_banner, "field 'splashBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashBanner = null;
  }
}
