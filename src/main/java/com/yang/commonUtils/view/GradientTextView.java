/*
 * Text view whose glyphs are painted with a linear gradient. Colours come from XML attributes or
 * from the public setters. Each layout that changes the bounds, or that follows a colour change,
 * rebuilds the shader on the text paint so it spans the full width (horizontal) or height
 * (vertical). The unmodified super.onDraw then draws the text through that shader. When
 * centerColor is 0 the gradient runs between two colours; otherwise it runs across all three.
 */
package com.yang.commonUtils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.ColorRes;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.yang.commonUtils.R;
import com.yang.commonUtils.klog.KLog;

/**
 * <pre>
 *     desc  : 使用方式如下
 *     <com.yang.commonUtils.view.GradientTextView
 *         android:id="@+id/custom_text_view"
 *         android:layout_width="match_parent"
 *         android:layout_height="30dp"
 *         android:layout_marginBottom="20dp"
 *         android:layout_marginLeft="20dp"
 *         android:layout_marginRight="20dp"
 *         android:gravity="center"
 *         android:text="来一场说走就走的旅行"
 *         android:textSize="@dimen/dp_20"
 *         yc:startColor="#f1bd6c"
 *         yc:centerColor="#f1bd6c"
 *         yc:endColor="#ff008e"
 *         yc:orientation="1" />
 * </pre>
 */
public class GradientTextView extends AppCompatTextView {

    /**
     * 自定义属性
     */
    private boolean isHorizontal;
    /**
     * Resolved ARGB colour values, not resource ids; a centerColor of 0 selects the two-colour
     * gradient.
     */
    private int startColor, centerColor, endColor;
    /**
     * Set by the public setters so that the next onLayout rebuilds the shader even when the size
     * did not change; drawTextView clears it.
     */
    private boolean refreshLayout;

    private Paint paint;
    private float width, height;
    /**
     * Mirrors start, center and end in that order for the three-colour shader; it stays all black
     * until attributes or setters fill it.
     */
    private int[] gradientColors;

    /**
     * This constructor reads no attributes, so isHorizontal stays false (vertical) and both end
     * colours stay 0, fully transparent, until a setter is called.
     */
    public GradientTextView(Context context) {
        super(context);
        startColor = 0;
        centerColor = 0;
        endColor = 0;
        refreshLayout = false;
        width = 0;
        height = 0;
        gradientColors = new int[3];
        gradientColors[0] = gradientColors[1] = gradientColors[2] = Color.BLACK;
        paint = getPaint();
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startColor = 0;
        centerColor = 0;
        endColor = 0;
        refreshLayout = false;
        width = 0;
        height = 0;
        gradientColors = new int[3];
        gradientColors[0] = gradientColors[1] = gradientColors[2] = Color.BLACK;
        initAttrs(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startColor = 0;
        centerColor = 0;
        endColor = 0;
        refreshLayout = false;
        width = 0;
        height = 0;
        gradientColors = new int[3];
        gradientColors[0] = gradientColors[1] = gradientColors[2] = Color.BLACK;
        initAttrs(context, attrs);
    }

    /**
     * Orientation is horizontal unless the attribute string equals "2"; an absent attribute gives
     * null and so stays horizontal. Each colour defaults to 0 when it is unset.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        //将自定义属性和样式保存在一个Typedarray中
        TypedArray attributes = context.obtainStyledAttributes
                (attrs, R.styleable.GradientTextView);
        //获取用户配置的值
        isHorizontal = !"2".equals(attributes
                .getString(R.styleable.GradientTextView_orientation));
        startColor = attributes.getColor(R.styleable.GradientTextView_startColor, 0);
        centerColor = attributes.getColor(R.styleable.GradientTextView_centerColor, 0);
        endColor = attributes.getColor(R.styleable.GradientTextView_endColor, 0);
        gradientColors[0] = startColor;
        gradientColors[1] = centerColor;
        gradientColors[2] = endColor;
        //回收变量
        attributes.recycle();
        // The single-argument constructor does not call initAttrs, so it sets paint itself.
        paint = getPaint();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilding only on a bounds change or a pending setter avoids creating a new shader on
        // every layout pass.
        if (changed || refreshLayout) {
            width = getWidth();
            height = getHeight();
            drawTextView();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private void drawTextView() {
        if (isHorizontal) {
            // Example: start red, center 0, end blue on a 300px-wide view gives red at x=0 to blue
            // at x=300. With a nonzero center, the null positions array spaces the three colours
            // evenly, at 0, 150 and 300.
            if (centerColor == 0)
                paint.setShader(new LinearGradient(0, 0,
                        width, 0, startColor, endColor,
                        Shader.TileMode.REPEAT));
            else {
                KLog.i();
                paint.setShader(new LinearGradient(0, 0,
                        width, 0, gradientColors, null,
                        Shader.TileMode.REPEAT));
            }
        } else {
            if (centerColor == 0)
                paint.setShader(new LinearGradient(0, 0,
                        0, height, startColor, endColor,
                        Shader.TileMode.REPEAT));
            else
                paint.setShader(new LinearGradient(0, 0,
                        0, height, gradientColors, null,
                        Shader.TileMode.REPEAT));
        }
        // Clearing the flag means later layouts with unchanged bounds reuse this shader.
        refreshLayout = false;
    }

    /**
     * The argument is a colour resource id, resolved here to an ARGB value through the context's
     * resources.
     */
    private void setStartColor(@ColorRes int color) {
        startColor = getContext().getResources().getColor(color);
        gradientColors[0] = startColor;
    }

    private void setCenterColor(@ColorRes int color) {
        centerColor = getContext().getResources().getColor(color);
        gradientColors[1] = centerColor;
    }

    private void setEndColor(@ColorRes int color) {
        endColor = getContext().getResources().getColor(color);
        gradientColors[2] = endColor;
    }

    /**
     * centerColor keeps any earlier value, so if a center colour was set before, the three-colour
     * gradient is still drawn.
     */
    public void setGradientColor(@ColorRes int startColor, @ColorRes int endColor) {
        setStartColor(startColor);
        setEndColor(endColor);
        // requestLayout leads to onLayout, where the flag forces drawTextView to run with the new
        // colours.
        refreshLayout = true;
        requestLayout();
    }

    public void setGradientColors(@ColorRes int startColor
            , @ColorRes int centerColor,@ColorRes int endColor) {
        setStartColor(startColor);
        setCenterColor(centerColor);
        setEndColor(endColor);
        // All three array slots are updated before the layout request, so the shader is built from
        // a consistent set.
        refreshLayout = true;
        requestLayout();
    }

}
