// Stand-in for willy's BaseRatingBar: a row of 5 star images; a tap on a star sets the rating to it.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    private static final int NUM_STARS = 5;

    private float mRating;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes are ignored, whereas willy's bar reads star count, drawables and step
     * size from them; here there are always five stars.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int k = 0; k < NUM_STARS; k++) {
            final int stars = k + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(stars);
                }
            });
            addView(star);
        }
        setRating(0);
    }

    public float getRating() {
        return mRating;
    }

    public void setRating(float rating) {
        mRating = Math.max(0, Math.min(NUM_STARS, rating));
        for (int k = 0; k < NUM_STARS; k++) {
            ((ImageView) getChildAt(k)).setImageResource(k + 0.5f <= mRating
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
