/*
 * Fills GameFragment's bound views through ButterKnife and connects three views to its click
 * methods. It keeps references to those clickable views so that unbind can detach their listeners.
 * unbind nulls the fields and listeners in one pass and succeeds only once per binding.
 */
package com.hf.gameApp.ui.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class GameFragment_ViewBinding implements Unbinder {
  private GameFragment target;

  /**
   * Held so unbind can remove the click listener; the same view is also stored on the fragment as
   * search_et.
   */
  private View searchView;

  private View serviceView;

  private View messageView;

  @UiThread
  public GameFragment_ViewBinding(final GameFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and castView throws
    // when the view is not a TextView. The description string names the field and method in those
    // messages.
    view = Utils.findRequiredView(source, R.id.search_et, "field 'search_et' and method 'postOnclick'");
    target.search_et = Utils.castView(view, R.id.search_et, "field 'search_et'", TextView.class);
    searchView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step runs on the
    // main thread, so a fast double tap starts the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.postOnclick();
      }
    });
    // unReadPoint is bound as a plain View, so no type check is made.
    target.unReadPoint = Utils.findRequiredView(source, R.id.view_un_read_point, "field 'unReadPoint'");
    target.rlv_recyclerview = Utils.findRequiredViewAsType(source, R.id.rlv_recyclerview, "field 'rlv_recyclerview'", RecyclerView.class);
    target.srl_refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srl_refreshLayout'", SmartRefreshLayout.class);
    target.ban_banner = Utils.findRequiredViewAsType(source, R.id.ban_banner, "field 'ban_banner'", Banner.class);
    target.abl_appbarlayout = Utils.findRequiredViewAsType(source, R.id.abl_appbarlayout, "field 'abl_appbarlayout'", AppBarLayout.class);
    // service_iv and msg_fl have no fields on the fragment; only their click listeners are wired.
    view = Utils.findRequiredView(source, R.id.service_iv, "method 'toMyCustom'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMyCustom();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_fl, "method 'toMessage'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_et = null;
    target.unReadPoint = null;
    target.rlv_recyclerview = null;
    target.srl_refreshLayout = null;
    target.ban_banner = null;
    target.abl_appbarlayout = null;

    // The listeners capture the fragment, so clearing them releases it from these views.
    searchView.setOnClickListener(null);
    searchView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
