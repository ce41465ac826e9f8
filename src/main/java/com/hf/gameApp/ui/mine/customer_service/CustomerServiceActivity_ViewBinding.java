/*
 * Binds CustomerServiceActivity to its layout. The constructor fills mWebView from the view tree
 * and routes taps on the back, feedback and chat-icon views to back(), toFeedback() and
 * toQQService(). Each clickable view is remembered so unbind can remove its listener. unbind works
 * only once and clears the activity reference.
 */
package com.hf.gameApp.ui.mine.customer_service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.utils.X5WebView;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    private CustomerServiceActivity target;

    /**
     * These three are held only so unbind can detach their listeners.
     */
    private View backView;
    private View feedbackView;
    private View qqServiceView;

    @UiThread
    public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field if wb_my_customer is absent or is not an X5WebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_my_customer, "field 'mWebView'", X5WebView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // With debouncing, a quick double tap on feedback opens FeedBackActivity only once.
        view = Utils.findRequiredView(source, R.id.feedback, "method 'toFeedback'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFeedback();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_service_qq, "method 'toQQService'");
        qqServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toQQService();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerServiceActivity target = this.target;
        // Throws on the second call, once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // If unbind runs first, nulling mWebView here makes CustomerServiceActivity.onDestroy skip
        // its web view cleanup.
        target.mWebView = null;

        backView.setOnClickListener(null);
        backView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        qqServiceView.setOnClickListener(null);
        qqServiceView = null;
    }
}
