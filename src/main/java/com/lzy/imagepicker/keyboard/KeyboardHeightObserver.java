/*
 * Detects the soft keyboard opening and closing by comparing a content view's size with the
 * window's visible display frame on every global layout pass. An attach method builds an observer
 * and registers it on the view's ViewTreeObserver. onGlobalLayout then derives a keyboard size,
 * classifies it as shown or hidden, and calls the listener only when that classification changes.
 */
package com.lzy.imagepicker.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * MODE_VERTICAL measures the keyboard as lost height and MODE_HORIZONTAL as lost width; any
     * other mode leaves the size at 0.
     */
    public static final int MODE_VERTICAL = 1;
    public static final int MODE_HORIZONTAL = 2;

    private int mode;
    private View contentView;
    private OnKeyboardHeightListener listener;

    /**
     * Updated even when no listener is set, so a listener added later hears only the next
     * transition.
     */
    private boolean keyboardShowing = false;
    private Rect visibleRect;

    public KeyboardHeightObserver(View contentView, int mode) {
        this.contentView = contentView;
        this.mode = mode;
        visibleRect = new Rect();
    }

    @Override
    public void onGlobalLayout() {
        // The same Rect is reused on every pass, so it is cleared before the frame is written into
        // it.
        visibleRect.setEmpty();
        contentView.getWindowVisibleDisplayFrame(visibleRect);

        int keyboardHeight = 0;

        if (mode == MODE_VERTICAL) {
            keyboardHeight = (contentView.getHeight() - (visibleRect.bottom - visibleRect.top));
        } else if (mode == MODE_HORIZONTAL) {
            keyboardHeight = (contentView.getWidth() - (visibleRect.right - visibleRect.left));
        }

        // Shown only when the size lies in [threshold, 2 * threshold): with threshold 200, a 300
        // px gap counts as shown, while 0 or 500 px count as hidden.
        int keyboardHeightThreshold = 0;
        if (ScreenUtils.hasKeyboardThreshold(contentView.getContext())) {
            keyboardHeightThreshold = ScreenUtils.getKeyboardThreshold(contentView.getContext());
        }

        // keyboard shown
        if (keyboardHeight >= keyboardHeightThreshold && keyboardHeight < keyboardHeightThreshold * 2) {
            if (!keyboardShowing && listener != null) {
                listener.onKeyboardShown(mode, keyboardHeight);
            }
            keyboardShowing = true;
        } else {
            // keyboard hidden
            if (keyboardShowing && listener != null) {
                listener.onKeyboardHidden(mode);
            }
            keyboardShowing = false;
        }
    }

    public void setListener(OnKeyboardHeightListener listener) {
        this.listener = listener;
    }


    public interface OnKeyboardHeightListener {
        void onKeyboardShown(int mode, int keyboardHeight);
        void onKeyboardHidden(int mode);
    }


    public static KeyboardHeightObserver attach(View contentView) {
        return attach(contentView, MODE_VERTICAL);
    }

    public static KeyboardHeightObserver attach(Activity activity) {
        return attach(activity.findViewById(android.R.id.content), MODE_VERTICAL);
    }

    public static KeyboardHeightObserver attach(View contentView, int mode) {
        KeyboardHeightObserver o = new KeyboardHeightObserver(contentView, mode);
        // Each call registers a new observer, so attaching twice to one view gives two independent
        // observers.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(o);
        return o;
    }

    public static KeyboardHeightObserver attach(Activity activity, int mode) {
        return attach(activity.findViewById(android.R.id.content), mode);
    }
}
