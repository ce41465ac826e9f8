/*
 * Binds RankingListFragment's pager, tab strip, avatar and indicator views by id. It wires the
 * avatar, search and message views to openPersonalCenter, search and openNotice. The three
 * clickable views are kept in fields so unbind can remove their listeners, and a second unbind
 * throws.
 */
package com.hf.gameApp.ui.ranking_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.widget.CircleImageView;
import com.hf.gameApp.widget.CustomSlidingTabLayout;

public class RankingListFragment_ViewBinding implements Unbinder {
  private RankingListFragment target;

  private View headerView;

  private View searchView;

  private View msgView;

  @UiThread
  public RankingListFragment_ViewBinding(final RankingListFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mCustomSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mCustomSlidingTabLayout'", CustomSlidingTabLayout.class);
    // The avatar is looked up once as a plain View; that same instance is cast into ivHeader and
    // also becomes the click target.
    View view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'openPersonalCenter'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    headerView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset, so a quick
    // double tap calls openPersonalCenter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPersonalCenter();
      }
    });
    target.viewCicle = Utils.findRequiredView(source, R.id.view_cicle, "field 'viewCicle'");
    // The search and message views only carry listeners, so they are stored here but never
    // assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_msg, "method 'openNotice'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openNotice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.mCustomSlidingTabLayout = null;
    target.ivHeader = null;
    target.viewCicle = null;

    // Listeners are removed before the fields are nulled, so the views stop holding callbacks that
    // reference the target.
    headerView.setOnClickListener(null);
    headerView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    msgView.setOnClickListener(null);
    msgView = null;
  }
}
