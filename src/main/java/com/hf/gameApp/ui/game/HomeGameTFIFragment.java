/*
 * Builds the home game tab: a pull-to-refresh list of mixed rows from HomeGameTFIAdapter. The list
 * is filled by a HomeGameTFIPresenter through the HomeGameTFIView callbacks showItems,
 * setRefreshing and showSearchHint. The fragment is both the refresh listener and the item click
 * listener, so a pull and a retry tap both call presenter.requestData. Taps on section title rows
 * open the matching list screen, a subject row opens its detail, the category title switches the
 * host activity to the classify tab, and the search bar opens search. The search hint is also
 * saved in preferences under "searchTip".
 */
package com.hf.gameApp.ui.game;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.HomeGameTFIAdapter;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.entity.HomeGameTFI;
import com.hf.gameApp.entity.Subject;
import com.hf.gameApp.mvp.presenter.HomeGameTFIPresenter;
import com.hf.gameApp.mvp.presenterImpl.HomeGameTFIPresenterImpl;
import com.hf.gameApp.mvp.view.HomeGameTFIView;
import com.hf.gameApp.tools.CommonUtils;
import com.hf.gameApp.ui.HomeTFIActivity;
import com.hf.gameApp.ui.SearchActivity;
import com.hf.gameApp.ui.classify.HomeClassifyFragment;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.SPUtils;
import com.yang.commonUtils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeGameTFIFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseRecyclerAdapter.OnItemClickListener, HomeGameTFIView {
    @BindView(R.id.txtSearch)
    TextView txtSearch;
    @BindView(R.id.rLayoutBigSearch)
    LinearLayout rLayoutBigSearch;
    @BindView(R.id.viewLine1)
    View viewLine1;
    @BindView(R.id.rView)
    RecyclerView rView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.getDataTV)
    TextView getDataTV;
    @BindView(R.id.lLayoutNotNet)
    LinearLayout lLayoutNotNet;
    private HomeGameTFIAdapter adapter;
    private HomeGameTFIPresenter presenter;
    /**
     * The empty list first given to the adapter; results arrive through showItems, which replaces
     * the adapter's data.
     */
    private List<HomeGameTFI> items = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentLayout(R.layout.fragment_home_game_tfi);
    }

    @Override
    protected void initPresenter() {
        presenter = new HomeGameTFIPresenterImpl();
        presenter.attachView(this);
        presenter.requestData();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        CommonUtils.setNotNetworkView(lLayoutNotNet);
        // The spinner is shown before the first data arrives, and setRefreshing only changes it
        // while it is spinning.
        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        rView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeGameTFIAdapter(getContext(), items);
        adapter.setOnItemClickListener(this);
        rView.setAdapter(adapter);
    }

    /**
     * Does nothing when the presenter reports no items.
     */
    @Override
    public void showEmpty() {

    }

    @Override
    public void showItems(List<HomeGameTFI> homeGameTFIs) {
        adapter.setNewData(homeGameTFIs);
    }

    @Override
    public void onRefresh() {
        presenter.requestData();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Because of this check, setRefreshing(true) never starts an idle spinner; only turning it
        // off takes effect.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(isRefreshing);
        }
    }

    @Override
    public void showSearchHint(String searchTitle) {
        // For example, a searchTitle of "X" shows the hint "搜索X".
        txtSearch.setHint("搜索" + searchTitle);
        // Persisted under the key "searchTip" as well as being shown.
        SPUtils.getInstance().savaString("searchTip", searchTitle);
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter baseAdapter, View view,
                                 int position, Object data) {
        switch (view.getId()) {
            // A title view can belong to a section header row or to a subject row, and the runtime
            // type of data picks the branch.
            case R.id.txtTitle:
                if (data instanceof HomeGameTFI) {
                    HomeGameTFI item = (HomeGameTFI) data;
                    if (item.getItemType() == 17) {//标题 - 精品推荐
                        // The second argument becomes the list screen's "isHot" extra: "2" here,
                        // "0" for 最新上线 and "3" for 最优折扣. 热门游戏 opens HotListActivity instead, and
                        // any other item type does nothing.
                        openTitleList("精品推荐", "2");
                    } else if (item.getItemType() == 18) {//标题 - 热门游戏
                        ActivityUtils.startActivity(getActivity(), HotListActivity.class);
                    } else if (item.getItemType() == 19) {//标题 - 最新上线
                        openTitleList("最新上线", "0");
                    } else if (item.getItemType() == 20) {//标题 - 最优折扣
                        openTitleList("最优折扣", "3");
                    }
                } else if (data instanceof Subject) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("title", ((Subject) data).getTitle());
                    // The numeric subject id is turned into a string by concatenating it with "".
                    mBundle.putString("id", ((Subject) data).getId() + "");
                    ActivityUtils.startActivity(getActivity(), SubjectDetailsTFIActivity.class, mBundle);
                }
                break;
            case R.id.home_category_title://分类
                // The tab switch happens only when the host is HomeTFIActivity; under any other
                // host the tap is ignored.
                if (getActivity() instanceof HomeTFIActivity) {
                    ((HomeTFIActivity) getActivity()).switchFragmentAndTab(HomeClassifyFragment.class, 0);
                }
                break;
        }
    }

    @OnClick({R.id.getDataTV, R.id.rLayoutBigSearch})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.getDataTV:
                // A retry requests data only when setNotNetworkView returns true; otherwise a long
                // toast shows the not_net message.
                if (CommonUtils.setNotNetworkView(lLayoutNotNet)) {
                    presenter.requestData();
                } else {
                    ToastUtils.showLongToast(getString(R.string.not_net));
                }
                break;
            case R.id.rLayoutBigSearch:
                ActivityUtils.startActivity(getActivity(), SearchActivity.class);
                break;
        }
    }

    /**
     * 打开列表
     *
     * @param title 列表标题
     * @param type  传给列表的 isHot 参数
     */
    private void openTitleList(String title, String type) {
        // Both values are sent as string extras, which HomeGameTitleListActivity.readIntent reads
        // back under "title" and "isHot".
        Bundle mBundle = new Bundle();
        mBundle.putString("title", title);
        mBundle.putString("isHot", type);
        ActivityUtils.startActivity(getActivity(), HomeGameTitleListActivity.class, mBundle);
    }
}
