/*
 * Connects HomeTFIActivity's annotated fields to views in its layout and sends clicks on the four
 * tab radio buttons to onViewClicked, following ButterKnife's Unbinder contract. The constructor
 * looks up each required id, fails with the given description if a view is missing or of the wrong
 * type, and keeps the clickable views so that unbind can detach their listeners. unbind may run
 * once only: it nulls the activity's fields and the stored views, and a second call throws.
 */
package com.hf.gameApp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class HomeTFIActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is how a repeated unbind is
     * detected.
     */
    private HomeTFIActivity hostActivity;

    /**
     * Kept only so that unbind can clear their click listeners.
     */
    private View mainButtonView;
    private View gameButtonView;
    private View cdkeyButtonView;
    private View myButtonView;


    @UiThread
    public HomeTFIActivity_ViewBinding(HomeTFIActivity target, View source) {
        this.hostActivity = target;

        target.frameLayoutMain = Utils.findRequiredViewAsType(source, R.id.frameLayoutMain, "field 'frameLayoutMain'", FrameLayout.class);
        View view = Utils.findRequiredView(source, R.id.rbtnMain, "field 'rbtnMain' and method 'onViewClicked'");
        target.rbtnMain = Utils.castView(view, R.id.rbtnMain, "field 'rbtnMain'", RadioButton.class);
        this.mainButtonView = view;
        // DebouncingOnClickListener ignores further clicks on any bound button until it re-enables
        // on the next main-thread pass, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.rbtnGame, "field 'rbtnGame' and method 'onViewClicked'");
        target.rbtnGame = Utils.castView(view1, R.id.rbtnGame, "field 'rbtnGame'", RadioButton.class);
        this.gameButtonView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.rbtnCdkey, "field 'rbtnCdkey' and method 'onViewClicked'");
        target.rbtnCdkey = Utils.castView(view2, R.id.rbtnCdkey, "field 'rbtnCdkey'", RadioButton.class);
        this.cdkeyButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.rbtnMy, "field 'rbtnMy' and method 'onViewClicked'");
        target.rbtnMy = Utils.castView(view3, R.id.rbtnMy, "field 'rbtnMy'", RadioButton.class);
        this.myButtonView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.lLayoutBottomBar = Utils.findRequiredViewAsType(source, R.id.lLayoutBottomBar, "field 'lLayoutBottomBar'", LinearLayout.class);
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTFIActivity target = this.hostActivity;
        // The host reference is cleared before the fields, so a second unbind fails here instead
        // of running on nulls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.hostActivity = null;

        target.frameLayoutMain = null;
        target.rbtnMain = null;
        target.rbtnGame = null;
        target.rbtnCdkey = null;
        target.rbtnMy = null;
        target.lLayoutBottomBar = null;
        target.baseLayout = null;

        // Listeners are removed before the references are dropped; otherwise the buttons would
        // keep anonymous listeners that still hold the activity.
        this.mainButtonView.setOnClickListener(null);
        this.mainButtonView = null;
        this.gameButtonView.setOnClickListener(null);
        this.gameButtonView = null;
        this.cdkeyButtonView.setOnClickListener(null);
        this.cdkeyButtonView = null;
        this.myButtonView.setOnClickListener(null);
        this.myButtonView = null;
    }
}
