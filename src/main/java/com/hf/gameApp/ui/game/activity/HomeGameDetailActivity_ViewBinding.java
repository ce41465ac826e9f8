/*
 * Connects HomeGameDetailActivity's view fields to views found under a layout root, and
 * disconnects them again. The constructor looks up each id under source and assigns the result to
 * the matching field of target. Every lookup is required, so a missing id or a view of the wrong
 * type stops binding with an exception that names the field. Only the progress bar also gets a
 * click handler, which forwards to target.onViewClicked. unbind nulls every field and detaches
 * that handler, and it may be called only once per binding.
 */
package com.hf.gameApp.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.widget.MixTextProgressBar;

public class HomeGameDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private HomeGameDetailActivity target;

    /**
     * Kept only so unbind can take the click listener off the progress bar view after the field on
     * target has been cleared.
     */
    private View progressBarView;

    @UiThread
    public HomeGameDetailActivity_ViewBinding(HomeGameDetailActivity target, View source) {
        this.target = target;

        target.tab_indicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tab_indicator'", TabLayout.class);
        target.ctl_toolbarlayout = Utils.findRequiredViewAsType(source, R.id.ctl_toolbarlayout, "field 'ctl_toolbarlayout'", CollapsingToolbarLayout.class);
        target.abl_appbarlayout = Utils.findRequiredViewAsType(source, R.id.abl_appbarlayout, "field 'abl_appbarlayout'", AppBarLayout.class);
        target.rl_title_tb = Utils.findRequiredViewAsType(source, R.id.rl_title_tb, "field 'rl_title_tb'", RelativeLayout.class);
        target.rl_ad_img = Utils.findRequiredViewAsType(source, R.id.rl_ad_img, "field 'rl_ad_img'", RelativeLayout.class);
        // Bound as a plain View with no type check, unlike the neighbouring fields.
        target.msv_statusview = Utils.findRequiredView(source, R.id.msv_statusview, "field 'msv_statusview'");
        target.vp_viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vp_viewpager'", ViewPager.class);
        target.tv_text_title = Utils.findRequiredViewAsType(source, R.id.tv_text_title, "field 'tv_text_title'", TextView.class);
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        target.rl_back_tb = Utils.findRequiredViewAsType(source, R.id.rl_back_tb, "field 'rl_back_tb'", RelativeLayout.class);
        target.tv_txttitle_tb = Utils.findRequiredViewAsType(source, R.id.tv_txttitle_tb, "field 'tv_txttitle_tb'", TextView.class);
        View view;
        // One lookup serves both the progressBar field and the click handler, as the description
        // string says. castView then checks that the view is a MixTextProgressBar.
        view = Utils.findRequiredView(source, R.id.mixTextProgressBar, "field 'progressBar' and method 'onViewClicked'");
        target.progressBar = Utils.castView(view, R.id.mixTextProgressBar, "field 'progressBar'", MixTextProgressBar.class);
        progressBarView = view;
        // DebouncingOnClickListener drops clicks that arrive right after another one, so a double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_imgicon = Utils.findRequiredViewAsType(source, R.id.iv_imgicon, "field 'iv_imgicon'", ImageView.class);
        target.tv_txtgamename = Utils.findRequiredViewAsType(source, R.id.tv_txtgamename, "field 'tv_txtgamename'", TextView.class);
        target.tv_blue_label = Utils.findRequiredViewAsType(source, R.id.tv_blue_label, "field 'tv_blue_label'", TextView.class);
        target.tv_red_label = Utils.findRequiredViewAsType(source, R.id.tv_red_label, "field 'tv_red_label'", TextView.class);
        target.tv_yellow_label = Utils.findRequiredViewAsType(source, R.id.tv_yellow_label, "field 'tv_yellow_label'", TextView.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGameDetailActivity target = this.target;
        // Guards against a second unbind, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_indicator = null;
        target.ctl_toolbarlayout = null;
        target.abl_appbarlayout = null;
        target.rl_title_tb = null;
        target.rl_ad_img = null;
        target.msv_statusview = null;
        target.vp_viewpager = null;
        target.tv_text_title = null;
        target.rl_back = null;
        target.rl_back_tb = null;
        target.tv_txttitle_tb = null;
        target.progressBar = null;
        target.iv_imgicon = null;
        target.tv_txtgamename = null;
        target.tv_blue_label = null;
        target.tv_red_label = null;
        target.tv_yellow_label = null;
        target.llHeader = null;

        // Removing the listener drops the anonymous handler that holds target, so the view no
        // longer reaches the activity.
        progressBarView.setOnClickListener(null);
        progressBarView = null;
    }
}
