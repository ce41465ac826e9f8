/*
 * Scroll container built on MyNestedScrollView that reports scroll changes to an optional
 * ScrollViewListener and over-scroll away from the top to an optional OnScrollToBottomListener.
 * Each listener is stored by its setter and checked for null before every call, so either may be
 * left unset. Touch interception and handling only log down and up actions and return the parent's
 * result unchanged.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**
 * 监听scrollview的位置变化情况
 */
public class ObservableScrollView extends MyNestedScrollView {

    /**
     * Null until setScrollViewListener is called; it then receives every scroll offset change.
     */
    private ScrollViewListener scrollViewListener = null;
    private OnScrollToBottomListener onScrollToBottom;
    private int touchSlop;
    private int downX;
    private int downY;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The parent runs before the listener is notified, so listener code runs after the view's
        // own scroll handling.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getAction returns the raw action, so only events equal to ACTION_DOWN or ACTION_UP are
        // logged; the return value is always the parent's decision.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("ll_game_news: ", ev.getAction() + " onInterceptTouchEvent- ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                Log.i("ll_game_news: ", ev.getAction() + " onInterceptTouchEvent- ACTION_UP");
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("ll_game_news: ", ev.getAction() + " onTouchEvent- ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                Log.i("ll_game_news: ", ev.getAction() + " onTouchEvent- ACTION_UP");
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // 不在顶部时通知监听器
        if (scrollY != 0 && onScrollToBottom != null) {
            // Pulling past the top leaves scrollY at 0 and sends nothing; over-scrolling elsewhere
            // reports clampedY, which is true when the position was held at an edge such as the
            // bottom.
            onScrollToBottom.onScrollBottomListener(clampedY);
        }
    }

    public interface ScrollViewListener {

        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);

    }

    public interface OnScrollToBottomListener {

        void onScrollBottomListener(boolean isBottom);

    }

    /**
     * Replaces any earlier listener; passing null stops the over-scroll callbacks.
     */
    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        this.onScrollToBottom = listener;
    }

}
