/*
 * Looks up each view of the fragment's root by id, casts it to the field's type and stores it on
 * the target; for clickable views it also keeps the view in a private field so unbind can remove
 * its listener. The constructor runs on the UI thread once the layout exists; unbind clears every
 * target field and listener and refuses a second call.
 */
package com.hf.gameApp.ui.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.hf.gameApp.R;

/**
 * Binds the ClassifyFragment fields and its click handlers: the message and customer-service
 * entries, and the filter arrow, filter panel and search text that share onViewClicked.
 */
public class ClassifyFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value marks the binding as already cleared.
   */
  private ClassifyFragment target;

  /**
   * Kept only so unbind can detach the click listener; the target has no field for this view.
   */
  private View toMessageView;

  private View flArrowView;

  private View llLinearlayoutView;

  /**
   * Holds the search_et view, which the target also keeps as searchEditText.
   */
  private View searchView;

  private View toMyCustomView;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, naming the field in its message,
    // so a layout without unRead_point fails here rather than later.
    target.unReadPoint = Utils.findRequiredView(source, R.id.unRead_point, "field 'unReadPoint'");
    view = Utils.findRequiredView(source, R.id.to_message, "method 'toMessage'");
    toMessageView = view;
    // DebouncingOnClickListener filters repeat clicks in quick succession, so rapid taps call
    // toMessage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMessage();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler; castView then checks the view is a
    // FrameLayout and throws if it is not.
    view = Utils.findRequiredView(source, R.id.fl_arrow, "field 'fl_arrow' and method 'onViewClicked'");
    target.fl_arrow = Utils.castView(view, R.id.fl_arrow, "field 'fl_arrow'", FrameLayout.class);
    flArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // fl_arrow, ll_linearlayout and search_et all call onViewClicked with the clicked view, so
        // the fragment must tell them apart by id.
        target.onViewClicked(v);
      }
    });
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.include_classifyfragment, "field 'multipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.ll_linearlayout, "field 'll_linearlayout' and method 'onViewClicked'");
    // castView requires this view to be a RelativeLayout, matching the field's declared type.
    target.ll_linearlayout = Utils.castView(view, R.id.ll_linearlayout, "field 'll_linearlayout'", RelativeLayout.class);
    llLinearlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search text is bound as a TextView and given a click handler, sharing onViewClicked with
    // the filter views.
    view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEditText' and method 'onViewClicked'");
    target.searchEditText = Utils.castView(view, R.id.search_et, "field 'searchEditText'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.msgFl = Utils.findRequiredViewAsType(source, R.id.toolbar_msg_fl, "field 'msgFl'", FrameLayout.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'contentRecyclerView'", RecyclerView.class);
    target.rlv_recyclerview_type = Utils.findRequiredViewAsType(source, R.id.rlv_recyclerview_type, "field 'rlv_recyclerview_type'", RecyclerView.class);
    target.rlv_recyclerview_theme = Utils.findRequiredViewAsType(source, R.id.rlv_recyclerview_theme, "field 'rlv_recyclerview_theme'", RecyclerView.class);
    target.rlv_recyclerview_ranktype = Utils.findRequiredViewAsType(source, R.id.rlv_recyclerview_ranktype, "field 'rlv_recyclerview_ranktype'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.serviceIv = Utils.findRequiredViewAsType(source, R.id.service_iv, "field 'serviceIv'", ImageView.class);
    // Like to_message, this view is bound only for its click and has no target field.
    view = Utils.findRequiredView(source, R.id.to_my_custom, "method 'toMyCustom'");
    toMyCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMyCustom();
      }
    });
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the field be cleared first while the rest of the method
    // still works on the fragment.
    ClassifyFragment target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the views be collected while the fragment lives on; the
    // fragment must not touch them after this.
    target.unReadPoint = null;
    target.toolbar = null;
    target.fl_arrow = null;
    target.multipleStatusView = null;
    target.ll_linearlayout = null;
    target.searchEditText = null;
    target.msgFl = null;
    target.contentRecyclerView = null;
    target.rlv_recyclerview_type = null;
    target.rlv_recyclerview_theme = null;
    target.rlv_recyclerview_ranktype = null;
    target.appBarLayout = null;
    target.serviceIv = null;
    target.iv_arrow = null;
    target.swipeLayout = null;

    // Listeners are removed so the detached views stop holding the anonymous classes, each of
    // which captures target.
    toMessageView.setOnClickListener(null);
    toMessageView = null;
    flArrowView.setOnClickListener(null);
    flArrowView = null;
    llLinearlayoutView.setOnClickListener(null);
    llLinearlayoutView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    toMyCustomView.setOnClickListener(null);
    toMyCustomView = null;
  }
}
