/*
 * Loads and shows the vouchers requested with type 1 in pages of 10, in a RecyclerView inside a
 * status layout and a SmartRefreshLayout. One first-page request is posted 200 ms after the
 * fragment is first visible with mRefresh bound. Later requests come from the two mRefresh
 * listeners and the retry view. Each path writes offset before loadMyVoucher; onRefreshed and
 * showVouchers read it to tell a first page, which replaces the list, from a later one, which is
 * appended. nextOffset advances only in showVouchers.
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
import com.hf.gameApp.adapter.UnUseVoucherAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.MyVoucherBean;
import com.hf.gameApp.presenter.MyVoucherPresenter;
import com.hf.gameApp.view.MyVoucherView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;

import java.util.List;

public class UnUseVoucherFragment extends BaseFragment implements MyVoucherView {
    /**
     * Passed first to loadMyVoucher on every request; AlreadyUseFragment and
     * ExpiredVoucherFragment pass 2 and 3.
     */
    private static final int voucherType = 1;
    @BindView(R.id.ry_un_use_voucher)
    RecyclerView mRyUnUseVoucher;
    @BindView(R.id.status_layout)
    StatusFrameLayout mStatusFrameLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private UnUseVoucherAdapter adapter;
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
        // A visibility call made before the views were bound left mRefresh null and skipped the
        // load; this repeats it, and loaded prevents a second load.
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
            // Runs on the calling thread's looper after 200 ms; status 1 is shown before the
            // request.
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
        setContentView(R.layout.fragment_un_use_voucher);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mStatusFrameLayout);
        adapter = new UnUseVoucherAdapter();
        mRyUnUseVoucher.setLayoutManager(new LinearLayoutManager(getContext()));
        mRyUnUseVoucher.setAdapter(adapter);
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
        // Retry restarts from the first page, like the first listener.
        mStatusFrameLayout.a(R.id.no_network_retry_view,v -> {
            offset = 0;
            ((MyVoucherPresenter)mPresenter).loadMyVoucher(voucherType,offset,pageSize);
        });
    }

    @Override
    public void pageStatusManager(int statusTag) {
        showPageStatus(statusTag);
        // Only status 2, the empty case from showVouchers, gets this tab's tip text.
        if (statusTag == 2) {
            TextView tvEmptyVoucherTip = (TextView) mStatusFrameLayout.findViewById(R.id.tv_empty_voucher_tip);
            tvEmptyVoucherTip.setText("暂无卡券可用哦~");
        }
    }

    @Override
    public void onRefreshed() {
        // offset 0 means the initial load, the first listener or the retry finished; any other
        // value means the second listener.
        if (offset == 0) {
            mRefresh.g();
        } else {
            mRefresh.h();
        }
    }

    @Override
    public void showVouchers(List<MyVoucherBean.DataBean> data) {
        // data must not be null. With offset 0 the list is replaced and an empty result shows
        // status 2; otherwise rows are appended.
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
        // Example: offset 0 gives nextOffset 10; a later empty page still advances it, then calls
        // mRefresh.i().
        nextOffset = offset + pageSize;
        if (data.size() == 0)
            mRefresh.i();
    }
}
