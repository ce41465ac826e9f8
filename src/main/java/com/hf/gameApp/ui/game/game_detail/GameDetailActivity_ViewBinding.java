/*
 * Binds GameDetailActivity's view fields to views found under a root view, casting each required
 * lookup to the type of its field. It also wires the share icon's clicks to shareMenuClick through
 * a debouncing listener. unbind nulls every bound field and detaches that listener. It may run
 * only once; a second call throws.
 */
package com.hf.gameApp.ui.game.game_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.hf.gameApp.R;
import com.hf.gameApp.widget.CustomSlidingTabLayout;
import com.hf.gameApp.widget.MixTextProgressBar;
import com.willy.ratingbar.BaseRatingBar;

public class GameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared, which is how unbind detects a
   * repeated call.
   */
  private GameDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener, because by then the activity's ivShareMenu
   * field has already been nulled.
   */
  private View shareMenuView;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this runs;
   * otherwise the required lookups throw.
   */
  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup finds an id under source and checks its type. The quoted string only
   * names the field or method in the exception raised when the id is missing or of another type.
   */
  @UiThread
  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    target.blurToolbarBgLayout = Utils.findRequiredViewAsType(source, R.id.blur_toolbar_bg_layout, "field 'blurToolbarBgLayout'", RealtimeBlurView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Fetched as a plain View first because the same view serves both the field and the click
    // listener. castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.iv_share_menu, "field 'ivShareMenu' and method 'shareMenuClick'");
    target.ivShareMenu = Utils.castView(view, R.id.iv_share_menu, "field 'ivShareMenu'", ImageView.class);
    shareMenuView = view;
    // The debouncing listener forwards a tap to doClick and drops further taps until its reset is
    // posted back to the main thread. A quick double tap therefore runs shareMenuClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareMenuClick();
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.rlGameInfoContent = Utils.findRequiredViewAsType(source, R.id.rl_game_info_content, "field 'rlGameInfoContent'", RelativeLayout.class);
    target.tvToolbarGameTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_game_title, "field 'tvToolbarGameTitle'", TextView.class);
    target.rlToolbarLayout = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_layout, "field 'rlToolbarLayout'", RelativeLayout.class);
    target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameDesc = Utils.findRequiredViewAsType(source, R.id.tv_game_desc, "field 'tvGameDesc'", TextView.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", MixTextProgressBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'mTabLayout'", CustomSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.ivWriteComment = Utils.findRequiredViewAsType(source, R.id.iv_write_comment, "field 'ivWriteComment'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", BaseRatingBar.class);
    target.ivGameCollection = Utils.findRequiredViewAsType(source, R.id.iv_game_collection, "field 'ivGameCollection'", ImageView.class);
    target.llDiscountLayout = Utils.findRequiredViewAsType(source, R.id.ll_discount_layout, "field 'llDiscountLayout'", LinearLayout.class);
    target.tvFirstDiscount = Utils.findRequiredViewAsType(source, R.id.tv_first_discount, "field 'tvFirstDiscount'", TextView.class);
    target.tvSecondDiscount = Utils.findRequiredViewAsType(source, R.id.tv_second_discount, "field 'tvSecondDiscount'", TextView.class);
    target.icDiscountRightArrow = Utils.findRequiredViewAsType(source, R.id.ic_discount_right_arrow, "field 'icDiscountRightArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above even if this one stops
    // partway.
    this.target = null;

    target.rlContent = null;
    target.ivHeaderBg = null;
    target.blurToolbarBgLayout = null;
    target.ivBack = null;
    target.ivShareMenu = null;
    target.rootLayout = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.rlGameInfoContent = null;
    target.tvToolbarGameTitle = null;
    target.rlToolbarLayout = null;
    target.flBack = null;
    target.ivAppIcon = null;
    target.tvGameName = null;
    target.tvGameDesc = null;
    target.btnDownload = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivWriteComment = null;
    target.ratingBar = null;
    target.ivGameCollection = null;
    target.llDiscountLayout = null;
    target.tvFirstDiscount = null;
    target.tvSecondDiscount = null;
    target.icDiscountRightArrow = null;

    // The anonymous listener captures target. Removing it stops the view from keeping the activity
    // reachable after unbinding.
    shareMenuView.setOnClickListener(null);
    shareMenuView = null;
  }
}
