/*
 * Looks up EditorRecommendActivity's five views by id and assigns them to its fields. No click
 * handlers are bound here, so the binding keeps no views of its own, and unbind only nulls the
 * activity's fields. A second unbind throws, because the first one clears target.
 */
package com.hf.gameApp.ui.game.editor_recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EditorRecommendActivity_ViewBinding implements Unbinder {
    private EditorRecommendActivity target;


    @UiThread
    public EditorRecommendActivity_ViewBinding(EditorRecommendActivity activity) {
        // This form searches from the window's decor view, so every id must already be in the
        // layout the activity has set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public EditorRecommendActivity_ViewBinding(EditorRecommendActivity target, View source) {
        this.target = target;
        // Each lookup fails if the id is absent or the view is not the requested class, and the
        // given text names the field in the error.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.ryEditorRecommend = Utils.findRequiredViewAsType(source, R.id.ry_editor_recommend, "field 'ryEditorRecommend'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mStatusFrameLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusFrameLayout'", StatusFrameLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first means any later call meets null
        // and throws.
        EditorRecommendActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.ryEditorRecommend = null;
        target.mRefresh = null;
        target.mStatusFrameLayout = null;
    }
}
