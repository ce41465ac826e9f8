/*
 * Binds WebActivity's web view and title fields to the source view, failing at construction if
 * either id is missing. unbind sets both fields back to null.
 */
package com.hf.gameApp.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.utils.X5WebView;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.wv_webview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wv_webview'", X5WebView.class);
        target.tv_txttitle = Utils.findRequiredViewAsType(source, R.id.tv_txttitle, "field 'tv_txttitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        // Unbinding twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv_webview = null;
        target.tv_txttitle = null;

    }
}
