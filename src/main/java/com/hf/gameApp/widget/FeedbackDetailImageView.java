/*
 * Row of fixed 70dp square thumbnails, one per URL, rebuilt on each initImageData call and filled
 * through GlideUtil.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hf.gameApp.utils.GlideUtil;

import java.util.List;

/**
 * The images attached to one feedback entry, in a row of equal squares.
 */
public class FeedbackDetailImageView extends LinearLayout {

    public FeedbackDetailImageView(Context context) {
        this(context, null);
    }

    public FeedbackDetailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initImageData(List<String> urls) {
        // Clears first, so a second call replaces the images instead of appending to them.
        removeAllViews();
        // Conversion truncates toward zero. At density 3 the squares are 210px with 15px gaps.
        int size = (int) (70 * getResources().getDisplayMetrics().density);
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        // An empty list leaves the row empty. A null list throws on iteration.
        for (String url : urls) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = margin;
            addView(imageView, params);
            GlideUtil.showImage(url, imageView);
        }
    }
}
