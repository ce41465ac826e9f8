/*
 * Connects DiscountFragment's annotated view fields to the views in an inflated layout and later
 * clears them. The constructor looks up each id under source with Utils.findRequiredViewAsType.
 * That call throws an exception naming the field when a view is missing or has the wrong type.
 * unbind sets every field back to null so the fragment no longer holds those views.
 */
package com.hf.gameApp.ui.game.gameAppDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class DiscountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private DiscountFragment target;

  @UiThread
  public DiscountFragment_ViewBinding(DiscountFragment target, View source) {
    this.target = target;

    // Every id listed here must exist under source. A failed lookup stops binding, so fields
    // listed after it are never set.
    target.lLayoutSearching = Utils.findRequiredViewAsType(source, R.id.lLayoutSearching, "field 'lLayoutSearching'", LinearLayout.class);
    target.txtFirstDiscount = Utils.findRequiredViewAsType(source, R.id.txt_first_discount, "field 'txtFirstDiscount'", TextView.class);
    target.rLayoutFirst = Utils.findRequiredViewAsType(source, R.id.rLayoutFirst, "field 'rLayoutFirst'", RelativeLayout.class);
    target.txtSecondDiscount = Utils.findRequiredViewAsType(source, R.id.txt_second_discount, "field 'txtSecondDiscount'", TextView.class);
    target.rLayoutSecond = Utils.findRequiredViewAsType(source, R.id.rLayoutSecond, "field 'rLayoutSecond'", RelativeLayout.class);
    target.txtDiscountDes = Utils.findRequiredViewAsType(source, R.id.txt_discount_des, "field 'txtDiscountDes'", TextView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", TextView.class);
    target.lLayoutDiscount = Utils.findRequiredViewAsType(source, R.id.lLayout_discount, "field 'lLayoutDiscount'", LinearLayout.class);
    target.imgEmptyIcon = Utils.findRequiredViewAsType(source, R.id.img_empty_icon, "field 'imgEmptyIcon'", ImageView.class);
    target.lLayoutEmptyDiscount = Utils.findRequiredViewAsType(source, R.id.lLayoutEmptyDiscount, "field 'lLayoutEmptyDiscount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountFragment target = this.target;
    // A second unbind call throws rather than silently doing nothing, because target was nulled by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lLayoutSearching = null;
    target.txtFirstDiscount = null;
    target.rLayoutFirst = null;
    target.txtSecondDiscount = null;
    target.rLayoutSecond = null;
    target.txtDiscountDes = null;
    target.txtQuestion = null;
    target.lLayoutDiscount = null;
    target.imgEmptyIcon = null;
    target.lLayoutEmptyDiscount = null;
  }
}
