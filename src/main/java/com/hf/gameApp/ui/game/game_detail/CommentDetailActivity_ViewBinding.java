/*
 * Connects the layout's views to CommentDetailActivity's fields and click methods. The constructor
 * looks up each required view by id, casts it to the field's type and stores it in the activity.
 * It wraps the five clickable views in DebouncingOnClickListener instances that call the matching
 * activity method, and it keeps those views so unbind can detach them. unbind must run only once:
 * it nulls every field and listener and throws on a second call.
 */
package com.hf.gameApp.ui.game.game_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.BaseRatingBar;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private CommentDetailActivity target;

  /**
   * menuView, talkView, ascView, sendView and dscView are the clicked views, kept only so unbind
   * can remove their listeners.
   */
  private View menuView;

  private View talkView;

  private View ascView;

  private View sendView;

  private View dscView;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is missing or
    // the view has another type, so the layout and the fields must be changed together.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvGameTitle = Utils.findRequiredViewAsType(source, R.id.tv_game_title, "field 'mTvGameTitle'", TextView.class);
    target.mTvGameDesc = Utils.findRequiredViewAsType(source, R.id.tv_game_desc, "field 'mTvGameDesc'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mCivHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'mCivHeader'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    // A view that has both a field and a click method is looked up once, cast into the field and
    // kept for its listener.
    View view = Utils.findRequiredView(source, R.id.iv_comment_item_menu, "field 'mIvCommentItemMenu' and method 'commentMenuOption'");
    target.mIvCommentItemMenu = Utils.castView(view, R.id.iv_comment_item_menu, "field 'mIvCommentItemMenu'", ImageView.class);
    menuView = view;
    // DebouncingOnClickListener drops a second click that arrives in the same frame as the first.
    // This keeps a double tap from, for example, sending a reply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Routes the menu icon tap to commentMenuOption, which picks the author or non-author
        // menu.
        target.commentMenuOption();
      }
    });
    target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
    target.mTvPhoneModel = Utils.findRequiredViewAsType(source, R.id.tv_phone_model, "field 'mTvPhoneModel'", TextView.class);
    target.mCbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'mCbLike'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_talk, "field 'mLlTalk' and method 'repeatComment'");
    target.mLlTalk = Utils.castView(view, R.id.ll_talk, "field 'mLlTalk'", LinearLayout.class);
    talkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Routes the talk bar tap to repeatComment, which checks login and opens the keyboard.
        target.repeatComment();
      }
    });
    target.mLlItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_item_layout, "field 'mLlItemLayout'", LinearLayout.class);
    target.mRyCommentDetailContent = Utils.findRequiredViewAsType(source, R.id.ry_comment_detail_content, "field 'mRyCommentDetailContent'", RecyclerView.class);
    target.mEdtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'mEdtInput'", EditText.class);
    target.mRlGameInfoContent = Utils.findRequiredViewAsType(source, R.id.rl_game_info_content, "field 'mRlGameInfoContent'", RelativeLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", BaseRatingBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvAllRepeat = Utils.findRequiredViewAsType(source, R.id.tv_all_repeat, "field 'tvAllRepeat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_asc, "field 'rbAsc' and method 'asc'");
    target.rbAsc = Utils.castView(view, R.id.rb_asc, "field 'rbAsc'", RadioButton.class);
    ascView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // rb_asc gets both a field and a click handler; the field lets initView check it without
        // starting a load.
        target.asc();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // btn_send and rb_dsc have no field in the activity, so they are looked up only to attach
    // their click handlers.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'btnSend'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_dsc, "method 'dsc'");
    dscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dsc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mToolbar = null;
    target.toolbarTitle = null;
    target.mIvAppIcon = null;
    target.mTvGameTitle = null;
    target.mTvGameDesc = null;
    target.mIvBack = null;
    target.mCivHeader = null;
    target.tvUsername = null;
    target.mIvCommentItemMenu = null;
    target.mTvCommentContent = null;
    target.mTvPhoneModel = null;
    target.mCbLike = null;
    target.mLlTalk = null;
    target.mLlItemLayout = null;
    target.mRyCommentDetailContent = null;
    target.mEdtInput = null;
    target.mRlGameInfoContent = null;
    target.ratingBar = null;
    target.tvTime = null;
    target.ivComment = null;
    target.tvCommentCount = null;
    target.tvAllRepeat = null;
    target.rbAsc = null;
    target.mRefreshLayout = null;

    // Removing the listeners releases the anonymous handlers, which hold the activity through the
    // captured target.
    menuView.setOnClickListener(null);
    menuView = null;
    talkView.setOnClickListener(null);
    talkView = null;
    ascView.setOnClickListener(null);
    ascView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    dscView.setOnClickListener(null);
    dscView = null;
  }
}
