/*
 * Binds HomeClassifyFragment's view fields to views found under a root view, and sends clicks on
 * the big search bar and the retry text to the fragment's onViewClicked. The constructor does
 * every lookup at once, so each listed id must exist in the layout or binding fails with an
 * exception that names the field. Later, unbind nulls those fields and detaches the two click
 * listeners it attached. It may be called only once per binding.
 */
package com.hf.gameApp.ui.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class HomeClassifyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the marker that the bindings were cleared.
   */
  private HomeClassifyFragment target;

  /**
   * Kept only so unbind can remove the listener attached here; viewGetData serves the same
   * purpose.
   */
  private View viewBigSearch;

  private View viewGetData;

  @UiThread
  public HomeClassifyFragment_ViewBinding(final HomeClassifyFragment target, View source) {
    this.target = target;

    View view;
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", TextView.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast to its field type.
    view = Utils.findRequiredView(source, R.id.rLayoutBigSearch, "field 'rLayoutBigSearch' and method 'onViewClicked'");
    target.rLayoutBigSearch = Utils.castView(view, R.id.rLayoutBigSearch, "field 'rLayoutBigSearch'", LinearLayout.class);
    viewBigSearch = view;
    // Debouncing drops a click that follows another before it is handled, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'viewLine1'");
    view = Utils.findRequiredView(source, R.id.getDataTV, "field 'getDataTV' and method 'onViewClicked'");
    target.getDataTV = Utils.castView(view, R.id.getDataTV, "field 'getDataTV'", TextView.class);
    viewGetData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lLayoutNotNet = Utils.findRequiredViewAsType(source, R.id.lLayoutNotNet, "field 'lLayoutNotNet'", LinearLayout.class);
    target.rvHomeClassify = Utils.findRequiredViewAsType(source, R.id.rv_home_classify, "field 'rvHomeClassify'", RecyclerView.class);
    target.rvClassifyDetail = Utils.findRequiredViewAsType(source, R.id.rv_classify_detail, "field 'rvClassifyDetail'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.lLayoutHomeClassifyContent = Utils.findRequiredViewAsType(source, R.id.lLayout_home_classify_content, "field 'lLayoutHomeClassifyContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeClassifyFragment target = this.target;
    // A second unbind fails here instead of reaching views through a target that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSearch = null;
    target.rLayoutBigSearch = null;
    target.viewLine1 = null;
    target.getDataTV = null;
    target.lLayoutNotNet = null;
    target.rvHomeClassify = null;
    target.rvClassifyDetail = null;
    target.swipeLayout = null;
    target.lLayoutHomeClassifyContent = null;

    // These two views are still held by this binding after the target's fields are nulled, so
    // their listeners are removed through them.
    viewBigSearch.setOnClickListener(null);
    viewBigSearch = null;
    viewGetData.setOnClickListener(null);
    viewGetData = null;
  }
}
