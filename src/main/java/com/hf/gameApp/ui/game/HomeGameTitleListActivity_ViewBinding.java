/*
 * Binds the views of a HomeGameTitleListActivity to that activity's fields and routes taps on the
 * retry text to its onViewClick method. The constructor looks up each view in the source view by
 * id and casts it to its field type. Butter Knife's Utils throws when an id is missing or the type
 * does not match, so the layout must contain all seven ids. unbind undoes the binding once: it
 * nulls every field and detaches the click listener.
 */
package com.hf.gameApp.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class HomeGameTitleListActivity_ViewBinding implements Unbinder {
  private HomeGameTitleListActivity target;

  /**
   * Kept apart from the target field so that unbind can still remove the listener after
   * target.getDataTV has been set to null.
   */
  private View getDataTVView;

  @UiThread
  public HomeGameTitleListActivity_ViewBinding(final HomeGameTitleListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'rView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.rLayoutTitleBar, "field 'rLayoutTitleBar'", RelativeLayout.class);
    // The view is first fetched as a plain View because it is used both as a field and as a click
    // source. The message names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.getDataTV, "field 'getDataTV' and method 'onViewClick'");
    target.getDataTV = Utils.castView(view, R.id.getDataTV, "field 'getDataTV'", TextView.class);
    getDataTVView = view;
    // The debouncing listener ignores further taps until the current click has been handled, so a
    // quick double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.lLayoutNotNet = Utils.findRequiredViewAsType(source, R.id.lLayoutNotNet, "field 'lLayoutNotNet'", LinearLayout.class);
    target.txtTitleBar = Utils.findRequiredViewAsType(source, R.id.txtTitleBar, "field 'txtTitleBar'", TextView.class);
    target.iBtnBack = Utils.findRequiredViewAsType(source, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGameTitleListActivity target = this.target;
    // target is cleared next, so a second call to unbind fails here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rView = null;
    target.swipeLayout = null;
    target.rLayoutTitleBar = null;
    target.getDataTV = null;
    target.lLayoutNotNet = null;
    target.txtTitleBar = null;
    target.iBtnBack = null;

    // Removing the listener drops the anonymous class, which holds a reference to target. Without
    // this, the view would keep the activity reachable.
    getDataTVView.setOnClickListener(null);
    getDataTVView = null;
  }
}
