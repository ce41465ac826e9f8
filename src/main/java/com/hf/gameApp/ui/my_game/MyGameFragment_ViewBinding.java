/*
 * Wires MyGameFragment's annotated views with Butter Knife, looking them up under the given root,
 * which for a fragment is its inflated view. Only gamebar_iv gets a debounced click that calls
 * openPersonalCenter. The download button's listener is set in the fragment's initListener, so
 * unbind leaves it in place. unbind nulls the fields, removes the header's listener, and throws if
 * it is called a second time.
 */
package com.hf.gameApp.ui.my_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.widget.CircleImageView;
import com.hf.gameApp.widget.CustomSlidingTabLayout;

public class MyGameFragment_ViewBinding implements Unbinder {
    private MyGameFragment target;
    private View view2131296512;

    @UiThread
    public MyGameFragment_ViewBinding(final MyGameFragment target, View source) {
        this.target = target;

        View view;
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.mCustomSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mCustomSlidingTabLayout'", CustomSlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.gamebar_iv, "field 'iv_header' and method 'openPersonalCenter'");
        target.iv_header = Utils.castView(view, R.id.gamebar_iv, "field 'iv_header'", CircleImageView.class);
        // The header view is kept so that unbind can remove the click listener attached below.
        view2131296512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openPersonalCenter();
            }
        });
        // Bound as a plain field only; it has no click binding here.
        target.iv_download = Utils.findRequiredViewAsType(source, R.id.gamebar_download, "field 'iv_download'", ImageView.class);
        target.llgame = Utils.findRequiredViewAsType(source, R.id.ll_game, "field 'llgame'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGameFragment target = this.target;
        // target is cleared on the first call, so a second unbind fails fast instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.mCustomSlidingTabLayout = null;
        target.iv_header = null;
        target.iv_download = null;
        target.llgame = null;

        view2131296512.setOnClickListener(null);
        view2131296512 = null;
    }
}
