/*
 * Shows a paged list of one user's fans and lets the viewer follow or unfollow each fan from the
 * list. initView reads the viewer's own uid and asks FansPresenter, which gets this activity as
 * its FansView, for page 1. Pull-to-refresh asks for page 1 again and load-more asks for nextPage.
 * showFans and onRefreshed then read the shared page field, replacing the list when page is 1 and
 * appending to it otherwise. Follow changes go through loadFans with a row position, and
 * showFansCount or a returned PersonalCenterActivity result updates that row's isFollow flag in
 * place.
 */
package com.hf.gameApp.ui.personal_center.fans;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.bd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.FansAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.FansBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.FansPresenter;
import com.hf.gameApp.view.FansView;
import com.hf.gameApp.ui.personal_center.PersonalCenterActivity;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.hf.gameApp.widget.dialog.CustomNormalDialog;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FansActivity extends BaseActivity implements FansView {
    /**
     * Request code for the profile screen opened from a row; onActivityResult acts only on results
     * that carry it.
     */
    public static final int REQUEST_CODE_PERSONAL_CENTER = 10002;

    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.multiple_status)
    StatusFrameLayout mMultipleStatus;
    private String userId;
    private String myUid;
    private FansAdapter adapter;
    /**
     * One-based. showFans and onRefreshed test page == 1 to tell a reload from a load-more, so set
     * it before every followFan call.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Page the next load-more asks for. It starts at 2 so the first load-more follows the initial
     * page 1, and showFans sets it to page + 1 after each response.
     */
    private int nextPage = 2;
    /**
     * Never changed in this class, so every row tap sends true under "is_form_user".
     */
    private boolean isFromUser = true;
    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fans);
    }

    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null when there are no extras or no "uid" key, and is passed to followFan
            // unchanged.
            userId = bundle.getString("uid");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mMultipleStatus);
        // Status 1 is shown first; showFans later sets 2 for an empty first page and 0 otherwise.
        pageStatusManager(1);
        mToolbarTitle.setText("粉丝");
        adapter = new FansAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new CommonUnderlineDecoration(10, 0, ContextCompat.getColor(mActivity, R.color.line_color), 0.5f));
        mRecyclerView.setAdapter(adapter);
        // Must be read before the first followFan and before any loadFans, since both send it.
        myUid = at.a().b("uid");
        ((FansPresenter) mPresenter).followFan(myUid, userId, page, pageSize);
    }

    @Override
    protected void initListener() {
        super.initListener();

        mToolbar.setNavigationOnClickListener(v -> finish());
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes showFans replace the list and makes onRefreshed take its
                // page-1 branch.
                page = 1;
                ((FansPresenter) mPresenter).followFan(myUid, userId, page, pageSize);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Set before the request to the page after the last one that loaded, so a failed
                // load-more asks for the same page again and showFans appends the response.
                page = nextPage;
                ((FansPresenter) mPresenter).followFan(myUid, userId, page, pageSize);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // FansActivity.this.adapter is needed because the listener's adapter parameter
                // hides the field. The row's followId becomes the uid of the profile that is
                // opened.
                String userId = String.valueOf(((FansBean.DataBean.FansInfosBean) FansActivity.this.adapter.getData().get(position)).getFollowId());
                Bundle bundle = new Bundle();
                bundle.putString("uid", userId);
                bundle.putBoolean("is_form_user", isFromUser);
                // The position is sent so onActivityResult can find the same row when a follow
                // change comes back.
                bundle.putInt("the_position_form_user", position);
                ActivityUtils.startActivityForResult(bundle, mActivity, PersonalCenterActivity.class, REQUEST_CODE_PERSONAL_CENTER);

                // Records the tap, with the opened profile's uid as the last value.
                HfUploader.addUplaodInfo(new UploadInfo(29, "粉丝",
                        1, "粉丝列表", 2, userId));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_operation) {
                    int isFollow = ((FansBean.DataBean.FansInfosBean) FansActivity.this.adapter.getData().get(position)).getIsFollow();
                    String followUid = String.valueOf(((FansBean.DataBean.FansInfosBean) FansActivity.this.adapter.getData().get(position)).getFollowId());
                    // Values 1 and 2 both count as already followed and need a confirm dialog
                    // before unfollowing; any other value follows at once. For example, isFollow 0
                    // sends loadFans(1, followUid, myUid, position) with no dialog.
                    if (isFollow == 1 || isFollow == 2) {
                        showCancelFollowDialog(position, followUid);
                        // The last value is "0" on the unfollow path and "1" on the follow path.
                        HfUploader.addUplaodInfo(new UploadInfo(29, "粉丝",
                                1, "粉丝列表", 1, "0"));
                    } else {
                        ((FansPresenter) mPresenter).loadFans(1, followUid, myUid, position);
                        HfUploader.addUplaodInfo(new UploadInfo(29, "粉丝",
                                1, "粉丝列表", 1, "1"));
                    }
                }
            }
        });
    }

    @Override
    public void onRefreshed() {
        // Calls g() after a reload and h() after a load-more, using page as set by the listener
        // that started the request.
        if (page == 1) {
            mRefresh.g();
        } else {
            mRefresh.h();
        }
    }

    @Override
    public void pageStatusManager(int status) {
        showPageStatus(status);
    }

    /**
     * createPresenter returns this, and initView and the listeners cast mPresenter to
     * FansPresenter, so an override must return a FansPresenter or a subclass of it.
     */
    protected FansPresenter newPresenter() {
        return new FansPresenter(this);
    }

    @Override
    public void showFansCount(int position, int isFollow) {
        // Only 0 and 1 change the row and show a message. Other values leave the data as it is,
        // but the list is still refreshed below.
        switch (isFollow) {
            case 0:
                adapter.getData().get(position).setIsFollow(0);
                bd.a("取消关注成功");
                break;
            case 1:
                adapter.getData().get(position).setIsFollow(1);
                bd.a("关注成功");
                break;

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFans(List<FansBean.DataBean.FansInfosBean> datas) {
        // Example: page 1 with 0 items replaces the list and shows status 2. Page 3 with 20 items
        // appends them, shows status 0 and sets nextPage to 4.
        if (page == 1) {
            adapter.setNewData(datas);
            if (datas.size() == 0) {
                pageStatusManager(2);
            } else {
                pageStatusManager(0);
            }
        } else {
            adapter.addData(datas);
            pageStatusManager(0);
        }
        // Set even for an empty page, so a later load-more asks for the page after it.
        nextPage = page + 1;
        // An empty response on any page calls i() on the refresh layout.
        if (datas.size() == 0) {
            mRefresh.i();
        }
    }

    private void showCancelFollowDialog(int position, String followId) {
        // Confirm sends loadFans(0, ...) for the same row. Cancel does nothing, so the row keeps
        // its state.
        new XPopup.Builder(mActivity)
                .asCustom(new CustomNormalDialog(mActivity, getString(R.string.warm_tip), "您确定取消关注吗?", new CustomNormalDialog.DialogListener() {
                    @Override
                    public void confirm() {
                        ((FansPresenter) mPresenter).loadFans(0, followId, myUid, position);
                    }

                    @Override
                    public void cancel() {

                    }
                })).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and any result that is not RESULT_OK leave the list untouched.
        if (requestCode == REQUEST_CODE_PERSONAL_CENTER && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // This is the key onItemClick put into the request. getInt returns 0 for a missing
                // key, which would select the first row.
                int position = bundle.getInt("the_position_form_user");
                int isFollow = bundle.getInt("is_follow");
                adapter.getData().get(position).setIsFollow(isFollow);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
