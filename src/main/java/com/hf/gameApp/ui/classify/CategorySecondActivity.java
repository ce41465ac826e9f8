/*
 * Shows one game category as a row of tabs over a swipeable pager, with one page per sub-label of
 * that category. The category id and the label to open arrive in the intent. initData hands the id
 * to a presenter, which calls back showCategories with two parallel lists of label names and label
 * ids. Those lists become one CategorySecondFragment per label, the pager is rebuilt from them,
 * and it opens on the tab whose name matches the incoming label. The retry text re-requests the
 * labels when the network check passes, and the search bar opens the search screen.
 */
package com.hf.gameApp.ui.classify;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.gameApp.R;
import com.hf.gameApp.a.CategoryPagerAdapter;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.mvp.a.CategoryPresenter;
import com.hf.gameApp.mvp.b.CategoryPresenterImpl;
import com.hf.gameApp.mvp.c.CategoryView;
import com.hf.gameApp.tools.CommonUtils;
import com.hf.gameApp.ui.SearchActivity;
import com.hf.gameApp.ui.game.gameAppDetails.GameInforTFIActivity;
import com.hf.gameApp.view.PagerSlidingTabStrip;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.SPUtils;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.klog.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏分类列表
 */
public class CategorySecondActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, CategoryView {



    @BindView(R.id.tab_category)
    PagerSlidingTabStrip mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;


    @BindView(R.id.lLayoutNotNet)
    LinearLayout lLayoutNotNet;
    @BindView(R.id.viewLine1)
    View viewLine1;
    @BindView(R.id.tv_category_title)
    TextView tvCategoryTitle;
    @BindView(R.id.viewLine2)
    View viewLine2;
    @BindView(R.id.getDataTV)
    TextView getDataTV;
    @BindView(R.id.iBtnBack)
    ImageButton iBtnBack;
    @BindView(R.id.txtSearch)
    TextView txtSearch;
    @BindView(R.id.rLayoutBigSearch)
    LinearLayout rLayoutBigSearch;

    /**
     * Pages and their tab titles, kept in the same order; fillFragments clears and refills both
     * lists together before they go to the pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private CategoryPagerAdapter pagerAdapter;

    private List<String> titles = new ArrayList<>();
    /**
     * Tab opened after the labels load; it stays 0 when no label name matches labelName.
     */
    private int selectedPosition = 0;

    private String typeId;
    private String labelName;
    private CategoryPresenter presenter;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_category);
    }

    @Override
    protected void readIntentExtras() {
        if (getIntent() != null) {
            // Either extra is null if the caller did not set it; typeId goes to the presenter and
            // into each page's arguments, while labelName is the header text and picks the
            // starting tab.
            typeId = getIntent().getStringExtra("typeId");
            labelName = getIntent().getStringExtra("labelName");
        }

    }

    @Override
    protected void initData() {
        presenter = new CategoryPresenterImpl();
        presenter.setView(this);
        // The reply arrives in showCategories, which builds the pages.
        presenter.requestCategories(typeId);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        CommonUtils.setNotNetworkView(lLayoutNotNet);
        tvCategoryTitle.setText(labelName);
        // The search hint joins a fixed prefix with the stored search tip.
        String str = SPUtils.getInstance().getString("searchTip");
        txtSearch.setHint("搜索"+str);

    }

    private void setupViewPager() {
        // A new adapter is built on every load, so a retry replaces the earlier pages instead of
        // adding to them.
        pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewpager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewpager);
        // The current item is set only after the adapter and tab strip are in place, so the
        // matched tab is the one opened.
        mViewpager.setCurrentItem(selectedPosition);

        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCategories(List<String> names, List<Integer> ids) {
        // Pages are built before the pager so the adapter receives the full lists.
        fillFragments(names, ids);

        setupViewPager();
        KLog.i("CategorySecondActivity", "size == " + names.size());

    }


    private void fillFragments(List<String> names, List<Integer> ids) {
        fragments.clear();
        titles.clear();
        // Stops at the shorter of the two lists: for example, 3 names and 2 ids give 2 pages.
        for (int i = 0; i < names.size() && i < ids.size(); i++) {
            CategorySecondFragment fragment = new CategorySecondFragment();
            Bundle bundle = new Bundle();
            bundle.putString("typeId", typeId);
            // Each page gets the shared category id plus its own label id as text, e.g. id 12
            // becomes "12".
            bundle.putString("gameLabel", ids.get(i) + "");
            fragment.setArguments(bundle);
            fragments.add(fragment);

            // The starting tab is chosen by exact text match; if names repeat, the last match
            // wins.
            if (TextUtils.equals(names.get(i), labelName)) {
                selectedPosition = i;
            }
        }
        KLog.i("CategorySecondActivity", " 标题栏   " + names.toString());
        titles.addAll(names);

    }


    @OnClick({R.id.getDataTV,R.id.rLayoutBigSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getDataTV:
                // A true result from the network-view check leads to a new request; otherwise a
                // toast shows the no-network string.
                if (CommonUtils.setNotNetworkView(lLayoutNotNet)) {
                    presenter.requestCategories(typeId);
                } else {
                    ToastUtils.showLongToast(getString(R.string.not_net));
                }
                break;
            case R.id.rLayoutBigSearch:
                ActivityUtils.startActivity(this, SearchActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position, Object item) {
        Bundle bundle=new Bundle();
        // The item is cast to GameInfo and passed under the "Data" key, as the fragments do for
        // the same detail screen.
        bundle.putSerializable("Data", (GameInfo) item);
        ActivityUtils.startActivity(CategorySecondActivity.this, GameInforTFIActivity.class, bundle);
    }
}
