/*
 * A titled text block whose body folds to a short box and unfolds to the full height of its text
 * with a 300 ms height animation. The body sits in a FrameLayout whose folded height is a one-line
 * title height plus a three-line body height, both got by measuring throwaway TextViews. A click
 * on the body text or on the button runs expand(), which reads the open state from the Boolean
 * tags on those two views, animates between the folded and full heights, flips the tags, and at
 * the animation's end hands the new state to the registered Callback. setContent keeps the full
 * text and a shortened copy for the folded state.
 */
package com.hf.gameApp.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.yang.commonUtils.DisplayUtils;
import com.yang.commonUtils.StringUtils;
import com.yang.commonUtils.klog.KLog;

public class FoldingTextView1 extends LinearLayout implements View.OnClickListener {
    public static final String TAG = "FoldingTextView1";

    private TextView titleTextView;
    private FrameLayout flContent;
    private TextView contentTextView;
    private Button btnShrink;
    private LinearLayout detail_desc_layout_linearlayout;

    private String content = null;
    private String cutContent = null;

    public FoldingTextView1(Context context) {
        this(context, null);
    }

    public FoldingTextView1(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoldingTextView1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        View inflate = View.inflate(context, R.layout.folding_textview, null);
        titleTextView = (TextView) inflate.findViewById(R.id.detail_desc_title_textview);
        contentTextView = (TextView) inflate.findViewById(R.id.detail_desc_content_textview);
        flContent = (FrameLayout) inflate.findViewById(R.id.fl_content);

        // Starts folded: the frame gets the title height plus the three-line height before any
        // click.
        flContent.getLayoutParams().height = getTileHeight() + getShortHeight();

        btnShrink = (Button) inflate.findViewById(R.id.btnShrink);
        detail_desc_layout_linearlayout = (LinearLayout) inflate.findViewById(R.id.detail_desc_layout_linearlayout);

        contentTextView.setOnClickListener(this);
        btnShrink.setOnClickListener(this);
        // Both tags must hold a Boolean before the first click, since expand() unboxes them and a
        // null tag would throw; false means folded.
        contentTextView.setTag(false);
        btnShrink.setTag(false);

        addView(inflate);
    }

    public void expand() {
        // Both click targets stay disabled until onAnimationEnd, so a click during the 300 ms run
        // cannot start a second, overlapping animation.
        contentTextView.setEnabled(false);
        btnShrink.setEnabled(false);
        boolean aBoolean = (boolean) contentTextView.getTag();

        boolean bBoolean = (boolean) btnShrink.getTag();

        final boolean isE;
        int start;
        int end;

        // The two tags are the only state and are always written together, so both are false when
        // folded and both true when open.
        if (!aBoolean && !bBoolean) {
            isE = true;

            if (StringUtils.isEmpty(content)){
                contentTextView.setText(content);
            }

            start = getShortHeight() + getTileHeight();
            // getTargetHeight remeasures the body view itself, so it is read after any text change
            // above and reflects the text now shown.
            end = getTargetHeight();
        } else {
            isE = false;

            if (StringUtils.isEmpty(cutContent)) {
                contentTextView.setText(cutContent);
            }

            start = getTargetHeight();
            end = getShortHeight() + getTileHeight();
        }

        // One LayoutParams object is changed on every frame and handed back with setLayoutParams
        // so each new height triggers a relayout.
        final ViewGroup.LayoutParams layoutParams = this.flContent.getLayoutParams();
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                Integer animatedValue = (Integer) valueAnimator.getAnimatedValue();
                Log.e("tag", animatedValue + "");
                layoutParams.height = animatedValue;
                flContent.setLayoutParams(layoutParams);
            }

        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                contentTextView.setEnabled(true);
                btnShrink.setEnabled(true);
                // The tags were flipped before start(), so here they already hold the new state:
                // true after unfolding, false after folding.
                boolean aBoolean = (boolean) contentTextView.getTag();

                boolean bBoolean = (boolean) btnShrink.getTag();
                if (callback != null) {
                    callback.callback(aBoolean, bBoolean, btnShrink);
                } else {
                    KLog.e("callback  ==  null");
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        contentTextView.setTag(isE);
        btnShrink.setTag(isE);

        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    /**
     * Height of exactly three lines of 8dip text at the body's current measured width, taken from
     * a throwaway TextView so the body view is not remeasured.
     */
    public int getShortHeight() {
        int width = contentTextView.getMeasuredWidth();
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);

        //宽 确切值  宽度一定的
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        //高度 模式  最多值
        textView.setMaxLines(3);
        textView.setLines(3);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST);
        //给自己定宽高
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight();
    }

    /**
     * Full height of the body with its current text, capped at 20000 px by the AT_MOST spec; this
     * measure() call overwrites the body view's own measured size.
     */
    public int getTargetHeight() {

        //宽 确切值  宽度一定的
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(contentTextView.getMeasuredWidth(), MeasureSpec.EXACTLY);
        //高度 模式  最多值
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(20000, MeasureSpec.AT_MOST);
        //给自己定宽高
        contentTextView.measure(widthMeasureSpec, heightMeasureSpec);
        return contentTextView.getMeasuredHeight();
    }

    /**
     * Same approach as getShortHeight, but for one line of 15dip text at the title's measured
     * width.
     */
    public int getTileHeight() {
        int width = titleTextView.getMeasuredWidth();
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        //宽 确切值  宽度一定的
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        //高度 模式  最多值
        textView.setMaxLines(1);
        textView.setLines(1);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST);
        //给自己定宽高
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight();
    }

    @Override
    public void onClick(View v) {
        expand();
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    /**
     * The full text goes on screen, while cutString builds the folded copy from the container
     * width at the time of this call.
     */
    public void setContent(String content) {
        this.content = content;
        cutString();
        contentTextView.setText(content);
    }

    private void cutString() {
        // Character budget is the container width converted to sp, divided by 12, times three
        // lines, minus 8 for the ellipsis; a 360sp width gives 360/12*3-8 = 82 chars. If the width
        // is still 0, maxLength is -8, and the content is kept uncut.
        int maxLength = DisplayUtils.px2sp(detail_desc_layout_linearlayout.getWidth()) / 12 * 3 - 8;
        if (maxLength >= 0 && content.length() > maxLength) {
            cutContent = content.substring(0, maxLength);
        } else {
            cutContent = content;
        }
        // The ellipsis is added in both branches, so even text kept whole ends in "...".
        cutContent = cutContent + "...";
    }

    private Callback callback;

    /**
     * expand and show both carry the new open state, since the two tags always match; btn is the
     * fold button.
     */
    public interface Callback {
        void callback(boolean expand, boolean show, Button btn);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
