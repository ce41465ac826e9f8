// Stand-in for yanzhenjie SwipeRecyclerView's SwipeMenuItem: one menu button's looks.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

public class SwipeMenuItem extends i {

    public SwipeMenuItem(Context context) {
        super(context);
    }

    @Override
    public SwipeMenuItem a(int resId) {
        super.a(resId);
        return this;
    }

    @Override
    public SwipeMenuItem b(int resId) {
        super.b(resId);
        return this;
    }

    @Override
    public SwipeMenuItem c(int color) {
        super.c(color);
        return this;
    }

    @Override
    public SwipeMenuItem d(int width) {
        super.d(width);
        return this;
    }

    @Override
    public SwipeMenuItem e(int height) {
        super.e(height);
        return this;
    }
}
