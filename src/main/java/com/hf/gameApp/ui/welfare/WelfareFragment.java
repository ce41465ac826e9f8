/*
 * Shows the game welfare list: a banner row and a second fixed row, followed by paged welfare
 * entries. The screen supports pull-to-refresh, load-more, gift-bag claiming and a download action
 * per row. Results come back through WelfarePresenter callbacks: showBanners appends the two fixed
 * rows and requests the list at offset 0, then showWelfares appends each page and advances
 * nextOffset. welfareList, page and nextOffset are shared across these callbacks, so a request's
 * offset must stay in page until its result arrives. EventBus registration starts when the content
 * view is set and ends in onDestroy.
 */
package com.hf.gameApp.ui.welfare;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.at;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.WelfareAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.SilentInstallBean;
import com.hf.gameApp.bean.WelfareBean;
import com.hf.gameApp.presenter.WelfarePresenter;
import com.hf.gameApp.view.WelfareView;
import com.hf.gameApp.ui.search.SearchActivity;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.widget.CircleImageView;
import com.hf.gameApp.widget.CustomDrawerPopupView;
import com.hf.gameApp.widget.MyMixTextProgressBar;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏福利
 */
public class WelfareFragment extends BaseFragment implements WelfareView {

    @BindView(R.id.status_layout)
    StatusFrameLayout mStatusFrameLayout;
    @BindView(R.id.iv_header)
    CircleImageView mIvHeader;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    private WelfareAdapter adapter;
    private List<WelfareBean> welfareList;
    private CustomDrawerPopupView drawerPopup;
    //分页索引-针对福利
    private int page = 0;
    //分页条数-针对福利
    private int pageSize = 10;
    /**
     * Offset for the next load-more. It starts one page in, and showWelfares sets it to page +
     * pageSize after each page, e.g. 0 gives 10, then 10 gives 20.
     */
    private int nextOffset = pageSize;
    private LinearLayoutManager layoutManager;
    /**
     * Formats gift remaining rates to one decimal place: 24.5 stays "24.5", and 33.333 becomes
     * "33.3".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");

    @Override
    public BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    public WelfarePresenter newPresenter() {
        return new WelfarePresenter(getContext());
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_welfare);
        // Paired with unregister in onDestroy. onInstallAppSilentMsg receives events only between
        // the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // adapter is null until initView runs. After that, rows are rebound each time the fragment
        // starts.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 静默安装后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallAppSilentMsg(SilentInstallBean silentInstallBean) {
        // ThreadMode.MAIN delivers the event on the main thread, which adapter notifications
        // require.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The list must exist before the adapter is built from it and before any presenter
        // callback appends to it.
        welfareList = new ArrayList<>();
        initStatusView(mStatusFrameLayout);
        pageStatusManager(1);
        adapter = new WelfareAdapter(welfareList, this);
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        ((WelfarePresenter) mPresenter).loadWelfare();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The avatar is reloaded only when the fragment becomes visible again, not when it is
        // hidden.
        if (!hidden) {
            refreshHeadPortrait();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The list is emptied first because showBanners appends its rows instead of replacing
        // them. Without the clear, each refresh would add another banner row. page is reset to 0
        // later, in showBanners.
        mRefreshLayout.a((d) refreshLayout -> {
            welfareList.clear();
            adapter.notifyDataSetChanged();
            ((WelfarePresenter) mPresenter).loadWelfare();
        });
        //上拉加载-分页
        mRefreshLayout.a((b_2) refreshLayout -> {
            // page is an item offset, not a page number: with pageSize 10 it goes 0, 10, 20.
            // Load-more requests the page after the last one that loaded, so a failed load-more
            // asks for the same page again.
            page = nextOffset;
            ((WelfarePresenter) mPresenter).loadWelfareList(page, pageSize);
        });
    }

    /**
     * 搜索
     */
    @OnClick({R.id.iv_search})
    public void search() {
        ActivityUtils.a(SearchActivity.class);
    }

    /**
     * 个人中心
     */
    @OnClick({R.id.iv_header})
    public void personalCenter() {
        // A new drawer is built on each tap and kept in drawerPopup so onResume can re-run its
        // initView. Its listener reloads the avatar.
        drawerPopup = new CustomDrawerPopupView(mActivity).setListener(() -> {
            refreshHeadPortrait();
        });
        new XPopup.Builder(getContext())
                .a(drawerPopup)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (drawerPopup != null) {
            drawerPopup.initView();
        }
        refreshHeadPortrait();
    }

