/*
 * Gift package screen: a ViewPager with two fixed pages, GiftFragment and StorageBoxFragment,
 * titled from tabTitles and linked to a CustomSlidingTabLayout. initView sets the header text,
 * builds the fragment list and the titled pager adapter, attaches the tab strip, and opens the
 * first page. It has no presenter. The back icon finishes the screen and the search icon opens
 * SearchActivity.
 */
package com.hf.gameApp.ui.welfare.gifepackage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.ArrayTitledFragmentPagerAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.ui.search.SearchActivity;
import com.hf.gameApp.ui.welfare.gifepackage.fragment.GiftFragment;
import com.hf.gameApp.ui.welfare.gifepackage.fragment.StorageBoxFragment;
import com.hf.gameApp.widget.CustomSlidingTabLayout;

import java.util.ArrayList;

public class GiftPackageActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tablayout)
    CustomSlidingTabLayout mCustomSlidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.textView7)
    TextView textView7;
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are paired with fragments by index, so this order must match the add order in
     * initView.
     */
    private final String[] tabTitles = new String[]{"礼包", "存号箱"};
    private FragmentManager fragmentManager;
    private String userId;
    private ArrayTitledFragmentPagerAdapter pagerAdapter;

    @Override
    protected BasePresenterImpl createPresenter() {
        // No presenter is created; this screen sends no requests of its own.
        return null;
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.layout_gift_package);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        textView7.setText("礼包中心");
        // Index 0 is the gift page and index 1 is the storage box, matching tabTitles.
        fragments.add(new GiftFragment());
        fragments.add(new StorageBoxFragment());
        userId = SPUtils.getInstance().getString("uid");
        // 初始化Adapter
        pagerAdapter = new ArrayTitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // A limit of 1 keeps one page on each side alive, so with two tabs both fragments stay
        // created while swiping.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(pagerAdapter);
        mCustomSlidingTabLayout.setViewPager(viewpager, tabTitles);
        // Opens on the gift tab.
        viewpager.setCurrentItem(0);
    }

    @OnClick({R.id.iv_return, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                this.finish();
                break;
            case R.id.iv_search:
                ActivityUtils.startActivity(SearchActivity.class);
                break;
            default:
                break;
        }
    }
}
