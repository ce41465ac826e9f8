/*
 * Connects CommunityFragment's toolbar icons, tab strip and pager to its layout. Each of the three
 * clickable icons is looked up once, cast to its field type and stored in a private view field.
 * Each icon gets a debounced listener that calls personalCenter, search or notice. Unbind nulls
 * all six fragment fields and removes those three listeners.
 */
package com.hf.gameApp.ui.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.widget.CircleImageView;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * These private copies let unbind clear the listeners after the fragment's own fields are
   * nulled.
   */
  private View headerView;

  private View searchView;

  private View msgView;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // A missing view throws IllegalStateException with this description in the message; castView
    // also throws if the view is not a CircleImageView.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'personalCenter'");
    target.mIvHeader = Utils.castView(view, R.id.iv_header, "field 'mIvHeader'", CircleImageView.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.personalCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'search'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_msg, "field 'mIcMsg' and method 'notice'");
    target.mIcMsg = Utils.castView(view, R.id.ic_msg, "field 'mIcMsg'", ImageView.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.notice();
      }
    });
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", RelativeLayout.class);
    target.mCtlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'mCtlTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // A second unbind fails here instead of reaching the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mIvSearch = null;
    target.mIcMsg = null;
    target.mToolbarLayout = null;
    target.mCtlTabLayout = null;
    target.mViewPager = null;

    headerView.setOnClickListener(null);
    headerView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    msgView.setOnClickListener(null);
    msgView = null;
  }
}
