/*
 * Keeps a view shifted vertically by an offset measured from the top it had after layout. When the
 * view's top no longer matches that layout top plus the applied offset, the parent has moved it,
 * and the base is read again.
 */
package com.hf.gameApp.widget;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * 在 view 布局位置的基础上上下偏移它
 */
public class ViewOffsetHelper {
    private final View view;
    private int layoutTop;
    private int offsetTop;

    public ViewOffsetHelper(View view) {
        this.view = view;
        this.layoutTop = view.getTop();
    }

    public boolean setTopAndBottomOffset(int offset) {
        if (view.getTop() != layoutTop + offsetTop) {
            // 父布局重新布局过，刷新布局位置
            layoutTop = view.getTop();
        } else if (offsetTop == offset) {
            return false;
        }
        offsetTop = offset;
        // Moves the view by the wanted offset minus the offset still applied. Example: with
        // layoutTop 100 and the top at 110, a new offset of 30 moves it by 20.
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
        return true;
    }
}
