/*
 * Connects each annotated SearchActivity field to its view by id in the source tree, and sends
 * clicks on the five @OnClick views to onViewClicked. Each lookup is required, so ButterKnife
 * throws when an id is missing or the view has the wrong type, and the quoted text names the field
 * in that error. The clicked views are kept in fields so unbind can remove their listeners. unbind
 * also sets every bound field to null and may run only once.
 */
package com.hf.gameApp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.widget.CleanableEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here means the bindings have been released.
   */
  private SearchActivity target;

  /**
   * This field and the four below are kept only so unbind can detach each view's click listener.
   */
  private View txtSearchClickView;
  private View getDataClickView;
  private View imgDeleteClickView;
  private View tvDeleteClickView;
  private View tvCleanClickView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.actxtSearch = Utils.findRequiredViewAsType(source, R.id.actxtSearch, "field 'actxtSearch'", CleanableEditText.class);
    View view;
    // Views that are both fields and click targets are looked up once as a plain View and then
    // cast, so the listener goes on the same instance the field holds.
    view = Utils.findRequiredView(source, R.id.txtSearch, "field 'txtSearch' and method 'onViewClicked'");
    target.txtSearch = Utils.castView(view, R.id.txtSearch, "field 'txtSearch'", TextView.class);
    txtSearchClickView = view;
    // DebouncingOnClickListener ignores a click that comes before an earlier one has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // viewLine is declared as a plain View, so no type check is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.getDataTV, "field 'getDataTV' and method 'onViewClicked'");
    target.getDataTV = Utils.castView(view, R.id.getDataTV, "field 'getDataTV'", TextView.class);
    getDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rLayoutRView = Utils.findRequiredViewAsType(source, R.id.rLayoutRView, "field 'rLayoutRView'", RelativeLayout.class);
    target.rViewHot = Utils.findRequiredViewAsType(source, R.id.rViewHot, "field 'rViewHot'", RecyclerView.class);
    target.rViewRecord = Utils.findRequiredViewAsType(source, R.id.rViewRecord, "field 'rViewRecord'", RecyclerView.class);
    target.lLayoutSearchHot = Utils.findRequiredViewAsType(source, R.id.lLayoutSearchHot, "field 'lLayoutSearchHot'", LinearLayout.class);
    target.txtRecord = Utils.findRequiredViewAsType(source, R.id.txtRecord, "field 'txtRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgDeleteRecord, "field 'imgDeleteRecord' and method 'onViewClicked'");
    target.imgDeleteRecord = Utils.castView(view, R.id.imgDeleteRecord, "field 'imgDeleteRecord'", ImageView.class);
    imgDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iBtnBack = Utils.findRequiredViewAsType(source, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
    target.rLayoutBigSearch = Utils.findRequiredViewAsType(source, R.id.rLayoutBigSearch, "field 'rLayoutBigSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDeleteRecord, "field 'tvDeleteRecord' and method 'onViewClicked'");
    target.tvDeleteRecord = Utils.castView(view, R.id.tvDeleteRecord, "field 'tvDeleteRecord'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lLayoutSearching = Utils.findRequiredViewAsType(source, R.id.lLayoutSearching, "field 'lLayoutSearching'", LinearLayout.class);
    target.lLayoutEmptySearch = Utils.findRequiredViewAsType(source, R.id.lLayoutEmptySearch, "field 'lLayoutEmptySearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clean_search, "field 'tvCleanSearch' and method 'onViewClicked'");
    target.tvCleanSearch = Utils.castView(view, R.id.tv_clean_search, "field 'tvCleanSearch'", TextView.class);
    tvCleanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lLayoutNotNet = Utils.findRequiredViewAsType(source, R.id.lLayoutNotNet, "field 'lLayoutNotNet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is set to null first, so a second call fails
    // with the exception below.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.actxtSearch = null;
    target.txtSearch = null;
    target.viewLine = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.getDataTV = null;
    target.rLayoutRView = null;
    target.rViewHot = null;
    target.rViewRecord = null;
    target.lLayoutSearchHot = null;
    target.txtRecord = null;
    target.imgDeleteRecord = null;
    target.iBtnBack = null;
    target.rLayoutBigSearch = null;
    target.tvDeleteRecord = null;
    target.lLayoutSearching = null;
    target.lLayoutEmptySearch = null;
    target.tvCleanSearch = null;
    target.lLayoutNotNet = null;

    // Removing the listeners means the views no longer reach the activity through onViewClicked.
    txtSearchClickView.setOnClickListener(null);
    txtSearchClickView = null;
    getDataClickView.setOnClickListener(null);
    getDataClickView = null;
    imgDeleteClickView.setOnClickListener(null);
    imgDeleteClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
    tvCleanClickView.setOnClickListener(null);
    tvCleanClickView = null;
  }
}
