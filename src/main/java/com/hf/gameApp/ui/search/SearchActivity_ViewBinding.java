/*
 * Wires SearchActivity's annotated fields to views found under a root view and attaches click
 * listeners that forward to search, back, showAllHistory and showAllHotSearchGame. The constructor
 * fills the fields and keeps each clickable view in its own field. unbind later clears the
 * activity's fields and detaches those listeners, and it may run only once per binding.
 */
package com.hf.gameApp.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusLinearLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private SearchActivity target;

  /**
   * Clicked views are kept here only so unbind can remove their listeners.
   */
  private View searchView;

  private View backView;

  private View showAllHistoryView;

  private View showHotSearchGameView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is missing or has the
    // wrong type, so a layout change shows up at bind time.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    // The iv_search view is both a field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'search'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    searchView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.search();
      }
    });
    target.mIvClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_search, "field 'mIvClearSearch'", ImageView.class);
    target.mRyHistorySearch = Utils.findRequiredViewAsType(source, R.id.ry_history_search, "field 'mRyHistorySearch'", RecyclerView.class);
    target.mRyHotSearch = Utils.findRequiredViewAsType(source, R.id.ry_hot_search, "field 'mRyHotSearch'", RecyclerView.class);
    target.mFxlLabel = Utils.findRequiredViewAsType(source, R.id.fxl_label, "field 'mFxlLabel'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_all_history, "field 'tvShowAllHistory' and method 'showAllHistory'");
    target.tvShowAllHistory = Utils.castView(view, R.id.tv_show_all_history, "field 'tvShowAllHistory'", TextView.class);
    showAllHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAllHistory();
      }
    });
    target.historyLastLine = Utils.findRequiredView(source, R.id.history_last_line, "field 'historyLastLine'");
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_hot_search_game, "field 'tvShowHotSearchGame' and method 'showAllHotSearchGame'");
    target.tvShowHotSearchGame = Utils.castView(view, R.id.tv_show_hot_search_game, "field 'tvShowHotSearchGame'", TextView.class);
    showHotSearchGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAllHotSearchGame();
      }
    });
    target.sflSearchResultRefresh = Utils.findRequiredViewAsType(source, R.id.sfl_search_result_refresh, "field 'sflSearchResultRefresh'", SmartRefreshLayout.class);
    target.llNormalSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_normal_search_content, "field 'llNormalSearchContent'", NestedScrollView.class);
    target.rySearchResult = Utils.findRequiredViewAsType(source, R.id.ry_search_result, "field 'rySearchResult'", RecyclerView.class);
    target.mStatusFrameLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusFrameLayout'", StatusLinearLayout.class);
    // The back arrow has no field in the activity, so this binding holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mIvSearch = null;
    target.mIvClearSearch = null;
    target.mRyHistorySearch = null;
    target.mRyHotSearch = null;
    target.mFxlLabel = null;
    target.tvShowAllHistory = null;
    target.historyLastLine = null;
    target.llSearchHistory = null;
    target.tvShowHotSearchGame = null;
    target.sflSearchResultRefresh = null;
    target.llNormalSearchContent = null;
    target.rySearchResult = null;
    target.mStatusFrameLayout = null;

    // Listeners are detached after the fields are nulled; the views stay in the layout but no
    // longer call into the released activity.
    searchView.setOnClickListener(null);
    searchView = null;
    showAllHistoryView.setOnClickListener(null);
    showAllHistoryView = null;
    showHotSearchGameView.setOnClickListener(null);
    showHotSearchGameView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
