/*
 * Links IntroduceFragment's view fields to the views with those ids in the given root and wires
 * the ll_game_news view to showGameNews; unbind undoes both. Each findRequiredViewAsType call
 * throws IllegalStateException when its view is missing or has another type, so the layout must
 * hold every id listed here. The binding keeps the target and the news view so that unbind can
 * clear them, and unbind may run only once.
 */
package com.hf.gameApp.ui.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.widget.ExpandableTextView;

public class IntroduceFragment_ViewBinding implements Unbinder {
  private IntroduceFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View newsView;

  @UiThread
  public IntroduceFragment_ViewBinding(final IntroduceFragment target, View source) {
    this.target = target;

    target.etv_gamedesc = Utils.findRequiredViewAsType(source, R.id.etv_gamedesc, "field 'etv_gamedesc'", ExpandableTextView.class);
    target.nsv_nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nsv_nestedscrollview, "field 'nsv_nestedscrollview'", NestedScrollView.class);
    target.rlv_recyclerview = Utils.findRequiredViewAsType(source, R.id.rlv_recyclerview, "field 'rlv_recyclerview'", RecyclerView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_second_title = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tv_second_title'", TextView.class);
    target.tv_publish_date = Utils.findRequiredViewAsType(source, R.id.tv_publish_date, "field 'tv_publish_date'", TextView.class);
    target.tv_gameos = Utils.findRequiredViewAsType(source, R.id.tv_gameos, "field 'tv_gameos'", TextView.class);
    target.tv_gameversion = Utils.findRequiredViewAsType(source, R.id.tv_gameversion, "field 'tv_gameversion'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_publishdate = Utils.findRequiredViewAsType(source, R.id.tv_publishdate, "field 'tv_publishdate'", TextView.class);
    // The news view is looked up once and then cast, because it serves both as a field and as the
    // click source.
    View view = Utils.findRequiredView(source, R.id.ll_game_news, "field 'll_game_news' and method 'showGameNews'");
    target.ll_game_news = Utils.castView(view, R.id.ll_game_news, "field 'll_game_news'", LinearLayout.class);
    newsView = view;
    // DebouncingOnClickListener drops taps that come too soon after the previous one, so a quick
    // double tap runs showGameNews only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showGameNews();
      }
    });
    target.ll_game_score = Utils.findRequiredViewAsType(source, R.id.ll_game_score, "field 'll_game_score'", LinearLayout.class);
    target.ll_game_text = Utils.findRequiredViewAsType(source, R.id.ll_game_text, "field 'll_game_text'", LinearLayout.class);
    target.ll_game_desc = Utils.findRequiredViewAsType(source, R.id.ll_game_desc, "field 'll_game_desc'", LinearLayout.class);
    target.ll_game_gamedesc = Utils.findRequiredViewAsType(source, R.id.ll_game_gamedesc, "field 'll_game_gamedesc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etv_gamedesc = null;
    target.nsv_nestedscrollview = null;
    target.rlv_recyclerview = null;
    target.tv_score = null;
    target.tv_author = null;
    target.tv_second_title = null;
    target.tv_publish_date = null;
    target.tv_gameos = null;
    target.tv_gameversion = null;
    target.tv_size = null;
    target.tv_publishdate = null;
    target.ll_game_news = null;
    target.ll_game_score = null;
    target.ll_game_text = null;
    target.ll_game_desc = null;
    target.ll_game_gamedesc = null;

    // Removing the listener drops the view's reference to the listener, which holds the fragment
    // it captured.
    newsView.setOnClickListener(null);
    newsView = null;
  }
}
