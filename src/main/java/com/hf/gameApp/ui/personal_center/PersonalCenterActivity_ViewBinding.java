/*
 * Connects PersonalCenterActivity's annotated fields and click methods to the views of its layout.
 * The constructor looks up each view by id in the given root, casts it to the field's type, and
 * installs debounced click listeners that call the activity's methods, keeping each clicked view
 * in a field of its own. unbind reverses this by nulling the activity's view fields, removing the
 * listeners and dropping its own references, and can run only once per binding.
 */
package com.hf.gameApp.ui.personal_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.widget.CircleImageView;
import com.hf.gameApp.widget.CustomSlidingTabLayout;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the binding as already cleared.
   */
  private PersonalCenterActivity target;

  /**
   * Clicked views are kept here so unbind can remove their listeners later, because some of them
   * have no field on the activity.
   */
  private View shareMenuView;

  private View attentionButtonView;

  private View editInfoView;

  private View backView;

  private View fanLayoutView;

  private View attentionLayoutView;

  private View collectionView;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Searches the whole window by starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.llUsernameHeaderImage = Utils.findRequiredViewAsType(source, R.id.ll_username_header_image, "field 'llUsernameHeaderImage'", LinearLayout.class);
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.civToolbarHeader = Utils.findRequiredViewAsType(source, R.id.civ_toolbar_header, "field 'civToolbarHeader'", CircleImageView.class);
    target.tvToolbarUsername = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_username, "field 'tvToolbarUsername'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'username'", TextView.class);
    target.myStyleSignature = Utils.findRequiredViewAsType(source, R.id.tv_my_style_signature, "field 'myStyleSignature'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.iv_share_menu, "field 'ivShareMenu' and method 'shareMenu'");
    target.ivShareMenu = Utils.castView(view, R.id.iv_share_menu, "field 'ivShareMenu'", ImageView.class);
    shareMenuView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after a previous
    // one, so one tap calls shareMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareMenu();
      }
    });
    target.ryRecentPlayGame = Utils.findRequiredViewAsType(source, R.id.ry_recent_play_game, "field 'ryRecentPlayGame'", RecyclerView.class);
    target.mCustomSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'mCustomSlidingTabLayout'", CustomSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.llRecentPlay = Utils.findRequiredViewAsType(source, R.id.ll_recent_play, "field 'llRecentPlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onClick'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", Button.class);
    attentionButtonView = view;
    // The follow button and the three count layouts all call onClick with the clicked view, which
    // then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_info, "field 'btnEditInfo' and method 'editInfo'");
    target.btnEditInfo = Utils.castView(view, R.id.btn_edit_info, "field 'btnEditInfo'", Button.class);
    editInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editInfo();
      }
    });
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvRecentlyPlayTitle = Utils.findRequiredViewAsType(source, R.id.tv_recently_play_title, "field 'tvRecentlyPlayTitle'", TextView.class);
    target.tvFanCount = Utils.findRequiredViewAsType(source, R.id.tv_fan_count, "field 'tvFanCount'", TextView.class);
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tvAttentionCount'", TextView.class);
    target.tvCollectionCount = Utils.findRequiredViewAsType(source, R.id.tv_collection_count, "field 'tvCollectionCount'", TextView.class);
    // The back icon has no field on the activity, so only the listener is set and the view is kept
    // here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fan_layout, "method 'onClick'");
    fanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onClick'");
    attentionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so later calls see the binding as already cleared.
    this.target = null;

    target.mAppBarLayout = null;
    target.llUsernameHeaderImage = null;
    target.civHeader = null;
    target.civToolbarHeader = null;
    target.tvToolbarUsername = null;
    target.username = null;
    target.myStyleSignature = null;
    target.tvAccount = null;
    target.ivShareMenu = null;
    target.ryRecentPlayGame = null;
    target.mCustomSlidingTabLayout = null;
    target.mViewPager = null;
    target.llRecentPlay = null;
    target.btnAttention = null;
    target.btnEditInfo = null;
    target.tvVip = null;
    target.tvRecentlyPlayTitle = null;
    target.tvFanCount = null;
    target.tvAttentionCount = null;
    target.tvCollectionCount = null;

    // Listeners are removed through the saved views, since the activity has no fields for back or
    // the three layouts.
    shareMenuView.setOnClickListener(null);
    shareMenuView = null;
    attentionButtonView.setOnClickListener(null);
    attentionButtonView = null;
    editInfoView.setOnClickListener(null);
    editInfoView = null;
    backView.setOnClickListener(null);
    backView = null;
    fanLayoutView.setOnClickListener(null);
    fanLayoutView = null;
    attentionLayoutView.setOnClickListener(null);
    attentionLayoutView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
  }
}
