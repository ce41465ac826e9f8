/*
 * Supplies ViewPager pages from a list of items, reporting extra pages in NORMAL and OFFSET modes
 * and wrapping each page position back onto the list. Each page comes from the ItemViewFactory,
 * or, when that returns null, from a full-size stretched ImageView filled by the ImageLoader. A
 * click on a page reports the wrapped item index to the OnItemClickListener.
 */
package com.talronix.banner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talronix.banner.effect.PageMode;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<?> items;
    private ImageLoader imageLoader;
    private ItemViewFactory viewCreator;
    private PageMode mode;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface ItemViewFactory {
        View createView(ViewGroup container, Object item);
    }

    public interface ImageLoader {
        void loadImage(Object item, ImageView imageView);
    }

    public BannerAdapter(List<?> items, Context context, PageMode mode) {
        this.items = items;
        // Only the application context is kept; it builds the fallback ImageViews.
        this.context = context.getApplicationContext();
        this.mode = mode;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setViewCreator(ItemViewFactory viewCreator) {
        this.viewCreator = viewCreator;
    }

    @Override
    public int getCount() {
        // For example, 3 items give 5 pages in NORMAL, 7 in OFFSET and 3 in GUIDE_PAGES.
        if (mode == PageMode.NORMAL) {
            return items.size() + 2;
        }
        if (mode == PageMode.OFFSET) {
            return items.size() + 4;
        }
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page View itself as its key.
        return view == o;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With 3 items in NORMAL, pages 0 to 4 map to items 0, 1, 2, 0, 1. The list must be
        // non-empty since its size is the divisor, and viewCreator must be set since it is called
        // without a null check.
        position = position % items.size();
        final int pos = position;
        View view = viewCreator.createView(container, items.get(pos));
        if (view != null) {
            bindClickListener(view, pos);
            container.addView(view);
            return view;
        }

        ImageView imageView = new ImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Without an ImageLoader the fallback page stays blank but still reports clicks.
        if (imageLoader != null) {
            imageLoader.loadImage(items.get(pos), imageView);
        }
        bindClickListener(imageView, pos);
        container.addView(imageView);
        return imageView;

    }

    private void bindClickListener(View view, final int position) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the View that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
