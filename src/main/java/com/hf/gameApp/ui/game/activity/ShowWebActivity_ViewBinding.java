/*
 * Connects ShowWebActivity's annotated fields and click handlers to views inside the given source
 * view, and undoes this in unbind. Every lookup uses a required-view helper, so a missing id fails
 * at construction with a message naming the field or method, rather than leaving a null. The
 * footer TextViews are not handled here because the activity finds them itself.
 */
package com.hf.gameApp.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.utils.X5WebView;
import com.hf.gameApp.widget.ObservableScrollView;

public class ShowWebActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks that the bindings are gone.
     */
    private ShowWebActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View titleRightView;

    private View lookGameView;

    @UiThread
    public ShowWebActivity_ViewBinding(final ShowWebActivity target, View source) {
        this.target = target;

        View view;
        target.wv_webview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wv_webview'", X5WebView.class);
        target.tv_top_author = Utils.findRequiredViewAsType(source, R.id.tv_top_author, "field 'tv_top_author'", TextView.class);
        target.sv_scrollview = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'sv_scrollview'", ObservableScrollView.class);
        target.tv_top_num = Utils.findRequiredViewAsType(source, R.id.tv_top_num, "field 'tv_top_num'", TextView.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.iv_image_icon = Utils.findRequiredViewAsType(source, R.id.iv_image_icon, "field 'iv_image_icon'", ImageView.class);
        target.rl_gif_loading = Utils.findRequiredViewAsType(source, R.id.rl_gif_loading, "field 'rl_gif_loading'", RelativeLayout.class);
        target.ll_web_rootview = Utils.findRequiredViewAsType(source, R.id.ll_web_rootview, "field 'll_web_rootview'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_look_game, "method 'showGameDetail'");
        lookGameView = view;
        // The debouncing listener drops further clicks until its posted reset runs, so a double
        // tap launches the detail screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showGameDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'showGameScore'");
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showGameScore();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowWebActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv_webview = null;
        target.tv_top_author = null;
        target.sv_scrollview = null;
        target.tv_top_num = null;
        target.tv_top_title = null;
        target.iv_image_icon = null;
        target.rl_gif_loading = null;
        target.ll_web_rootview = null;

        // Listeners are removed so the views stop referencing the activity through the click
        // handlers.
        lookGameView.setOnClickListener(null);
        lookGameView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
    }
}
