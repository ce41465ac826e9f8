/*
 * Binds the eleven views of GameDetailDetailFragment's layout into its fields, and nulls them
 * again on unbind. Unlike the community binding, it sets no click listeners, so it keeps no view
 * references of its own.
 */
package com.hf.gameApp.ui.game.game_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.widget.ExpandableTextView;
import com.hf.gameApp.widget.MyNestedScrollView;

/**
 * Holds only the target. A null target marks the bindings as cleared.
 */
public class GameDetailDetailFragment_ViewBinding implements Unbinder {
  private GameDetailDetailFragment target;

  @UiThread
  public GameDetailDetailFragment_ViewBinding(GameDetailDetailFragment target, View source) {
    this.target = target;

    target.myNestedScrollview = Utils.findRequiredViewAsType(source, R.id.my_nested_scrollview, "field 'myNestedScrollview'", MyNestedScrollView.class);
    target.ryGameImageDesc = Utils.findRequiredViewAsType(source, R.id.ry_game_image_desc, "field 'ryGameImageDesc'", RecyclerView.class);
    target.expandTvGameDesc = Utils.findRequiredViewAsType(source, R.id.expand_tv_game_desc, "field 'expandTvGameDesc'", ExpandableTextView.class);
    target.flexBoxLabel = Utils.findRequiredViewAsType(source, R.id.flex_box_label, "field 'flexBoxLabel'", FlexboxLayout.class);
    target.ryGuessYourLikeGame = Utils.findRequiredViewAsType(source, R.id.ry_guess_your_like_game, "field 'ryGuessYourLikeGame'", RecyclerView.class);
    target.tvGameIntroductionTitle = Utils.findRequiredViewAsType(source, R.id.tv_game_introduction_title, "field 'tvGameIntroductionTitle'", TextView.class);
    target.tvGameLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_game_label_title, "field 'tvGameLabelTitle'", TextView.class);
    target.tvGameGuessTitle = Utils.findRequiredViewAsType(source, R.id.tv_game_guess_title, "field 'tvGameGuessTitle'", TextView.class);
    target.ivGameIntroductionLine = Utils.findRequiredViewAsType(source, R.id.iv_game_introduction_line, "field 'ivGameIntroductionLine'", ImageView.class);
    target.ivGameLabelLine = Utils.findRequiredViewAsType(source, R.id.iv_game_label_line, "field 'ivGameLabelLine'", ImageView.class);
    target.ivGameGuessLine = Utils.findRequiredViewAsType(source, R.id.iv_game_guess_line, "field 'ivGameGuessLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so updateTheme or showGameDetail calls that
    // arrive later would hit nulls.
    target.myNestedScrollview = null;
    target.ryGameImageDesc = null;
    target.expandTvGameDesc = null;
    target.flexBoxLabel = null;
    target.ryGuessYourLikeGame = null;
    target.tvGameIntroductionTitle = null;
    target.tvGameLabelTitle = null;
    target.tvGameGuessTitle = null;
    target.ivGameIntroductionLine = null;
    target.ivGameLabelLine = null;
    target.ivGameGuessLine = null;
  }
}
