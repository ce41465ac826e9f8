/*
 * A dialog that pages through a list of pictures with a ViewPager, opening at a given index and
 * showing a "current/total" counter. Everything is built in the constructor; showPhotoDialog then
 * stretches the window to fill the screen.
 */
package com.hf.gameApp.widget;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.PhotoPagerAdapter;
import com.hf.gameApp.entity.Picture;

import java.util.List;

/**
 * 类功能描述: 放大查看图片
 */

public class PhotoView extends Dialog {
    private String TAG = "PhotoView";
    private ViewPager viewPager;
    private PhotoPagerAdapter adapter;
    private List<Picture> pictures;
    private Activity activity;
    private Context context;
    private TextView txtNum;
    /**
     * Zero-based index of the page shown when the dialog opens.
     */
    private int position = 0;
    private TextView txtTotal;

    public PhotoView(Context context, Activity activity, List<Picture> pictures, int position) {
        super(context);
        this.activity = activity;
        this.pictures = pictures;
        this.context = context;
        this.position = position;

        // Must precede setContentView, since window features cannot be requested once content is
        // set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.photo_view);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        txtNum = (TextView) findViewById(R.id.txtNum);
        txtTotal = (TextView) findViewById(R.id.txtTotal);
        // Set once from the list size; with five pictures it reads "/5" beside the current number.
        txtTotal.setText("/" + pictures.size());
        adapter = new PhotoPagerAdapter(activity, pictures);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so page 0 shows "1", giving "1/5" for the first of five.
                txtNum.setText((position + 1) + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after the listener is attached so the jump to the starting page can update the
        // counter.
        viewPager.setCurrentItem(position);
    }

    public void showPhotoDialog() {
        if (!isShowing()) {
            show();
            // Window size is set after show(); MATCH_PARENT in both directions plus zero decor
            // padding lets the pager fill the whole screen.
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = ActionBar.LayoutParams.MATCH_PARENT;
            layoutParams.height = ActionBar.LayoutParams.MATCH_PARENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(layoutParams);
        }
    }

    public void dismissPhotoDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
