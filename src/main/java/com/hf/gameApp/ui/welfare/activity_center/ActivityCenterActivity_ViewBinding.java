/*
 * ButterKnife binding for ActivityCenterActivity. The constructor looks up each annotated view by
 * id in the source view, writes it into the activity's fields, and attaches debounced click
 * listeners: tv_all goes to the no-argument onViewClicked, and iv_return and iv_search go to
 * onViewClicked(View). The clickable views are also kept here so that unbind can detach their
 * listeners. unbind then nulls every bound field and may run only once per binding.
 */
package com.hf.gameApp.ui.welfare.activity_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCenterActivity_ViewBinding implements Unbinder {
    private ActivityCenterActivity target;

    /**
     * These three views are held only so unbind can remove their click listeners.
     */
    private View tvAllView;
    private View returnView;
    private View searchView;

    @UiThread
    public ActivityCenterActivity_ViewBinding(ActivityCenterActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityCenterActivity_ViewBinding(ActivityCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.rvInstealled = Utils.findRequiredViewAsType(source, R.id.rv_instealled, "field 'rvInstealled'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one's reset has
        // been posted, which filters rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // tv_all is routed to the no-argument overload, the view-all handler.
                target.onViewClicked();
            }
        });
        target.rvActivityAll = Utils.findRequiredViewAsType(source, R.id.rv_activity_all, "field 'rvActivityAll'", RecyclerView.class);
        target.laySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'laySmartRefresh'", SmartRefreshLayout.class);
        target.multipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'multipleStatus'", StatusFrameLayout.class);
        target.llViewAll = Utils.findRequiredViewAsType(source, R.id.ll_viewAll, "field 'llViewAll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Return and search share the View overload, which switches on the clicked id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityCenterActivity target = this.target;
        // A second unbind call fails here, because the target was cleared on the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so a repeated call hits the check above.
        this.target = null;

        target.rvInstealled = null;
        target.tvAll = null;
        target.rvActivityAll = null;
        target.laySmartRefresh = null;
        target.multipleStatus = null;
        target.llViewAll = null;
        target.ivReturn = null;
        target.ivSearch = null;

        // Detaching the listeners drops their references to the activity.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        returnView.setOnClickListener(null);
        returnView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
