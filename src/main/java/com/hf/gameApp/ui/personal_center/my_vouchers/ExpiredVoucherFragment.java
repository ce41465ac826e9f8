/*
 * Lists the vouchers requested with type 3, page by page, in a RecyclerView under a status layout
 * and a SmartRefreshLayout. A single first request is posted 200 ms after the fragment is first
 * visible with mRefresh bound. More requests come from the two mRefresh listeners and the
 * no-network retry view. offset is the shared state: each path writes it before loadMyVoucher, and
 * showVouchers and onRefreshed read it to tell a first page from a later one. nextOffset moves
 * forward only when a page is shown.
 */
package com.hf.gameApp.ui.personal_center.my_vouchers;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.ExpiredVoucherAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.MyVoucherBean;
import com.hf.gameApp.presenter.MyVoucherPresenter;
import com.hf.gameApp.view.MyVoucherView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;

import java.util.List;

public class ExpiredVoucherFragment extends BaseFragment implements MyVoucherView {
    /**
     * First argument of every loadMyVoucher call from this fragment; the other two tabs use 1 and
     * 2.
     */
    private static final int voucherType = 3;
    @BindView(R.id.ry_expired_voucher)
    RecyclerView mRyExpiredVoucher;
    @BindView(R.id.status_layout)
    StatusFrameLayout mStatusFrameLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private ExpiredVoucherAdapter adapter;
    private int offset = 0;
    private int pageSize = 10;
    private boolean loaded;
    private int nextOffset = pageSize;

    @Override
    public BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Covers a visibility call that arrived before the views were bound and so skipped the
        // load; loaded keeps this from loading twice.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Load the first page only once, the first time the fragment becomes visible
        if (isVisibleToUser && !loaded && mRefresh != null) {
            loaded = true;
            // The Handler uses the calling thread's looper, so both steps run there after 200 ms.
            new Handler().postDelayed(() -> {
                pageStatusManager(1);
                offset = 0;
                ((MyVoucherPresenter)mPresenter).loadMyVoucher(voucherType,offset,pageSize);
            },200);
        }
    }

    public MyVoucherPresenter newPresenter() {
        return new MyVoucherPresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_expired_voucher);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mStatusFrameLayout);
        adapter = new ExpiredVoucherAdapter();
        mRyExpiredVoucher.setLayoutManager(new LinearLayoutManager(getContext()));
        mRyExpiredVoucher.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRefresh.a((d) refreshLayout -> {
            offset = 0;
            ((MyVoucherPresenter)mPresenter).loadMyVoucher(voucherType,offset,pageSize);
        });
        mRefresh.a((b_2) refreshLayout -> {
            // Requests the page after the last one that loaded, so a failed load-more asks for
            // the same page again.
            offset = nextOffset;
            ((MyVoucherPresenter)mPresenter).loadMyVoucher(voucherType,offset,pageSize);
        });
        // The retry view restarts from offset 0, just like the first listener.
        mStatusFrameLayout.a(R.id.no_network_retry_view,v -> {
            offset = 0;
            ((MyVoucherPresenter)mPresenter).loadMyVoucher(voucherType,offset,pageSize);
        });
    }

    @Override
    public void showVouchers(List<MyVoucherBean.DataBean> data) {
        // Offset 0 replaces the adapter data and picks status 2 for an empty list or 0 otherwise;
        // a later page is appended. data must not be null.
        if (offset == 0) {
            adapter.setNewData(data);
            if (data.size() == 0)
                pageStatusManager(2);
            else
                pageStatusManager(0);
        } else {
            adapter.addData(data);
            pageStatusManager(0);
        }
        // Example: offset 20 gives nextOffset 30, the next page the second listener will ask for.
        nextOffset = offset + pageSize;
        if (data.size() == 0)
            mRefresh.i();
    }

    @Override
    public void pageStatusManager(int statusTag) {
        showPageStatus(statusTag);
        if (statusTag == 2) {
            TextView tvEmptyVoucherTip = (TextView) mStatusFrameLayout.findViewById(R.id.tv_empty_voucher_tip);
            tvEmptyVoucherTip.setText("暂无已失效的卡券哦~");
        }
    }

    @Override
    public void onRefreshed() {
        // Offset 0 covers the initial load, the first listener and the retry; other values come
        // only from the second listener.
        if (offset == 0) {
            mRefresh.g();
        } else {
            mRefresh.h();
        }
    }
}
