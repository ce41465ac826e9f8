/*
 * A NestedScrollView subclass that adds no behaviour of its own: each of its three constructors
 * passes its arguments straight on to the matching NestedScrollView constructor.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 游戏详情各页面的滚动容器
 */
public class MyNestedScrollView extends NestedScrollView {
    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
