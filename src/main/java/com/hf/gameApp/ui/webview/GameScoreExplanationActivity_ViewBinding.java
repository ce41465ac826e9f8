/*
 * Attaches GameScoreExplanationActivity's RecyclerView field and its back-button click to views
 * found in a layout, and undoes both in unbind, which may run only once.
 */
package com.hf.gameApp.ui.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class GameScoreExplanationActivity_ViewBinding implements Unbinder {
  private GameScoreExplanationActivity target;

  private View view2131296554;

  @UiThread
  public GameScoreExplanationActivity_ViewBinding(GameScoreExplanationActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameScoreExplanationActivity_ViewBinding(final GameScoreExplanationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the view is missing or is not a RecyclerView.
    target.mRyScoreExplanation = Utils.findRequiredViewAsType(source, R.id.ry_score_explanation, "field 'mRyScoreExplanation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameScoreExplanationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind throws.
    this.target = null;

    target.mRyScoreExplanation = null;

    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
