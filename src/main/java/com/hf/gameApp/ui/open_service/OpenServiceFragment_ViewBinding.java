/*
 * Binds the sliding tab strip, segment tab strip and view pager of the open-server host layout to
 * OpenServiceFragment's fields by id, throwing if any view is missing. unbind nulls those fields
 * and rejects a second call.
 */
package com.hf.gameApp.ui.open_service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.hf.gameApp.R;

public class OpenServiceFragment_ViewBinding implements Unbinder {
  private OpenServiceFragment target;

  @UiThread
  public OpenServiceFragment_ViewBinding(OpenServiceFragment target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_layout, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenServiceFragment target = this.target;
    // target is nulled by the first unbind, so a repeated call is reported instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mSegmentTabLayout = null;
    target.mViewPager = null;
  }
}
