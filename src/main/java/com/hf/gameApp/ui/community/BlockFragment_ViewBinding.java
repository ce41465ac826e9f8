/*
 * Connects BlockFragment to its layout by looking up the banner and list views by id. It also
 * keeps the detail button and gives it a debounced listener that forwards to OnClick. On unbind it
 * nulls those fields, removes that listener and drops the button reference.
 */
package com.hf.gameApp.ui.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.talronix.banner.Banner;

public class BlockFragment_ViewBinding implements Unbinder {
  private BlockFragment target;

  /**
   * Kept so unbind can detach the listener it installed on this button.
   */
  private View detailView;

  @UiThread
  public BlockFragment_ViewBinding(BlockFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_detail, "method 'OnClick'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockFragment target = this.target;
    // Stops a second unbind early; without this check it would reach detailView, which is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rv = null;

    detailView.setOnClickListener(null);
    detailView = null;
  }
}
