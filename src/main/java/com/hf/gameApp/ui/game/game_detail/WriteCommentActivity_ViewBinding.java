/*
 * Binds the write-comment screen's image, text, rating bar and input views to
 * WriteCommentActivity's fields, and routes taps on the release text to the activity's
 * releaseComment. The constructors do the lookups and attach the listener; unbind reverses both
 * and may run only once per binding.
 */
package com.hf.gameApp.ui.game.game_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.willy.ratingbar.BaseRatingBar;

public class WriteCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WriteCommentActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View releaseView;

  @UiThread
  public WriteCommentActivity_ViewBinding(WriteCommentActivity target) {
    // Searches from the window's decor view, so any view in the whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteCommentActivity_ViewBinding(final WriteCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // One lookup serves both the field and the click listener, so its failure message names both.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'mTvRelease' and method 'releaseComment'");
    target.mTvRelease = Utils.castView(view, R.id.tv_release, "field 'mTvRelease'", TextView.class);
    releaseView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has already handled,
    // so a fast double tap calls releaseComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.releaseComment();
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", BaseRatingBar.class);
    target.edtInputComment = Utils.findRequiredViewAsType(source, R.id.edt_input_comment, "field 'edtInputComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteCommentActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvRelease = null;
    target.ratingBar = null;
    target.edtInputComment = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
