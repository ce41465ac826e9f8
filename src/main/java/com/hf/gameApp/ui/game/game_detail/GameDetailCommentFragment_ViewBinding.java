/*
 * Binds the three @BindView fields of GameDetailCommentFragment to views under the given root, and
 * clears them in unbind, which throws if called twice.
 */
package com.hf.gameApp.ui.game.game_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameDetailCommentFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is detected.
   */
  private GameDetailCommentFragment target;

  /**
   * Each lookup throws if its id is missing under source or has the wrong type.
   */
  @UiThread
  public GameDetailCommentFragment_ViewBinding(GameDetailCommentFragment target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ryComment = Utils.findRequiredViewAsType(source, R.id.ry_comment, "field 'ryComment'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailCommentFragment target = this.target;
    // A repeated unbind fails here rather than nulling the fields of a fragment that may have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.ryComment = null;
    target.mRefreshLayout = null;
  }
}
