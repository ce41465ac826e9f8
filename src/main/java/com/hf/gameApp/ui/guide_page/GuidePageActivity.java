/*
 * Shows welcome pages loaded by GuidePagePresenter in a swipeable banner, then moves on to
 * MainActivity. initView requests the pages; showGuidePages collects each bean's picture URL and
 * gives the list to the banner with a page-view factory and a position callback, then calls the
 * banner's final a(). A page's skip button is visible only on the last page, set when the page is
 * built and again when the banner reports a position. Pressing it, or a call to hideGuide, opens
 * MainActivity and finishes this screen. pageStatusManager and onRefreshed do nothing here.
 */
package com.hf.gameApp.ui.guide_page;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.e;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GuidePageBean;
import com.hf.gameApp.presenter.GuidePagePresenter;
import com.hf.gameApp.view.GuideView;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.utils.GlideUtil;
import com.talronix.banner.Banner;
import com.talronix.banner.effect.c_2;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity implements GuideView {
    @BindView(R.id.splash_banner)
    Banner splashBanner;
    private Button skipButton;

    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide_page);
        e.a(this, ContextCompat.getColor(this, R.color.transparent));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((GuidePagePresenter) mPresenter).loadGuidePage();
    }


    protected GuidePagePresenter newPresenter() {
        return new GuidePagePresenter();
    }

    @Override
    public void showGuidePages(List<GuidePageBean.DataBean.WellComeadvBean> wellComeadvBeens) {
        // The raw list is kept in the order of the beans, because both visibility checks below
        // compare positions against its last index.
        final List imageUrls = new ArrayList();
        for (GuidePageBean.DataBean.WellComeadvBean wellComeadvBean : wellComeadvBeens) {
            imageUrls.add(wellComeadvBean.getAdvPic());
        }
        splashBanner.a(imageUrls)
                .a(c_2.GUIDE_PAGES)
                .a(new Banner.a_2() {
                    @Override
                    public View a(ViewGroup container, Context context, Object data) {
                        View guideView = LayoutInflater.from(context).inflate(R.layout.item_splash_layout, container, false);
                        ImageView splashImg = guideView.findViewById(R.id.iv_splash);
                        // Overwritten for each inflated page; each page sets its own button's
                        // visibility here.
                        skipButton = guideView.findViewById(R.id.btn_skip);
                        // The button shows when the page's URL last occurs at the final index; for
                        // example, with three URLs only the third page shows it.
                        skipButton.setVisibility(imageUrls.lastIndexOf(data) == imageUrls.size() - 1 ? View.VISIBLE : View.GONE);
                        GlideUtil.showImage(data, splashImg);
                        // finish() takes the guide off the back stack, so pressing back in
                        // MainActivity does not return here.
                        skipButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityUtils.startActivity(MainActivity.class);
                                finish();
                            }
                        });
                        return guideView;
                    }
                })
                .a(new Banner.d() {
                    @Override
                    public void a(int position, View view) {
                        // the skip button shows only on the last page
                        Button pageSkipButton = view == null ? null : (Button) view.findViewById(R.id.btn_skip);
                        // A null page view, or a page without btn_skip, is left unchanged.
                        if (pageSkipButton == null) return;
                        if (position == imageUrls.size() - 1) {
                            pageSkipButton.setVisibility(View.VISIBLE);
                        } else {
                            pageSkipButton.setVisibility(View.GONE);
                        }
                    }
                })
                .a();
    }

    @Override
    public void pageStatusManager(int status) {

    }

    @Override
    public void onRefreshed() {

    }

    @Override
    public void hideGuide() {
        ActivityUtils.startActivity(MainActivity.class);
        finish();
    }
}
