/*
 * Subclass of MixTextProgressBar that adds no behavior of its own: each of its three constructors
 * passes its arguments unchanged to the matching parent constructor.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 自定义可以显示文字的ProgressBar
 */
public class MyMixTextProgressBar extends MixTextProgressBar {

    public MyMixTextProgressBar(Context context) { super(context); }

    public MyMixTextProgressBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public MyMixTextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

}
