/*
 * Creates one full-size ImageView per picture when the pager asks for a page and removes it when
 * the pager lets that page go; no view is cached or reused.
 */
package com.hf.gameApp.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hf.gameApp.entity.Picture;
import com.yang.commonUtils.imageLoader.ImageLoader;

import java.util.List;

/**
 * The screenshots of a game, one page each, over the whole page.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final List<Picture> pictures;

    public PhotoPagerAdapter(Activity activity, List<Picture> pictures) {
        this.activity = activity;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, because instantiateItem returns the ImageView.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        // FIT_CENTER keeps the whole screenshot visible, leaving bars where its aspect ratio
        // differs from the page's.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.getInstance().displayFromNet(activity, pictures.get(position).getUrl(), image);
        // Added to the container here, as PagerAdapter expects, and destroyItem undoes this.
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
