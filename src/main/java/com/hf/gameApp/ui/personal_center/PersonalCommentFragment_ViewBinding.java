/*
 * Connects PersonalCommentFragment's three bound view fields to views in its layout, and clears
 * them later. The constructor looks up each view by id and type; unbind drops the target before
 * nulling the fields, so the bindings can be cleared only once.
 */
package com.hf.gameApp.ui.personal_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusLinearLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalCommentFragment_ViewBinding implements Unbinder {
  private PersonalCommentFragment target;

  @UiThread
  public PersonalCommentFragment_ViewBinding(PersonalCommentFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has a
    // different type, using the field description in the message.
    target.mRyPersonalCenterComment = Utils.findRequiredViewAsType(source, R.id.ry_personal_center_comment, "field 'mRyPersonalCenterComment'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStatusFrameLayout = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mStatusFrameLayout'", StatusLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCommentFragment target = this.target;
    // A second unbind finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRyPersonalCenterComment = null;
    target.mRefreshLayout = null;
    target.mStatusFrameLayout = null;
  }
}
