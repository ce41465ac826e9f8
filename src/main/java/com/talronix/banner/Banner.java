/*
 * Wraps a ViewPager in a FrameLayout and fills it from a list of items through a BannerAdapter,
 * whose pages come from the view creator or the image loader. The setters only store settings. a()
 * builds the adapter, applies the mode's padding and transformer, and selects the first page, so
 * any setting changed later needs another a(). A main-thread Runnable advances one page every
 * interval while auto play is on, pausing between touch down and up and while detached. Page views
 * are tracked by pager position so listeners can be handed the current page's view.
 */
package com.talronix.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talronix.banner.adapter.BannerAdapter;
import com.talronix.banner.effect.DurationScroller;
import com.talronix.banner.effect.PageMode;
import com.talronix.banner.effect.ScalePageTransformer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager banner configured by a chain of a(...) calls and started by a(). NORMAL and OFFSET
 * loop over the items: the pager holds extra pages that repeat items, and when it comes to rest
 * on the first or last page it jumps without animation to the page showing the same item one
 * round away. OFFSET also shows the neighbouring pages, scaled down, at the given page margin.
 * GUIDE_PAGES shows each item once, without looping. Listeners get the item index.
 */
public class Banner extends FrameLayout {

    /**
     * Milliseconds between auto-play steps. The same delay comes before the first step after a
     * start and after a touch ends.
     */
    private static final int AUTO_PLAY_DELAY = 3000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Page views keyed by pager position, kept in step with instantiateItem and destroyItem;
     * looking up a page that does not exist gives null.
     */
    private final SparseArray<View> pageViews = new SparseArray<>();
    private List<?> items = new ArrayList<>();
    private PageMode mode = PageMode.NORMAL;
    private boolean autoPlay;
    private boolean started;
    /**
     * Set only while wrapAround moves the pager, so onPageSelected leaves that jump unreported.
     */
    private boolean wrapping;
    private int pageMargin;
    private a_2 viewCreator;
    private b_2 imageLoader;
    private c_2 onItemClickListener;
    private d onPageSelectedListener;

