/*
 * Binds HomeGameTFIFragment's view fields to views under a root view and sends clicks on the
 * search bar and the retry text to onViewClick. All lookups happen in the constructor, so a
 * missing id fails binding at once. unbind nulls the seven fields, detaches both listeners, and
 * throws if the binding was already cleared.
 */
package com.hf.gameApp.ui.game;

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

public class HomeGameTFIFragment_ViewBinding implements Unbinder {
  private HomeGameTFIFragment target;

  /**
   * Held so unbind can detach this listener without going through the target's field; viewGetData
   * does the same for the retry text.
   */
  private View viewBigSearch;

  private View viewGetData;

  @UiThread
  public HomeGameTFIFragment_ViewBinding(final HomeGameTFIFragment target, View source) {
    this.target = target;

    View view;
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", TextView.class);
    // Found once, then cast to LinearLayout for the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.rLayoutBigSearch, "field 'rLayoutBigSearch' and method 'onViewClick'");
    target.rLayoutBigSearch = Utils.castView(view, R.id.rLayoutBigSearch, "field 'rLayoutBigSearch'", LinearLayout.class);
    viewBigSearch = view;
    // Debounced, so two quick taps on the search bar start SearchActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.viewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'viewLine1'");
    target.rView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'rView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.getDataTV, "field 'getDataTV' and method 'onViewClick'");
    target.getDataTV = Utils.castView(view, R.id.getDataTV, "field 'getDataTV'", TextView.class);
    viewGetData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.lLayoutNotNet = Utils.findRequiredViewAsType(source, R.id.lLayoutNotNet, "field 'lLayoutNotNet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGameTFIFragment target = this.target;
    // unbind may run only once per binding; the null target marks a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSearch = null;
    target.rLayoutBigSearch = null;
    target.viewLine1 = null;
    target.rView = null;
    target.swipeLayout = null;
    target.getDataTV = null;
    target.lLayoutNotNet = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listeners, which capture target.
    viewBigSearch.setOnClickListener(null);
    viewBigSearch = null;
    viewGetData.setOnClickListener(null);
    viewGetData = null;
  }
}
