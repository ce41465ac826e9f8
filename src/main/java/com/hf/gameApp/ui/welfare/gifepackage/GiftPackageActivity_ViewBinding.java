/*
 * ButterKnife binding for GiftPackageActivity. The constructor resolves the tab layout, pager,
 * back and search icons, and header text view by id inside the source view, and writes them into
 * the activity's fields. Only the back and search icons get debounced click listeners, and both
 * call onViewClicked(View), which switches on the view id. Those two views are kept so unbind can
 * detach their listeners. unbind nulls every bound field and throws if it is called again.
 */
package com.hf.gameApp.ui.welfare.gifepackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.widget.CustomSlidingTabLayout;

public class GiftPackageActivity_ViewBinding implements Unbinder {
    private GiftPackageActivity target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View returnView;
    private View searchView;

    @UiThread
    public GiftPackageActivity_ViewBinding(GiftPackageActivity target) {
        // The decor view is the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftPackageActivity_ViewBinding(GiftPackageActivity target, View source) {
        this.target = target;

        View view;
        // Missing ids or wrong view types fail here with an exception naming the field.
        target.mCustomSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mCustomSlidingTabLayout'", CustomSlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        returnView = view;
        // Filters rapid repeated taps before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The header text is bound without a listener; initView later sets its text.
        target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftPackageActivity target = this.target;
        // Only the first unbind proceeds; later calls throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCustomSlidingTabLayout = null;
        target.viewpager = null;
        target.ivReturn = null;
        target.ivSearch = null;
        target.textView7 = null;

        // Removing the listeners drops their references to the activity.
        returnView.setOnClickListener(null);
        returnView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
