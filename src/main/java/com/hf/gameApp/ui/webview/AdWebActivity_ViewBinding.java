/*
 * Finds the toolbar title, toolbar, X5WebView and status layout of AdWebActivity by id and stores
 * them in its fields, then clears those fields on unbind. The one-argument constructor searches
 * the window's decor view, which holds the content view. Each lookup is required, so a missing id
 * or a wrong view type fails at bind time with the field name in the message.
 */
package com.hf.gameApp.ui.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.utils.X5WebView;

public class AdWebActivity_ViewBinding implements Unbinder {
    private AdWebActivity target;

    @UiThread
    public AdWebActivity_ViewBinding(AdWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdWebActivity_ViewBinding(AdWebActivity target, View source) {
        this.target = target;

        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mMyWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mMyWebView'", X5WebView.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", StatusFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdWebActivity target = this.target;
        // A binding can be cleared only once; after target is nulled here, any further call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.toolbar = null;
        target.mMyWebView = null;
        target.mMultipleStatusView = null;
    }
}
