/*
 * Wires MyDownloadCenterActivity's annotated views and clicks with Butter Knife. Views are looked
 * up by resource id and stored into the activity's package-visible fields. tv_clear and ll_back
 * get DebouncingOnClickListener handlers that call clear() and onViewClicked(). The two clicked
 * views are also kept in view2131297064 and view2131296660 so that unbind can detach their
 * listeners. The lookups need the content view to be set first, because findRequiredView fails
 * when an id is absent.
 */
package com.hf.gameApp.ui.my_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;

/**
 * Binds the activity's views and click handlers; unbind() undoes the binding and may be called
 * only once.
 */
public class MyDownloadCenterActivity_ViewBinding implements Unbinder {
    private MyDownloadCenterActivity target;
    private View view2131297064;
    private View view2131296660;

    @UiThread
    public MyDownloadCenterActivity_ViewBinding(MyDownloadCenterActivity target) {
        // The window's decor view is used as the lookup root, so any view in the activity's layout
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDownloadCenterActivity_ViewBinding(final MyDownloadCenterActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvDownload = Utils.findRequiredViewAsType(source, R.id.rv_download, "field 'rvDownload'", RecyclerView.class);
        // A single lookup serves both the field and the listener; the description string names
        // both in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'clear'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        view2131297064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clear();
            }
        });
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", StatusFrameLayout.class);
        target.llViewAll = Utils.findRequiredViewAsType(source, R.id.ll_viewAll, "field 'llViewAll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view2131296660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDownloadCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.rvDownload = null;
        target.tvClear = null;
        target.multipleStatusView = null;
        target.llViewAll = null;
        target.llBack = null;

        // The listeners reference target, so they are removed as well as the field references.
        view2131297064.setOnClickListener(null);
        view2131297064 = null;
        view2131296660.setOnClickListener(null);
        view2131296660 = null;
    }
}
