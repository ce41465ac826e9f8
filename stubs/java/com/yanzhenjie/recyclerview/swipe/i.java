// Stand-in for yanzhenjie SwipeRecyclerView's SwipeMenuItem under the obfuscated name i: one menu button's looks.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

public class i {

    int background;
    int image;
    int titleColor;
    int width;
    int height;

    /**
     * The context is dropped and resource ids are only stored, while the library's item keeps the
     * context to load them as drawables.
     */
    public i(Context context) {
    }

    /** setBackground */
    public i a(int resId) {
        background = resId;
        return this;
    }

    /** setImage */
    public i b(int resId) {
        image = resId;
        return this;
    }

    /** setTextColor */
    public i c(int color) {
        titleColor = color;
        return this;
    }

    /** setWidth */
    public i d(int width) {
        this.width = width;
        return this;
    }

    /** setHeight */
    public i e(int height) {
        this.height = height;
        return this;
    }
}
