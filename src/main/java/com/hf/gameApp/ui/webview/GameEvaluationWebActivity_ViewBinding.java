/*
 * Connects GameEvaluationWebActivity's annotated fields and click handlers to views in a layout.
 * The constructor looks up each view by id and assigns it to the activity field. It also keeps the
 * three clickable views so that unbind can later remove their listeners. unbind must be called at
 * most once; after it, the activity's view fields are null and clicks no longer reach it.
 */
package com.hf.gameApp.ui.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusLinearLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.utils.X5WebView;

public class GameEvaluationWebActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private GameEvaluationWebActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131297166;

  private View view2131296525;

  private View view2131297249;

  @UiThread
  public GameEvaluationWebActivity_ViewBinding(GameEvaluationWebActivity target) {
    // Binding from the activity alone searches its window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameEvaluationWebActivity_ViewBinding(final GameEvaluationWebActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is not found or
    // the view is not of the given class. A layout that lacks any of these views therefore fails
    // here rather than later.
    target.mRlTitleView = Utils.findRequiredViewAsType(source, R.id.rl_title_view, "field 'mRlTitleView'", RelativeLayout.class);
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvGameTitle = Utils.findRequiredViewAsType(source, R.id.tv_game_title, "field 'mTvGameTitle'", TextView.class);
    target.mTvTopAuthor = Utils.findRequiredViewAsType(source, R.id.tv_top_author, "field 'mTvTopAuthor'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.x5_web_view, "field 'mX5WebView'", X5WebView.class);
    target.mTvBottomGameTitle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_game_title, "field 'mTvBottomGameTitle'", TextView.class);
    target.mTvBottomAssess = Utils.findRequiredViewAsType(source, R.id.tv_bottom_assess, "field 'mTvBottomAssess'", TextView.class);
    target.mTvEvaluationContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_content, "field 'mTvEvaluationContent'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mTvEvaluationTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_time, "field 'mTvEvaluationTime'", TextView.class);
    target.mTvBottomScore = Utils.findRequiredViewAsType(source, R.id.tv_bottom_score, "field 'mTvBottomScore'", TextView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLinearLayout.class);
    target.mSvScrollview = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'mSvScrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_game, "method 'toGameDetail'");
    view2131297166 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the detail page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGameDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'back'");
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'scoreExplanation'");
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scoreExplanation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameEvaluationWebActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views; any activity code that
    // runs after this sees null fields.
    target.mRlTitleView = null;
    target.mIvAppIcon = null;
    target.mTvGameTitle = null;
    target.mTvTopAuthor = null;
    target.mTvScore = null;
    target.mX5WebView = null;
    target.mTvBottomGameTitle = null;
    target.mTvBottomAssess = null;
    target.mTvEvaluationContent = null;
    target.mTvAuthor = null;
    target.mTvEvaluationTime = null;
    target.mTvBottomScore = null;
    target.mStatusLayout = null;
    target.mSvScrollview = null;

    // Listeners are removed before the references are dropped, so later taps on these views no
    // longer call into the activity.
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
  }
}
