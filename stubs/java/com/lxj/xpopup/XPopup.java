// Stand-in for XPopup's entry class: XPopup.Builder collects the popup settings and hands them to the custom popup view.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;
        private PointF touchPoint;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private Boolean hasShadowBg;
        private boolean autoOpenSoftInput = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        /** atView */
        public Builder a(View atView) {
            return atView(atView);
        }

        /** watchView: an attached popup opens at the last point touched in this view. */
        public Builder b(View watchView) {
            watchView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        touchPoint = new PointF(event.getRawX(), event.getRawY());
                    }
                    return false;
                }
            });
            return this;
        }

        /** dismissOnBackPressed */
        public Builder a(boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        /** dismissOnTouchOutside */
        public Builder b(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            return b(dismiss);
        }

        /** hasShadowBg */
        public Builder d(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        /** autoOpenSoftInput */
        public Builder e(boolean autoOpenSoftInput) {
            this.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        /** The popup appears without animation here. */
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            // The settings go onto public fields of the view itself, where the library keeps them
            // in the view's PopupInfo.
            popupView.atView = atView;
            popupView.touchPoint = touchPoint;
            popupView.dismissOnBackPressed = dismissOnBackPressed;
            popupView.dismissOnTouchOutside = dismissOnTouchOutside;
            if (hasShadowBg != null) popupView.hasShadowBg = hasShadowBg;
            popupView.autoOpenSoftInput = autoOpenSoftInput;
            return popupView;
        }

        /** asCustom */
        public BasePopupView a(BasePopupView popupView) {
            return asCustom(popupView);
        }
    }
}