    /**
     * wrapAround runs before the advance, so a next page exists even from the last position. The
     * task reposts itself each time, even when there is nothing to page, until stopAutoPlay
     * removes it.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                wrapAround();
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Installed once, before any adapter is set, so every later page change uses the slower
        // scroller.
        setSlowScroller();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onPageSelectedListener != null && !items.isEmpty() && !wrapping) {
                    // The modulo turns a pager position into an item index. With 3 items, pager
                    // position 4 reports item 1.
                    onPageSelectedListener.a(position % items.size(), pageViews.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The jump waits until the pager is idle, so it never interrupts a scroll in
                // progress.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    wrapAround();
                }
            }
        });
    }

    public Banner a(List<?> items) {
        // Null becomes an empty list, which a() treats as nothing to show.
        this.items = items == null ? new ArrayList<>() : items;
        return this;
    }

    /**
     * Turns automatic paging on or off.
     */
    public Banner a(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner a(PageMode mode) {
        this.mode = mode == null ? PageMode.NORMAL : mode;
        return this;
    }

    /**
     * Margin between pages in pixels; negative values let neighbouring pages overlap.
     */
    public Banner a(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    public Banner a(a_2 viewCreator) {
        this.viewCreator = viewCreator;
        return this;
    }

    public Banner a(b_2 imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner a(c_2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public Banner a(d onPageSelectedListener) {
        this.onPageSelectedListener = onPageSelectedListener;
        return this;
    }

    /**
     * Builds the pages from the current settings, replacing any earlier ones, and starts paging
     * when auto play is on. Does nothing with no items.
     */
    public Banner a() {
        // Cancels any pending step before rebuilding. With no items, the old pages remain and auto
        // play stays stopped.
        stopAutoPlay();
        if (items.isEmpty()) {
            return this;
        }
        pageViews.clear();
        BannerAdapter adapter = new BannerAdapter(items, getContext(), mode) {
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Object page = super.instantiateItem(container, position);
                // Each page is recorded under its pager position as the pager creates it, and
                // removed again in destroyItem.
                pageViews.put(position, (View) page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
                pageViews.remove(position);
            }
        };
        adapter.setViewCreator(new BannerAdapter.ItemViewFactory() {
            @Override
            public View createView(ViewGroup container, Object item) {
                // The creator field is read when each page is built rather than when a() runs.
                return viewCreator == null ? null : viewCreator.a(container, getContext(), item);
            }
        });
        adapter.setImageLoader(new BannerAdapter.ImageLoader() {
            @Override
            public void loadImage(Object item, ImageView imageView) {
                if (imageLoader != null) {
                    imageLoader.a(getContext(), item, imageView);
                }
            }
        });
        adapter.setOnItemClickListener(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (onItemClickListener != null) {
                    // The view passed is the pager's current page, not one looked up from the
                    // clicked position.
                    onItemClickListener.a(position, pageViews.get(viewPager.getCurrentItem()));
                }
            }
        });

        if (mode == PageMode.OFFSET) {
            // Side padding of 30 dp, for example 90 px at density 3, leaves room for the
            // neighbouring pages to show.
            int padding = (int) (30 * getResources().getDisplayMetrics().density);
            // Clipping is turned off on both the banner and the pager, so scaled neighbours drawn
            // into the padding stay visible.
            setClipChildren(false);
            viewPager.setClipChildren(false);
            viewPager.setClipToPadding(false);
            viewPager.setPadding(padding, 0, padding, 0);
            viewPager.setPageMargin(pageMargin);
            // Two pages are kept on each side, so the visible neighbours are already built.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setPageTransformer(false, new ScalePageTransformer());
        } else {
            // Resets the padding and transformer that an earlier OFFSET build may have set.
            viewPager.setPadding(0, 0, 0, 0);
            viewPager.setPageMargin(pageMargin);
            viewPager.setPageTransformer(false, null);
        }
        viewPager.setAdapter(adapter);
        // Looping modes start one round in, so a page exists on either side of the first item.
        int first = mode == PageMode.GUIDE_PAGES ? 0 : items.size();
        // Example with 3 items in a looping mode: the pager starts on page 3, which shows item 0,
        // with page 2 (item 2) to its left. If the adapter has no page at that position, page 0 is
        // used.
        viewPager.setCurrentItem(first < adapter.getCount() ? first : 0, false);
        // started gates startAutoPlay, so attaching to a window before a() has run never starts
        // paging.
        started = true;
        startAutoPlay();
        return this;
    }

    private void wrapAround() {
        // Guide mode and an empty banner never jump.
        if (mode == PageMode.GUIDE_PAGES || viewPager.getAdapter() == null || items.isEmpty()) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        int current = viewPager.getCurrentItem();
        int n = items.size();
        // The jump lands on the same item, so it is not reported as a new page.
        wrapping = true;
        // Example with 3 items and a 9-page adapter: resting on page 0 (item 0) jumps to page 3,
        // also item 0, and resting on page 8 (item 2) jumps to page 5, also item 2. Each guard
        // keeps the target inside the adapter.
        if (current == 0 && n < count) {
            viewPager.setCurrentItem(n, false);
        } else if (current == count - 1 && current - n >= 0) {
            viewPager.setCurrentItem(current - n, false);
        }
        wrapping = false;
    }

    private void startAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        // The old post is always removed first, so steps are never doubled. A new one is posted
        // only after a(), outside guide mode and with at least two items.
        if (started && autoPlay && mode != PageMode.GUIDE_PAGES && items.size() > 1) {
            handler.postDelayed(autoPlayTask, AUTO_PLAY_DELAY);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Touch down pauses paging so it does not fight a drag. Up or cancel restarts it with
            // the full delay.
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before the view detaches, so no step runs once it is gone.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /**
     * Every page change, also from auto play, scrolls for the DurationScroller's duration.
     */
    private void setSlowScroller() {
        try {
            // Replaces ViewPager's private mScroller by reflection. If the field is missing or
            // cannot be set, the default scroller stays and nothing is reported.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new DurationScroller(getContext()));
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the view of one page from its item; returning null falls back to an ImageView filled
     * by the image loader.
     */
    public interface a_2 {
        View a(ViewGroup container, Context context, Object data);
    }

    /**
     * Loads an item's image into a page's ImageView.
     */
    public interface b_2 {
        void a(Context context, Object path, ImageView imageView);
    }

    /**
     * Told of a click on a page, with the item index.
     */
    public interface c_2 {
        void a(int position, View view);
    }

    /**
     * Told of the page shown, with the item index.
     */
    public interface d {
        void a(int position, View view);
    }
}
