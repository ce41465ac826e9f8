// Stand-in for XPopup's CenterPopupView: the impl layout in a container centred on the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {

    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
        centerPopupContainer.setClickable(true);
        addView(centerPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return centerPopupContainer;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        View content = centerPopupContainer.getChildCount() > 0 ? centerPopupContainer.getChildAt(0) : null;
        if (content != null && content.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            // A full-width impl layout gets 86% of the screen width, as in XPopup.
            centerPopupContainer.getLayoutParams().width = (int) (getResources().getDisplayMetrics().widthPixels * 0.86f);
        }
    }
}
