/*
 * Binds the views of a SubjectDetailsTFIActivity to its fields and routes taps on the retry text
 * to onViewClick. The constructor finds each of the ten views by id in the source view and casts
 * it to its field type. Butter Knife's Utils throws if an id is missing or the type does not
 * match, so the layout must supply them all. unbind clears the binding exactly once: it nulls each
 * field, removes the click listener, and throws on a second call.
 */
package com.hf.gameApp.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCRelativeLayout;
import com.hf.gameApp.R;

public class SubjectDetailsTFIActivity_ViewBinding implements Unbinder {
  private SubjectDetailsTFIActivity target;

  /**
   * Held separately so unbind can clear the listener after the target's getDataTV field is already
   * null.
   */
  private View getDataTVView;

  @UiThread
  public SubjectDetailsTFIActivity_ViewBinding(final SubjectDetailsTFIActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitleBar = Utils.findRequiredViewAsType(source, R.id.txtTitleBar, "field 'txtTitleBar'", TextView.class);
    target.iBtnBack = Utils.findRequiredViewAsType(source, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
    target.rLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.rLayoutTitleBar, "field 'rLayoutTitleBar'", RelativeLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.txtSubjectDetail = Utils.findRequiredViewAsType(source, R.id.txtSubjectDetail, "field 'txtSubjectDetail'", TextView.class);
    // Fetched as a plain View because it serves as the getDataTV field and as the click source.
    // The error message names both, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.getDataTV, "field 'getDataTV' and method 'onViewClick'");
    target.getDataTV = Utils.castView(view, R.id.getDataTV, "field 'getDataTV'", TextView.class);
    getDataTVView = view;
    // The debouncing listener drops repeat taps while a click is being handled, so a quick double
    // tap sends only one reload request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.lLayoutNotNet = Utils.findRequiredViewAsType(source, R.id.lLayoutNotNet, "field 'lLayoutNotNet'", LinearLayout.class);
    // The layout id rcLayout_img is bound to the field rcLayoutImg. Renaming either one means
    // changing this lookup and the matching null in unbind.
    target.rcLayoutImg = Utils.findRequiredViewAsType(source, R.id.rcLayout_img, "field 'rcLayoutImg'", RCRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailsTFIActivity target = this.target;
    // Because target is set to null right after this check, a second unbind throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleBar = null;
    target.iBtnBack = null;
    target.rLayoutTitleBar = null;
    target.imgIcon = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.txtSubjectDetail = null;
    target.getDataTV = null;
    target.lLayoutNotNet = null;
    target.rcLayoutImg = null;

    // Removing the listener releases the anonymous class's reference to the activity, so the view
    // no longer keeps the activity reachable.
    getDataTVView.setOnClickListener(null);
    getDataTVView = null;
  }
}
