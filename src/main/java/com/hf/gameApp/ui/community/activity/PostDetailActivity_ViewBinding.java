/*
 * Wires PostDetailActivity to its views: it finds toolbarTitle by id, attaches click listeners to
 * the back and menu icons that forward to the activity's onClick, and undoes both in unbind. The
 * lookups are required, so the constructor must run after the activity's layout is set, or binding
 * fails on the missing ids.
 */
package com.hf.gameApp.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class PostDetailActivity_ViewBinding implements Unbinder {
  private PostDetailActivity target;

  private View viewIvBack;

  private View viewIvMenu;

  @UiThread
  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    // The one-argument form searches from the window's decor view, so any view in the activity
    // window can match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // A debouncing listener drops repeat clicks that arrive in quick succession, so a fast double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onClick'");
    viewIvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which hold the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
  }
}
