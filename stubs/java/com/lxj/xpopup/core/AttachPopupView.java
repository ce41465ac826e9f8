// Stand-in for XPopup's AttachPopupView: the impl layout placed below its anchor view (or the last touch point in the
// watched view), above it when there is no room below, and kept inside the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {

    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        attachPopupContainer.setClickable(true);
        attachPopupContainer.setElevation(10 * getResources().getDisplayMetrics().density);
        addView(attachPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        hasShadowBg = false;
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return attachPopupContainer;
    }

    @Override
    protected void onShowLayout() {
        Rect anchor = new Rect();
        if (touchPoint != null) {
            anchor.set((int) touchPoint.x, (int) touchPoint.y, (int) touchPoint.x, (int) touchPoint.y);
        } else if (atView != null && atView.getGlobalVisibleRect(anchor)) {
            int[] onScreen = new int[2];
            atView.getLocationOnScreen(onScreen);
            anchor.offsetTo(onScreen[0], onScreen[1]);
        } else {
            return;
        }
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        attachPopupContainer.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int width = attachPopupContainer.getMeasuredWidth();
        int height = attachPopupContainer.getMeasuredHeight();
        LayoutParams params = (LayoutParams) attachPopupContainer.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.START;
        params.leftMargin = Math.max(0, Math.min(anchor.left, screenWidth - width));
        // Only the left edge is lined up with the anchor; the library's offset and centring
        // options do not apply here.
        params.topMargin = anchor.bottom + height <= screenHeight ? anchor.bottom : Math.max(0, anchor.top - height);
        attachPopupContainer.setLayoutParams(params);
    }
}
