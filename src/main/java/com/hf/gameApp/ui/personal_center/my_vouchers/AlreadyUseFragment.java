/*
 * Shows a paged list of vouchers requested with type 2, in a RecyclerView wrapped by a status
 * layout and a SmartRefreshLayout. The first page is requested once, 200 ms after the fragment is
 * first visible with its views bound. Later requests come from the two listeners on mRefresh and
 * from the retry view. Every path sets offset before calling loadMyVoucher, and showVouchers and
 * onRefreshed read offset back to choose between replacing and appending. nextOffset advances only
 * when a page is shown.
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
import com.hf.gameApp.adapter.AlreadyUseVoucherAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.MyVoucherBean;
import com.hf.gameApp.presenter.MyVoucherPresenter;
import com.hf.gameApp.view.MyVoucherView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;

import java.util.List;

public class AlreadyUseFragment extends BaseFragment implements MyVoucherView {
    /**
     * Sent first in every loadMyVoucher call; the sibling fragments send 1 and 3.
     */
    private static final int voucherType = 2;
    @BindView(R.id.ry_already_use_voucher)
    RecyclerView mRyAlreadyUseVoucher;
    @BindView(R.id.status_layout)
    StatusFrameLayout mStatusFrameLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private AlreadyUseVoucherAdapter adapter;
    private int offset = 0;
    private int pageSize = 10;
    private boolean loaded;
    /**
     * Starts at 10 because pageSize is initialised just above it.
     */
    private int nextOffset = pageSize;

    @Override
    public BasePresenterImpl createPresenter() {
        // The MyVoucherPresenter casts below hold only because this returns that type.
        return newPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // If setUserVisibleHint(true) ran while mRefresh was still null, no load started;
        // repeating it here retries, and loaded blocks a second load.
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
        setContentView(R.layout.fragment_already_use);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mStatusFrameLayout);
        adapter = new AlreadyUseVoucherAdapter();
        mRyAlreadyUseVoucher.setLayoutManager(new LinearLayoutManager(getContext()));
        mRyAlreadyUseVoucher.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Restarts at the first page, so showVouchers replaces the list rather than appending.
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
        mStatusFrameLayout.a(R.id.no_network_retry_view,v -> {
            offset = 0;
            ((MyVoucherPresenter)mPresenter).loadMyVoucher(voucherType,offset,pageSize);
        });
    }

    @Override
    public void showVouchers(List<MyVoucherBean.DataBean> data) {
        // data must be non-null, since size() is read. Example: after the second listener sets
        // offset to 10, ten items are appended and nextOffset becomes 20.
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
        nextOffset = offset + pageSize;
        // Any empty page calls mRefresh.i(); by then nextOffset has already advanced by pageSize.
        if (data.size() == 0)
            mRefresh.i();
    }

    @Override
    public void pageStatusManager(int statusTag) {
        showPageStatus(statusTag);
        if (statusTag == 2) {
            TextView tvEmptyVoucherTip = (TextView) mStatusFrameLayout.findViewById(R.id.tv_empty_voucher_tip);
            tvEmptyVoucherTip.setText("暂无已使用的卡券哦~");
        }
    }

    @Override
    public void onRefreshed() {
        // offset 0 means the finished request was the initial load, the first listener or the
        // retry; any other value means the second listener.
        if (offset == 0) {
            mRefresh.g();
        } else {
            mRefresh.h();
        }
    }
}
