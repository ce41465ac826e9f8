/*
 * Full-screen pager of images taken from a PhotoViewBean in the intent, with a page counter.
 * Tapping an image closes the screen. initView reads the URL list and the start index, moves the
 * counter and the pager to that index, and listens for page changes. Each change updates the
 * counter and posts the new index on the default EventBus. PhotoPagerAdapter builds one zoomable
 * PhotoView per page and loads its URL with Glide.
 */
package com.hf.gameApp.ui.game.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.MessageEventBean;
import com.hf.gameApp.bean.PhotoViewBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.vp_viewpager)
    ViewPager vp_viewpager;
    @BindView(R.id.tv_scroll_num)
    TextView tv_scroll_num;

    /**
     * Starts empty so the counter and the adapter have a list when the intent carries no extras.
     * In that case the counter reads 1/0 and the pager has no pages.
     */
    private List<String> imageUrls = new ArrayList<>();
    private PhotoViewBean photoViewBean;
    /**
     * 当前显示
     */
    private int position = 0;
    /**
     * Index of the page the user selected last, as sent in the event.
     */
    private int currentPage = 0 ;
    /**
     * One event object is reused for every post, with its type and position overwritten before
     * each one.
     */
    private MessageEventBean messageEvent;

    @Override
    protected BasePresenterImpl createPresenter() {
        // No presenter: this screen loads nothing through MVP.
        return null;
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photoview);
        setTranslucentStatus(true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            photoViewBean = bundle.getParcelable("IntroduceFragment");
            imageUrls = photoViewBean.getImageUrlList();
            position = photoViewBean.getPosition();
        }
        // The counter is 1-based, so position 2 of five URLs shows 3/5.
        tv_scroll_num.setText((position + 1) + "/" + imageUrls.size());
        messageEvent = new MessageEventBean();

        PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(imageUrls, this);
        vp_viewpager.setAdapter(pagerAdapter);
        // Opens on the index from the bean instead of on page 0.
        vp_viewpager.setCurrentItem(position);

        vp_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tv_scroll_num.setText((i + 1) + "/" + imageUrls.size());
                currentPage = i;
                messageEvent.setMessageType(20);
                messageEvent.setPosition(currentPage);
                // Posts on every page change, so subscribers learn the current index while the
                // viewer is still open.
                EventBus.getDefault().post(messageEvent);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    public class PhotoPagerAdapter extends PagerAdapter {

        private List<String> imageUrls;
        private Activity activity;

        public PhotoPagerAdapter(List<String> imageUrls, Context context) {
            this.imageUrls = imageUrls;
            this.activity = (Activity) context;
        }

        @Override
        public int getCount() {
            // The page count follows the list size at call time. The adapter keeps the same list
            // reference it was given.
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in createPageView, pairing each instantiateItem with this
            // call.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            return createPageView(view, position);
        }

        public View createPageView(ViewGroup view, int position) {
            // A new PhotoView is created on every instantiation, so pages are not reused.
            final PhotoView imageView = new PhotoView(activity);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });

            Glide.with(activity)
                    .load(imageUrls.get(position))
                    .into(imageView);

            Log.i("instantiateItem: ", position + " - " );
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so each image
            // fills the page.
            view.addView(imageView, -1, -1);
            return imageView;
        }
    }
}
