/*
 * Shows one page of open-server entries in a RecyclerView, loaded through OpenServiceItemPresenter
 * with the host's static playType and serviceTimeType and a paging offset. A callback registered
 * on the SmartRefreshLayout resets the offset and loads from the start. The adapter's load-more
 * listener advances the offset by 3 and loads again while enough entries are present. The
 * presenter answers through setOpenServiceData, which replaces or appends data, and
 * pageStatusManager, which shows a page status or undoes a failed load-more. isLoadingMore decides
 * which path each answer takes.
 */
package com.hf.gameApp.ui.open_service;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.ClassifyLoadMoreView;
import com.hf.gameApp.adapter.OpenServiceItemAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.OpenServiceMultiItemBean;
import com.hf.gameApp.mvp.presenter.OpenServiceItemPresenter;
import com.hf.gameApp.mvp.view.OpenServiceItemView;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.widget.CustomMaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;

import java.util.List;

/**
 * 综合开服
 */

public class OpenServiceItemFragment extends BaseFragment implements OpenServiceItemView {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    private OpenServiceItemAdapter itemAdapter;

    /**
     * Set when a load-more starts; cleared by a load from the start or when no more data remains.
     */
    private boolean isLoadingMore;
    /**
     * Offset sent with each request; it moves in steps of 3.
     */
    private int offset;

    @Override
    public BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    public OpenServiceItemPresenter newPresenter() {
        return new OpenServiceItemPresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_open_service_item);
    }

    /**
     * 加载更多时出错则回退offset,否则显示对应的页面状态
     */
    @Override
    public void pageStatusManager(int types) {
        if (isLoadingMore) {
            // Only statuses 3 and 4 undo the step; other statuses during a load-more are ignored,
            // so the list stays on screen. Example: offset 6 failing returns to 3, so the next
            // load-more asks for 6 again.
            if (types == 3 || types == 4) {
                offset = offset - 3;
                itemAdapter.loadMoreFail();
            }
        } else {
            showPageStatus(types);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initStatusView(multipleStatusView);

        refreshLayout.a(new CustomMaterialHeader(getActivity())
                .setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.danlanse)));
        // The adapter starts with no data; setOpenServiceData fills it.
        itemAdapter = new OpenServiceItemAdapter(null);
        itemAdapter.setContext(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(itemAdapter);

        refreshLayout.b(false);

        itemAdapter.setLoadMoreView(new ClassifyLoadMoreView());
    }

    @Override
    protected void initListener() {
        refreshLayout.a(new d() {
            @Override
            public void a_(@NonNull j refreshLayout) {
                isLoadingMore = false;
                offset = 0;
                loadData();
            }
        });

        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.no_network_retry_view) {
                    loadData();
                }
            }
        });

        itemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            //数据条数
            int dateSize;

            @Override
            public void onLoadMoreRequested() {
                isLoadingMore = true;
                dateSize = 0;
                offset = offset + 3;
                final int size = itemAdapter.getData().size();
                // Counts only entries whose item type is 1; other item types in the adapter don't
                // count toward paging.
                for (int i = 0; i < size; i++) {
                    if (((OpenServiceMultiItemBean) itemAdapter.getData().get(i)).getItemType() == 1) {
                        dateSize++;
                    }
                }
                LogUtils.d("开服:  dateSize :" + dateSize + "  offset: " + offset);
                // Example: with 5 type-1 entries and the offset raised from 3 to 6, 5 < 6, so
                // loading ends; with 7 entries the request for offset 6 goes out.
                if (dateSize >= offset) {
                    loadData();
                } else {
                    //数据全部加载完毕
                    LogUtils.d("开服,end");
                    isLoadingMore = false;
                    itemAdapter.loadMoreEnd();
                }
            }
        }, recyclerView);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d("ss=  onStart");
        // Rechecking the visible hint here makes the layout's j call for a page already visible at
        // start, since setUserVisibleHint may have run before the views were bound.
        if (
                getUserVisibleHint())
        {
            LogUtils.d("ss=  getUserVisibleHint");
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        // The null check covers calls that arrive before view binding has set refreshLayout.
        if (visible && refreshLayout != null) {
            LogUtils.d("ss=  autoRefresh");
            refreshLayout.j();
        }
    }

    public void loadData() {
        ((OpenServiceItemPresenter) mPresenter).getOpenServiceList(OpenServiceFragment.playType, OpenServiceFragment.serviceTimeType, offset);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.g();
    }

    @Override
    public void setOpenServiceData(List<OpenServiceMultiItemBean> open) {
        //非加载更多才设置数据,否则追加数据
        if (isLoadingMore) {
            // loadMoreComplete takes the adapter out of its loading state, so it can request the
            // next page.
            itemAdapter.addData(open);
            itemAdapter.loadMoreComplete();
        } else {
            //数据为空,显示空视图
            if (CommonUtils.isEmpty(open)) {
                // Goes through pageStatusManager, which with isLoadingMore false passes the status
                // on to showPageStatus.
                pageStatusManager(2);
                LogUtils.d("MultipleStatusView STATUS_EMPTY");
            } else {
                pageStatusManager(0);
                LogUtils.d("MultipleStatusView STATUS_CONTENT");
                itemAdapter.setNewData(open);
                itemAdapter.removeAllFooterView();
            }
        }

    }

    /**
     * Called by the host after a tab change; it makes the same j call on the layout as
     * setUserVisibleHint.
     */
    public void autoRefresh() {
        refreshLayout.j();
    }
}
