/*
 * Shows the user's earlier feedback as a paged list with pull-to-refresh and load-more, loading
 * through MyFeedBackPresenter ten entries per page. Each page arrives in showFeedBacks, which
 * appends it to feedBackList, the list the adapter shows, and works out the offset for the next
 * page. The refresh and load-more listeners and showEmptyFeedBack set offset before each load, and
 * onRefreshed reads it to finish the matching gesture. Tapping an item's submit control sends a
 * satisfaction rating for that feedback's id, and tapping its reply area opens a detail dialog.
 */
package com.hf.gameApp.ui.personal_center.feedback;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.at;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.MyFeedBackAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.MyFeedBackBean;
import com.hf.gameApp.mvp.presenter.MyFeedBackPresenter;
import com.hf.gameApp.view.MyFeedBackView;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.widget.dialog.FeedBackDetailDialog;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.b_2;
import com.scwang.smartrefresh.layout.listener.d;

import java.util.ArrayList;
import java.util.List;

public class MyFeedBackFragment extends BaseFragment implements MyFeedBackView {

    @BindView(R.id.appointment_list)
    RecyclerView list;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout laySmartRefresh;
    @BindView(R.id.multiple_status)
    StatusFrameLayout multipleStatus;

    private List<MyFeedBackBean.DataBean> feedBackList;
    private MyFeedBackAdapter feedBackAdapter;
    private String userId;
    /**
     * offset advances by pageSize per page loaded (0, 10, 20, …) and returns to 0 on refresh;
     * onRefreshed uses offset 0 to tell a refresh from a load-more.
     */
    private int offset = 0;															// 偏移
    private int pageSize = 10;														// 个数
    /**
     * Offset for the next load-more, set to offset + pageSize after each page arrives. Before any
     * page arrives it is pageSize, so the first load-more asks for offset 10.
     */
    private int nextOffset = pageSize;

    @Override
    public BasePresenterImpl createPresenter() {
        return createFeedBackPresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_my_feed_back);
    }

    public MyFeedBackPresenter createFeedBackPresenter() {
        return new MyFeedBackPresenter(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Calls setUserVisibleHint(true) again on each start while the fragment is visible, so any
        // handling tied to that callback runs again after a restart.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    protected void initEngines() {
        super.initEngines();

        initStatusView(multipleStatus);
        at.a().a("Satisfied", "1");
        feedBackList = new ArrayList<>();
        userId = at.a().b("uid");
        ((MyFeedBackPresenter) mPresenter).loadMyFeedBack(userId, offset, pageSize);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        feedBackAdapter = new MyFeedBackAdapter(R.layout.inflater_myfeedback, feedBackList, getActivity());
        list.setAdapter(feedBackAdapter);
        // Status 1 is shown until the first page arrives and showFeedBacks replaces it with 0 or
        // 2.
        pageStatusManager(1);

        feedBackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                at.a().a("title", feedBackList.get(position).getContent());

                // The submit control sends the stored "Satisfied" value with this item's numeric
                // id as a string. The reply control opens FeedBackDetailDialog for the same item
                // in an XPopup.
                if (view.getId() == R.id.submite) {
                    LogUtils.d("state1=" + at.a().b("Satisfied"));
                    ((MyFeedBackPresenter) mPresenter).submitMyFeedBack(userId, at.a().b("Satisfied"), String.valueOf(feedBackList.get(position).getId()));
                    at.a().b("position_feed", position);
                } else if (view.getId() == R.id.ll_reply) {
                    new XPopup.Builder(getActivity())
                            .asCustom(new FeedBackDetailDialog(mActivity).setData(feedBackList.get(position)))
                            .show();
                }
            }
        });

    }

    @Override
    public void pageStatusManager(int pageStatusCode) {
        showPageStatus(pageStatusCode);
    }

    @Override
    public void onRefreshed() {
        if (offset == 0) {//刷新
            laySmartRefresh.g();
        } else {//加载
            laySmartRefresh.h();
        }
    }

    @Override
    public void showFeedBacks(MyFeedBackBean myFeedBackBean) {
        // Pages are appended, so the list grows across load-mores until a refresh clears it.
        feedBackList.addAll(myFeedBackBean.getData());
        feedBackAdapter.notifyDataSetChanged();
        // For example, a page loaded at offset 20 with pageSize 10 sets nextOffset to 30. This
        // happens even when the page is empty, so the next load-more moves past it.
        nextOffset = offset + pageSize;
        if (myFeedBackBean.getData().size() == 0 || TextUtils.isEmpty(String.valueOf(myFeedBackBean.getData().size()))) {
            laySmartRefresh.i();
        }
        // Status 2 when nothing is listed at all, 0 otherwise.
        if (feedBackList.size() == 0) {
            pageStatusManager(2);
        } else {
            pageStatusManager(0);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Refresh clears the list and restarts at offset 0; load-more requests the page after the
        // last one that loaded, so a failed load-more asks for the same page again.
        laySmartRefresh.a((d) refreshLayout -> {//刷新数据
            feedBackList.clear();
            feedBackAdapter.notifyDataSetChanged();
            offset = 0;
            ((MyFeedBackPresenter) mPresenter).loadMyFeedBack(userId, offset, pageSize);
        });
        laySmartRefresh.a((b_2) refreshLayout -> {//加载更多
            offset = nextOffset;
            ((MyFeedBackPresenter) mPresenter).loadMyFeedBack(userId, offset, pageSize);
        });
    }

    @Override
    public void showEmptyFeedBack() {
        // Rebuilds the list from the first page, the same steps as a refresh.
        feedBackList.clear();
        feedBackAdapter.notifyDataSetChanged();
        offset = 0;
        ((MyFeedBackPresenter) mPresenter).loadMyFeedBack(userId, offset, pageSize);
        at.a().a("Satisfied", "1");
    }
}
