/*
 * Full-screen viewer for a game's promotional pictures that opens at a chosen index.
 * initPopupContent stretches the XPopup centre container over the whole screen, paints it black,
 * and stacks a ViewPager with a top-centred indicator text on it. The adapter builds one ImageView
 * per page on demand, loads it through GlideUtil and closes the popup when the image is tapped.
 * The indicator, showing game name plus page number and total, is set once for the start page and
 * again on each page change.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.gameApp.bean.GameDetailBean;
import com.hf.gameApp.utils.GlideUtil;
import com.lxj.xpopup.core.CenterPopupView;

import java.text.MessageFormat;
import java.util.List;

/**
 * 游戏详情宣传图的全屏查看：左右滑动切换，点击图片关闭
 */
public class CustomGameDescPicViewer extends CenterPopupView {
    /**
     * Must be non-null: the adapter's page count and the indicator total both come from its size.
     */
    private List<String> pics;
    private int position;
    /**
     * Only its game name is used, as the indicator prefix.
     */
    private GameDetailBean.DataBean gameDetail;

    public CustomGameDescPicViewer(@NonNull Context context, List<String> pics, int position, GameDetailBean.DataBean gameDetail) {
        super(context);
        this.pics = pics;
        this.position = position;
        this.gameDetail = gameDetail;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The cast relies on the container's parent using FrameLayout layout params, as XPopup's
        // centre layout provides.
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) centerPopupContainer.getLayoutParams();
        containerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        containerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        centerPopupContainer.setBackgroundColor(Color.BLACK);

        ViewPager viewPager = new ViewPager(getContext());
        TextView tvIndicator = new TextView(getContext());
        tvIndicator.setTextColor(Color.WHITE);
        tvIndicator.setPadding(0, 40, 0, 0);
        // The pager is added first and the indicator second, so the indicator draws on top of the
        // pictures.
        centerPopupContainer.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        centerPopupContainer.addView(tvIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the ImageView itself, returned from instantiateItem, so an
                // identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int pos) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtil.showImage(pics.get(pos), imageView);
                // Tapping any picture closes the viewer. There is no separate close control.
                imageView.setOnClickListener(v -> dismiss());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
                // Removes the pages the pager discards, so only the pages it keeps around stay
                // attached.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // Example: game "X", five pictures, page index 2 gives "X  3/5", with two spaces
                // after the name.
                tvIndicator.setText(MessageFormat.format("{0}  {1}/{2}", gameDetail.getGameName(), pos + 1, pics.size()));
            }
        });
        // setCurrentItem(0) on a fresh pager fires no page-change callback, so the indicator is
        // also set directly below.
        viewPager.setCurrentItem(position);
        tvIndicator.setText(MessageFormat.format("{0}  {1}/{2}", gameDetail.getGameName(), position + 1, pics.size()));
    }
}
