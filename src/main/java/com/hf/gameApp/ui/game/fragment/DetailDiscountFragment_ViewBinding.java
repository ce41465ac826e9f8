/*
 * Fills DetailDiscountFragment's @BindView fields from an inflated view tree through ButterKnife
 * and clears them again. The constructor does every lookup at once, and a missing or wrongly typed
 * view fails right there. unbind reverses the work by nulling the same fields, and may succeed
 * only once per binding.
 */
package com.hf.gameApp.ui.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class DetailDiscountFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a second call.
     */
    private DetailDiscountFragment target;

    @UiThread
    public DetailDiscountFragment_ViewBinding(DetailDiscountFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when an id is missing from source or
        // the view has another type. The string names the field in that message, so a layout
        // change shows up here rather than later inside the fragment.
        target.tv_first_discount = Utils.findRequiredViewAsType(source, R.id.tv_first_discount, "field 'tv_first_discount'", TextView.class);
        target.tv_second_discount = Utils.findRequiredViewAsType(source, R.id.tv_second_discount, "field 'tv_second_discount'", TextView.class);
        target.txt_discount_bt = Utils.findRequiredViewAsType(source, R.id.txt_discount_bt, "field 'txt_discount_bt'", TextView.class);
        target.tv_discount_des = Utils.findRequiredViewAsType(source, R.id.tv_discount_des, "field 'tv_discount_des'", TextView.class);
        target.tv_text_question = Utils.findRequiredViewAsType(source, R.id.tv_text_question, "field 'tv_text_question'", TextView.class);
        target.tv_no_discount = Utils.findRequiredViewAsType(source, R.id.tv_no_discount, "field 'tv_no_discount'", TextView.class);
        target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
        target.rl_next = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rl_next'", RelativeLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
        target.nsv_scrollview_discount = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview_discount, "field 'nsv_scrollview_discount'", NestedScrollView.class);
        target.nsv_scrollview_empty = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview_empty, "field 'nsv_scrollview_empty'", NestedScrollView.class);
        target.nsv_scrollview_bt = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview_bt, "field 'nsv_scrollview_bt'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailDiscountFragment target = this.target;
        // Reading and clearing target first makes a second unbind fail fast with an exception
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any fragment method that reads these fields, such as showDiscount, throws
        // NullPointerException if it runs.
        target.tv_first_discount = null;
        target.tv_second_discount = null;
        target.txt_discount_bt = null;
        target.tv_discount_des = null;
        target.tv_text_question = null;
        target.tv_no_discount = null;
        target.rl_first = null;
        target.rl_next = null;
        target.ll_empty = null;
        target.ll_discount = null;
        target.nsv_scrollview_discount = null;
        target.nsv_scrollview_empty = null;
        target.nsv_scrollview_bt = null;
    }
}
