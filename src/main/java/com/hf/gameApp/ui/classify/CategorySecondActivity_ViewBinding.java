/*
 * Binds the activity's view fields to the views in its layout by id, and routes clicks on the
 * retry text and the search bar to onViewClicked. The constructor needs the layout to be set
 * already, because every lookup is required and fails if an id is absent or has the wrong type.
 * unbind reverses the binding: it nulls each field and detaches both click listeners, and it can
 * run only once.
 */
package com.hf.gameApp.ui.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.view.PagerSlidingTabStrip;

public class CategorySecondActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private CategorySecondActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View getDataTVView;

  private View bigSearchView;

  @UiThread
  public CategorySecondActivity_ViewBinding(final CategorySecondActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_category, "field 'mTabLayout'", PagerSlidingTabStrip.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.lLayoutNotNet = Utils.findRequiredViewAsType(source, R.id.lLayoutNotNet, "field 'lLayoutNotNet'", LinearLayout.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'viewLine1'");
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.viewLine2, "field 'viewLine2'");
    view = Utils.findRequiredView(source, R.id.getDataTV, "field 'getDataTV' and method 'onViewClicked'");
    target.getDataTV = Utils.castView(view, R.id.getDataTV, "field 'getDataTV'", TextView.class);
    getDataTVView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not send two requests or open search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iBtnBack = Utils.findRequiredViewAsType(source, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rLayoutBigSearch, "field 'rLayoutBigSearch' and method 'onViewClicked'");
    target.rLayoutBigSearch = Utils.castView(view, R.id.rLayoutBigSearch, "field 'rLayoutBigSearch'", LinearLayout.class);
    bigSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySecondActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;
    target.lLayoutNotNet = null;
    target.viewLine1 = null;
    target.tvCategoryTitle = null;
    target.viewLine2 = null;
    target.getDataTV = null;
    target.iBtnBack = null;
    target.txtSearch = null;
    target.rLayoutBigSearch = null;

    // Listeners are removed because the anonymous classes hold the activity, which the views would
    // otherwise keep reachable.
    getDataTVView.setOnClickListener(null);
    getDataTVView = null;
    bigSearchView.setOnClickListener(null);
    bigSearchView = null;
  }
}
