/*
 * Finds the back image and the X5WebView of DiscountDescriptionWebActivity by id and stores them
 * in its fields, then clears them on unbind. The one-argument constructor searches the window's
 * decor view. A missing id or a wrong view type fails at bind time, and the message names the
 * field.
 */
package com.hf.gameApp.ui.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.utils.X5WebView;

public class DiscountDescriptionWebActivity_ViewBinding implements Unbinder {
    private DiscountDescriptionWebActivity target;

    @UiThread
    public DiscountDescriptionWebActivity_ViewBinding(DiscountDescriptionWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountDescriptionWebActivity_ViewBinding(DiscountDescriptionWebActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.cash_explainback, "field 'back'", ImageView.class);
        target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.x5_web_view, "field 'mX5WebView'", X5WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountDescriptionWebActivity target = this.target;
        // Only the first unbind succeeds; target is nulled straight after this check, so a repeat
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.mX5WebView = null;
    }
}
