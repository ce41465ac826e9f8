/*
 * Binds the fragment's list and swipe layout fields to the views found by id in its layout. It
 * fails at once if either view is absent or has the wrong type, and it clears both fields on
 * unbind.
 */
package com.hf.gameApp.ui.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class CategorySecondFragment_ViewBinding implements Unbinder {
  private CategorySecondFragment target;

  @UiThread
  public CategorySecondFragment_ViewBinding(CategorySecondFragment target, View source) {
    this.target = target;

    target.mRVCategoryGame = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRVCategoryGame'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySecondFragment target = this.target;
    // Guards against a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVCategoryGame = null;
    target.mSwipeLayout = null;
  }
}
