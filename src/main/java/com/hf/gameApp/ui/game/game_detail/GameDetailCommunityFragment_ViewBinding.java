/*
 * Wires GameDetailCommunityFragment to its inflated layout. The constructor finds each required
 * view by id, stores it in the fragment's field or its own field, and points each click at
 * onViewClicked. unbind reverses this and can run only once. A required view that is missing or of
 * the wrong type fails at bind time.
 */
package com.hf.gameApp.ui.game.game_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

/**
 * Keeps each clickable view in its own field so unbind can remove that view's listener. This is
 * needed even for views the fragment has no field for.
 */
public class GameDetailCommunityFragment_ViewBinding implements Unbinder {
  private GameDetailCommunityFragment target;

  private View viewCbRepeatTime;

  private View viewTvFilterCommunity;

  private View viewRbCommunity;

  private View viewRbVideo;

  private View viewRbPicture;

  private View viewTvEnterCommunity;

  /**
   * Must run on the UI thread. source is the root view the ids are searched under.
   */
  @UiThread
  public GameDetailCommunityFragment_ViewBinding(final GameDetailCommunityFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message if the id is missing. The cast then
    // checks the view really is a CheckBox.
    view = Utils.findRequiredView(source, R.id.cb_repeat_time, "field 'mCbRepeatTime' and method 'onViewClicked'");
    target.mCbRepeatTime = Utils.castView(view, R.id.cb_repeat_time, "field 'mCbRepeatTime'", CheckBox.class);
    viewCbRepeatTime = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap opens
    // a popup once. Every listener forwards the clicked view, and onViewClicked switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_community, "field 'mTvFilterCommunity' and method 'onViewClicked'");
    target.mTvFilterCommunity = Utils.castView(view, R.id.tv_filter_community, "field 'mTvFilterCommunity'", TextView.class);
    viewTvFilterCommunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView gets a field only. It has no click handler, so no copy is kept for unbind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // These views only take clicks and have no field in the fragment, so the reference here is the
    // only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.rb_community, "method 'onViewClicked'");
    viewRbCommunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_video, "method 'onViewClicked'");
    viewRbVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_picture, "method 'onViewClicked'");
    viewRbPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_community, "method 'onViewClicked'");
    viewTvEnterCommunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailCommunityFragment target = this.target;
    // target being null means unbind already ran. That makes a second call an error rather than a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbRepeatTime = null;
    target.mTvFilterCommunity = null;
    target.mRecyclerView = null;

    // Removing each listener stops a view that outlives the binding from calling onViewClicked on
    // a fragment whose views are already gone.
    viewCbRepeatTime.setOnClickListener(null);
    viewCbRepeatTime = null;
    viewTvFilterCommunity.setOnClickListener(null);
    viewTvFilterCommunity = null;
    viewRbCommunity.setOnClickListener(null);
    viewRbCommunity = null;
    viewRbVideo.setOnClickListener(null);
    viewRbVideo = null;
    viewRbPicture.setOnClickListener(null);
    viewRbPicture = null;
    viewTvEnterCommunity.setOnClickListener(null);
    viewTvEnterCommunity = null;
  }
}
