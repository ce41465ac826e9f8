/*
 * Shows game categories in a left menu and the selected category's games in a paged,
 * pull-to-refresh list. initView requests the menu from SortGamePresenter. showMenus marks the
 * first category and calls selectMenu(0), which stores mSelectedTypeId and requests that
 * category's first page. Refresh, load-more and menu taps reload through loadSortGameList using
 * the shared mSelectedTypeId and mOffset. showItems and onRefreshed read mOffset to tell a first
 * page from a later one. The activity registers with EventBus in setLayout and unregisters in
 * onDestroy so that silent-install events can redraw the list.
 */
package com.hf.gameApp.ui.game.sort_game;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.sollerix.statusview.StatusLinearLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.SortGameItemAdapter;
import com.hf.gameApp.adapter.SortGameMenuAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.SilentInstallBean;
import com.hf.gameApp.bean.SortGameItemBean;
import com.hf.gameApp.bean.SortGameMenuBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.SortGamePresenter;
import com.hf.gameApp.view.SortGameView;
import com.hf.gameApp.ui.search.SearchActivity;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Function:分类搜索
 */

public class SortGameActivity extends BaseActivity implements SortGameView {

    @BindView(R.id.ry_menu)
    RecyclerView mRyMenu;

    @BindView(R.id.ry_content)
    RecyclerView ryContent;
    @BindView(R.id.start_layout)
    StatusLinearLayout mStatusLinearLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    private SortGameMenuAdapter mMenuAdapter;
    private SortGameItemAdapter mItemAdapter;

    /**
     * Holds the int default 0 until showMenus selects a category, so a refresh before the menu
     * arrives asks for type 0.
     */
    private int mSelectedTypeId;//当前选中的类型id
    private int mOffset = 0;
    private int mPageSize = 10;

    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sort_game);
        // EventBus rejects register for a class with no @Subscribe method, so
        // onInstallAppSilentMsg must stay. onDestroy undoes this registration.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mStatusLinearLayout);
        pageStatusManager(1);
        //加载菜单
        ((SortGamePresenter) mPresenter).loadSortGame();

        mMenuAdapter = new SortGameMenuAdapter();
        mRyMenu.setLayoutManager(new LinearLayoutManager(this));
        mRyMenu.setAdapter(mMenuAdapter);



        mItemAdapter = new SortGameItemAdapter();
        ryContent.setLayoutManager(new LinearLayoutManager(this));
        ryContent.addItemDecoration(new CommonUnderlineDecoration(90, 0, ContextCompat.getColor(this, R.color.line_color), 0.5f));
        ryContent.setAdapter(mItemAdapter);

    }

    protected SortGamePresenter newPresenter() {
        return new SortGamePresenter();
    }




    /**
     * Redraws every row when the screen becomes visible again. The null check covers a call made
     * before initView has created the adapter.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mItemAdapter != null) {
            mItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so notifyDataSetChanged is allowed
     * whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallAppSilentMsg(SilentInstallBean bean) {
        if (mItemAdapter != null) {
            mItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mMenuAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The offset is reset before selectMenu so that the new category's first page replaces
            // the old list.
            mOffset = 0;
            selectMenu(position);
        });
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            mOffset = 0;
            //获取列表
            ((SortGamePresenter) mPresenter).loadSortGameList(mSelectedTypeId, mOffset, mPageSize);
        });
        mRefreshLayout.a((b_2) refreshLayout -> {
            mOffset += mPageSize;
            //获取列表
            ((SortGamePresenter) mPresenter).loadSortGameList(mSelectedTypeId, mOffset, mPageSize);
        });

    }

    /**
     * Walks every menu item and selects only the one at position; the request and the upload
     * happen only for that item. A position outside the list clears all selections and requests
     * nothing.
     */
    private void selectMenu(int position) {
        for (int i = 0; i < mMenuAdapter.getData().size(); i++) {
            if (i == position) {
                mSelectedTypeId = mMenuAdapter.getData().get(i).getTypeId();
                //获取列表
                ((SortGamePresenter) mPresenter).loadSortGameList(mSelectedTypeId, mOffset, mPageSize);
                mMenuAdapter.getData().get(i).setSelect(true);

                //游戏分类搜索点击上报
                HfUploader.addUplaodInfo(new UploadInfo(
                        5,
                        "分类搜索",
                        12,
                        "游戏分类搜索",
                        1,
                        String.valueOf(mSelectedTypeId),
                        mMenuAdapter.getData().get(i).getTypeName()));

            } else {
                mMenuAdapter.getData().get(i).setSelect(false);
            }
        }
        // One notify redraws all the selection flags changed in the loop.
        mMenuAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        this.finish();
    }

    @OnClick(R.id.iv_search)
    public void gotoSearch() {
        ActivityUtils.a(SearchActivity.class);
    }

    @Override
    public void showMenus(List<SortGameMenuBean.MsgBean> beans) {
        // An empty menu leaves the adapter untouched and sends no list request, so the page keeps
        // status 1 from initView.
        if (beans.size() != 0) {
            beans.get(0).setSelect(true);
            mMenuAdapter.setNewData(beans);
            selectMenu(0);
        }
    }

    @Override
    public void showItems(List<SortGameItemBean.DataBean> beans) {
        // Offset 0 replaces the data and later pages append. Unlike the mini-game list, an empty
        // first page still shows status 0 here.
        if (mOffset == 0) {
            mItemAdapter.setNewData(beans);
        } else {
            mItemAdapter.addData(beans);
        }

        if (beans.size() == 0) {
            mRefreshLayout.i();
        }
        pageStatusManager(0);

    }

    @Override
    public void pageStatusManager(int pageStatus) {
        showPageStatus(pageStatus);
    }

    @Override
    public void onRefreshed() {
        // g() runs after an offset-0 load and h() runs after a later page, following the offset of
        // the last request.
        if (mOffset == 0) {
            mRefreshLayout.g();
        } else {
            mRefreshLayout.h();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setLayout.
        EventBus.getDefault().unregister(this);
    }
}
