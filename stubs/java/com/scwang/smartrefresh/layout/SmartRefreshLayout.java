// Stand-in for SmartRefreshLayout: a FrameLayout around its content that runs the refresh and load-more listeners
// (autoRefresh, autoLoadMore, a released pull at the top or end of the content, and load-more when the content is scrolled to its end); no drag animation.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.scwang.smartrefresh.layout.c.g;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements j, RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RefreshState state = RefreshState.None;
    private d refreshListener;
    private b_2 loadMoreListener;
    private g multiPurposeListener;
    private RefreshHeader header;
    private RefreshFooter footer;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData = false;
    private float downY;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = findScrollable(SmartRefreshLayout.this);
            if (enableAutoLoadMore && target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
                placeIndicator(child, Gravity.TOP);
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
                placeIndicator(child, Gravity.BOTTOM);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    private View findScrollable(View view) {
        if (view != this && (view == header || view == footer)) return null;
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float pull = event.getY() - downY;
            // A pull counts only when released beyond this fixed 60dp. The library instead
            // measures the drag against the header's or footer's own trigger height.
            float threshold = 60 * getResources().getDisplayMetrics().density;
            View target = findScrollable(this);
            if (pull > threshold && (target == null || !target.canScrollVertically(-1))) {
                d(0);
            } else if (-pull > threshold && (target == null || !target.canScrollVertically(1))) {
                autoLoadMore();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void placeIndicator(View view, int gravity) {
        if (view.getParent() != this) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        } else {
            ((LayoutParams) view.getLayoutParams()).gravity = gravity;
        }
        view.setVisibility(GONE);
    }

    private void setState(RefreshState newState) {
        state = newState;
        if (header instanceof View) ((View) header).setVisibility(newState == RefreshState.Refreshing ? VISIBLE : GONE);
        if (footer instanceof View) ((View) footer).setVisibility(newState == RefreshState.Loading ? VISIBLE : GONE);
    }

    // ---- listeners ----

    public j a(d listener) {
        refreshListener = listener;
        return this;
    }

    public j a(b_2 listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    /**
     * Here the multi-purpose listener replaces the refresh and load-more listeners and can switch
     * load-more on. The library keeps all three listeners and calls each of them.
     */
    public j a(g listener) {
        multiPurposeListener = listener;
        a((d) listener);
        return a((b_2) listener);
    }

    public RefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        a(listener == null ? null : new d() {
            @Override
            public void a_(j refreshLayout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        a(listener == null ? null : new b_2() {
            @Override
            public void a(j refreshLayout) {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    // ---- header and footer ----

    public j a(RefreshHeader header) {
        setRefreshHeader(header);
        return this;
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header instanceof View) removeView((View) this.header);
        this.header = header;
        if (header instanceof View) placeIndicator((View) header, Gravity.TOP);
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer instanceof View) removeView((View) this.footer);
        this.footer = footer;
        if (footer instanceof View) placeIndicator((View) footer, Gravity.BOTTOM);
        return this;
    }

    // ---- switches ----

    /** setEnableLoadMore */
    public j b(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    /** setEnableAutoLoadMore */
    public j c(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /** setEnableFooterTranslationContent: whether the footer pushes the content up; here the footer always overlays it. */
    public j e(boolean enabled) {
        return this;
    }

    /** setNoMoreData */
    public j s(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    // ---- refresh ----

    /** autoRefresh: starts a refresh on the next turn of the main looper, so listeners set right after this call still get it. */
    public boolean j() {
        return d(0);
    }

    /** autoRefresh(delayed) */
    public boolean d(int delayed) {
        if (state != RefreshState.None) return false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.None) return;
                setState(RefreshState.Refreshing);
                if (refreshListener != null) {
                    refreshListener.a_(SmartRefreshLayout.this);
                } else {
                    finishRefresh();
                }
            }
        }, delayed);
        return true;
    }

    /** finishRefresh */
    public j g() {
        // Finishing a refresh reports nothing to the multi-purpose listener here. The library
        // calls its header-finish callback.
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.None);
            noMoreData = false;
        }
        return this;
    }

    public RefreshLayout finishRefresh() {
        g();
        return this;
    }

    // ---- load more ----

    /** autoLoadMore: runs the load-more listener now, unless a refresh or load is running, load-more is off or there is no more data. */
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore || noMoreData) return false;
        setState(RefreshState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.a(this);
        } else {
            h();
        }
        return true;
    }

    /** finishLoadMore */
    public j h() {
        return finishLoadMore(true, false);
    }

    /** finishLoadMoreWithNoMoreData */
    public j i() {
        return finishLoadMore(true, true);
    }

    private j finishLoadMore(boolean success, boolean noMoreData) {
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
            if (multiPurposeListener != null) {
                multiPurposeListener.a(footer, success);
            }
        }
        if (noMoreData) {
            this.noMoreData = true;
        }
        return this;
    }
}
