/*
 * Assigns three views from a layout to RankingNewGameFragment's fields by id and sets them to null
 * again on unbind. The source view must hold every id, and a binding can be unbound only once.
 */
package com.hf.gameApp.ui.ranking_list.RankingFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankingNewGameFragment_ViewBinding implements Unbinder {

  private RankingNewGameFragment target;

  @UiThread public RankingNewGameFragment_ViewBinding(RankingNewGameFragment target, View source) {
    this.target = target;

    // Throws with the field's name in the message if the id is absent or the view's type differs.
    target.down_list = Utils.findRequiredViewAsType(source, R.id.appointment_list, "field 'down_list'", RecyclerView.class);
    target.laySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'laySmartRefresh'", SmartRefreshLayout.class);
    target.multipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'multipleStatus'", StatusFrameLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    RankingNewGameFragment target = this.target;
    // A repeated unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.down_list = null;
    target.laySmartRefresh = null;
    target.multipleStatus = null;
  }
}
