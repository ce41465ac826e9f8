/*
 * Sets PhotoViewActivity's ViewPager and page-counter TextView from the layout root and clears
 * them on unbind. The lookups are required and type-checked, so a missing or mistyped view throws
 * during binding. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.hf.gameApp.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
    private PhotoViewActivity target;

    @UiThread
    public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
        this.target = target;

        target.vp_viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vp_viewpager'", ViewPager.class);
        target.tv_scroll_num = Utils.findRequiredViewAsType(source, R.id.tv_scroll_num, "field 'tv_scroll_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_viewpager = null;
        target.tv_scroll_num = null;
    }
}
