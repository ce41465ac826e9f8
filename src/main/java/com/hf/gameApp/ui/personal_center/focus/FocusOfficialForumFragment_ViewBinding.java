/*
 * Binds FocusOfficialForumFragment's recycler view, refresh layout and status frame to views found
 * by id under the given root. Each lookup throws if the id is missing or the view has a different
 * type. unbind nulls the same three fields and the stored target, so it can succeed only once.
 */
package com.hf.gameApp.ui.personal_center.focus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FocusOfficialForumFragment_ViewBinding implements Unbinder {
    private FocusOfficialForumFragment target;

    @UiThread
    public FocusOfficialForumFragment_ViewBinding(FocusOfficialForumFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'"
                , RecyclerView.class);
        target.mLaySmartRefresh = Utils.findRequiredViewAsType(source, R.id.lay_smartRefresh, "field 'mLaySmartRefresh'",
                SmartRefreshLayout.class);
        target.mMultipleStatus = Utils.findRequiredViewAsType(source, R.id.multiple_status, "field 'mMultipleStatus'",
                StatusFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FocusOfficialForumFragment target = this.target;
        // The first unbind clears target, so a second one throws IllegalStateException instead of
        // writing nulls into a released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLaySmartRefresh = null;
        target.mMultipleStatus = null;
    }
}