    /**
     * 刷新头像
     */
    private void refreshHeadPortrait() {
        String headPortrait = at.a().b("head_portrait");
        // TextUtils.isEmpty treats both null and "" as empty, so a missing stored value falls back
        // to the default avatar.
        if (TextUtils.isEmpty(headPortrait)) {
            mIvHeader.setImageResource(R.mipmap.user_default_avatar);
        } else {
            GlideUtil.showImage(headPortrait, mIvHeader);
        }
    }

    /**
     * 页面状态
     */
    @Override
    public void pageStatusManager(int status) {
        showPageStatus(status);
    }

    @Override
    public void onRefreshed() {
        // page is 0 after the banner chain and at least pageSize after a load-more. This chooses
        // between the two refresh-layout calls according to which kind of request just finished.
        if (page == 0) {
            mRefreshLayout.g();
        } else {
            mRefreshLayout.h();
        }
    }

    /**
     * 轮播Banner
     */
    @Override
    public void showBanners(List<WelfareBean.Banner> banners) {
        // Row 0 carries the banners and row 1 is a type-1 row with no data, so welfare entries
        // start at index 2 of the list.
        WelfareBean bean = new WelfareBean();
        bean.setItemType(0);
        bean.setBanner(banners);
        welfareList.add(bean);

        WelfareBean bean1 = new WelfareBean();
        bean1.setItemType(1);
        welfareList.add(bean1);

        adapter.notifyDataSetChanged();
        //分页请求
        page = 0;
        ((WelfarePresenter) mPresenter).loadWelfareList(page, pageSize);
    }

    /**
     * 福利列表
     */
    @Override
    public void showWelfares(List<WelfareBean> welfares) {
        welfareList.addAll(welfares);
        adapter.notifyDataSetChanged();
        pageStatusManager(0);
        // The offset advances from page, the offset of the request that just returned: after page
        // 10 with pageSize 10, the next load-more asks for 20. It advances even when the page
        // comes back empty.
        nextOffset = page + pageSize;
        if (welfares.size() == 0) {
            mRefreshLayout.i();
        }
    }

    /**
     * 领取游戏礼包
     */
    public void receiveGiftBag(int position, int gPositon, int is_get, int game_id, WelfareBean.GiftbagsBean giftbagsBean) {
        ((WelfarePresenter) mPresenter).receiveWelfareGift(position, gPositon, is_get, game_id, giftbagsBean);
    }

    /**
     * 设置已领取
     */
    @Override
    public void showStatus(int gamePosition, int gPositon, String code) {
        // gamePosition indexes the adapter's rows and gPositon indexes that row's gift bags. Both
        // must still be valid when the claim result arrives.
        adapter.getData().get(gamePosition).getGiftbags().get(gPositon).setIs_get(1);
        float remaining = adapter.getData().get(gamePosition).getGiftbags().get(gPositon).getRemain() - 1;
        float total = adapter.getData().get(gamePosition).getGiftbags().get(gPositon).getTotal();
        // Gives the share of bags left after this claim: remain 50 and total 200 give 49 / 200 *
        // 100 = 24.5, formatted "24.5". Only the rate and the code are stored; the remain count is
        // left as read.
        float percent = remaining / total * 1.0f * 100;
        String result = decimalFormat.format(percent);
        adapter.getData().get(gamePosition).getGiftbags().get(gPositon).setRemainRate(result);
        adapter.getData().get(gamePosition).getGiftbags().get(gPositon).setGift_bag_code(code);
        adapter.notifyDataSetChanged();
    }

    /**
     * 点击下载按钮
     */
    @Override
    public void showCount(int position) {
        // layoutManager is set in initView, so there is nothing to update before that.
        if (layoutManager == null) {
            return;
        }
        View viewByPosition = layoutManager.findViewByPosition(position);
        // findViewByPosition returns null for a row that is not laid out, such as one scrolled off
        // screen, and the click is then dropped.
        if (viewByPosition == null) {
            return;
        }
        MyMixTextProgressBar progressBar = viewByPosition.findViewById(R.id.pb_download);
        // position is used both as the layout position and as the adapter data index, so the two
        // must line up, fixed rows included.
        String mOpenGameTag = adapter.getData().get(position).getOpenGameTag();
        String downUrl = adapter.getData().get(position).getGameDownUrl();
        String gameName = adapter.getData().get(position).getGameName();
        String logo = adapter.getData().get(position).getGameIcon();
        int game_id = adapter.getData().get(position).getGameId();
        adapter.onDownloadClick(progressBar, mOpenGameTag, downUrl, gameName, logo, game_id, "", position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
