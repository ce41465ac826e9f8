/*
 * Binds the fourteen view fields of GamesForumActivity by id from a root view and clears them in
 * unbind. Each lookup is required and typed, so a layout missing one of these ids, or having the
 * id on a view of another class, fails at bind time instead of leaving a null field. No listeners
 * are attached here, so unbind only drops the field references.
 */
package com.hf.gameApp.ui.community.games_forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.widget.CustomSlidingTabLayout;

public class GamesForumActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null afterwards, which is how a repeat unbind is caught.
   */
  private GamesForumActivity target;

  @UiThread
  public GamesForumActivity_ViewBinding(GamesForumActivity target) {
    // Searches from the window's decor view, so any view in the activity window can match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GamesForumActivity_ViewBinding(GamesForumActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or of the wrong
    // class.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mIvGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mIvGameIcon'", ImageView.class);
    target.mTvGameTitle = Utils.findRequiredViewAsType(source, R.id.tv_game_title, "field 'mTvGameTitle'", TextView.class);
    target.mFblModeratorMember = Utils.findRequiredViewAsType(source, R.id.fbl_moderator_member, "field 'mFblModeratorMember'", FlexboxLayout.class);
    target.mTvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'mTvAttentionCount'", TextView.class);
    target.mTvPostCount = Utils.findRequiredViewAsType(source, R.id.tv_post_count, "field 'mTvPostCount'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mTvReadCount'", TextView.class);
    target.mLlMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'mLlMiddle'", LinearLayout.class);
    target.mTvToGameHome = Utils.findRequiredViewAsType(source, R.id.tv_to_game_home, "field 'mTvToGameHome'", TextView.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    // The tab strip must be a CustomSlidingTabLayout, since the activity calls its setViewPager
    // with the titles.
    target.mCtlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'mCtlTabLayout'", CustomSlidingTabLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamesForumActivity target = this.target;
    // A second call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its views after unbind; the fields must not be
    // used after this.
    target.mIvBack = null;
    target.mIvSearch = null;
    target.mIvGameIcon = null;
    target.mTvGameTitle = null;
    target.mFblModeratorMember = null;
    target.mTvAttentionCount = null;
    target.mTvPostCount = null;
    target.mTvReadCount = null;
    target.mLlMiddle = null;
    target.mTvToGameHome = null;
    target.mToolbarLayout = null;
    target.mCtlTabLayout = null;
    target.mAppbar = null;
    target.mViewPager = null;
  }
}
