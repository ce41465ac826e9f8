/*
 * Shows a paged list of users linked to a target uid, lets the viewer follow or unfollow each one,
 * and opens a user's profile on tap. Requests go to FocusPresenter, and replies come back through
 * the FocusUserView methods. showFocusUsers replaces or appends rows, onRefreshed settles the
 * refresh layout, and showFocusCount applies a follow change. The field page holds the page just
 * requested, and nextPage holds the one after the last reply. A pull resets page to 1, and a
 * load-more moves it to nextPage. The first request leaves from onViewCreated once the arguments
 * supply the target uid.
 */
package com.hf.gameApp.ui.personal_center.focus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.bd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.FocusUserAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.bean.FocusUserBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.FocusPresenter;
import com.hf.gameApp.view.FocusUserView;
import com.hf.gameApp.ui.personal_center.PersonalCenterActivity;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.hf.gameApp.widget.dialog.CustomNormalDialog;
import com.lxj.xpopup.b_2.a_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 关注列表界面用户列表
 * page-refresh-分页加载
 */
public class FocusUserFragment extends BaseFragment implements FocusUserView {

    @BindView(R.id.multiple_status)
    StatusFrameLayout mMultipleStatus;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private FocusUserAdapter userAdapter;
    //列表类型
    private int type = 3;
    /**
     * Page of the latest list request. showFocusUsers and onRefreshed read it to tell a first page
     * from a later one, so it must be set before each focusUser call.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Page that the next load-more asks for, set to page + 1 after every reply. It starts at 2, so
     * a load-more before any reply asks for page 2.
     */
    private int nextPage = 2;
    /**
     * The viewer's own uid, sent with every list request and every follow or unfollow request.
     */
    private String myUid;
    private String targetUid;

    //点击进入个人中心，关注列表用户Item
    public static final int REQUEST_CODE_PERSONAL_CENTER = 10001;
    /**
     * Passed to the profile screen with every row tap; this class only reads it.
     */
    public static boolean isFromUserList = true;//是否是从用户列表进入

    @Override
    public FocusPresenter createPresenter() {
        return new FocusPresenter(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_foucus_user);
    }

    /**
     * The uid goes into the fragment arguments rather than a field, so it survives recreation;
     * onViewCreated reads it back under the same "uid" key.
     */
    public static FocusUserFragment newInstance(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        FocusUserFragment userFragment = new FocusUserFragment();
        userFragment.setArguments(bundle);
        return userFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, neither uid is set and no first request is sent, so the page keeps
        // the status set in initView.
        if (getArguments() != null) {
            targetUid = getArguments().getString("uid");
            myUid = at.a().b("uid");
            ((FocusPresenter) mPresenter).focusUser(myUid, targetUid, type, page, pageSize);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The status frame is registered before status 1 is shown; showFocusUsers later switches
        // to 0 or 2 once a reply arrives.
        initStatusView(mMultipleStatus);
        pageStatusManager(1);

        userAdapter = new FocusUserAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new CommonUnderlineDecoration(10, 0, ContextCompat.getColor(mActivity,
                R.color.line_color), 0.5f));
        mRecyclerView.setAdapter(userAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();

        //SmartRefreshLayout的监听
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                page = 1;
                ((FocusPresenter) mPresenter).focusUser(myUid, targetUid, type, page, pageSize);
            }
        });
        // Load-more: page moves ahead before the request, so the reply is appended and onRefreshed
        // takes its later-page branch.
        mSmartRefreshLayout.a(new b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                //加载更多
                page = nextPage;
                ((FocusPresenter) mPresenter).focusUser(myUid, targetUid, type, page, pageSize);
            }
        });

        //用户列表
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //进入个人中心
                String uid = String.valueOf(userAdapter.getData().get(position).getId());
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                bundle.putBoolean("is_form_user", isFromUserList);
                bundle.putInt("the_position_form_user", position);
                ActivityUtils.startActivityForResult(bundle, mActivity, PersonalCenterActivity.class,
                        REQUEST_CODE_PERSONAL_CENTER);

                // The tap is recorded together with the uid of the opened profile.
                HfUploader.addUplaodInfo(new UploadInfo(30, "关注", 3, "用户列表", 1, uid));
            }
        });

        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //取消和关注
                if (view.getId() == R.id.tv_operation) {
                    // Follow state is read from the row itself, so it reflects any earlier
                    // showFocusCount or onActivityResult update.
                    int isFollow = userAdapter.getData().get(position).getIsFollow();
                    String uid = String.valueOf(userAdapter.getData().get(position).getId());
                    // States 1 and 2 both count as following and need confirmation first. Any
                    // other value sends a follow request (first argument 1) at once.
                    if (isFollow == 1 || isFollow == 2) {
                        //取消关注
                        showCancelFollowDialog(position, uid);
                        HfUploader.addUplaodInfo(new UploadInfo(30, "关注", 3, "用户列表", 2, "0"));
                    } else {
                        //没关注，则去关注
                        ((FocusPresenter) mPresenter).loadFocusUser(1, uid, myUid, position);
                        HfUploader.addUplaodInfo(new UploadInfo(30, "关注", 3, "用户列表", 2, "1"));
                    }
                }
            }
        });
    }

    @Override
    public void onRefreshed() {
        // Page 1 means the reply answered the first load or a pull, and any other page answered a
        // load-more; each case gets its own call on the refresh layout.
        if (page == 1)
            mSmartRefreshLayout.g();
        else
            mSmartRefreshLayout.h();
    }

    @Override
    public void showFocusUsers(List<FocusUserBean.DataBean> data) {
        // A first page replaces all rows and shows status 2 if empty or 0 otherwise. A later page
        // appends and always shows 0, so earlier rows stay visible even when it adds nothing.
        if (page == 1) {
            userAdapter.setNewData(data);
            if (data.size() == 0) {
                pageStatusManager(2);
            } else {
                pageStatusManager(0);
            }
        } else {
            userAdapter.addData(data);
            pageStatusManager(0);
        }
        // Derived from the page just answered: a reply to page 3 sets nextPage to 4.
        nextPage = page + 1;
        if (data.size() == 0)
            mSmartRefreshLayout.i();
    }

    @Override
    public void showFocusCount(int position, int isFollow) {
        // Only 0 (unfollowed) and 1 (followed) change the row and show a message. Any other value
        // changes nothing, but the list is still redrawn.
        switch (isFollow) {
            case 0:
                //没有关注
                userAdapter.getData().get(position).setIsFollow(0);
                bd.a("取消关注成功");
                break;
            case 1:
                userAdapter.getData().get(position).setIsFollow(1);
                bd.a("关注成功");
                break;
        }
        // Redraws every row even though only one position changed.
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void pageStatusManager(int status) {
        showPageStatus(status);
    }

    //取消关注弹窗
    private void showCancelFollowDialog(int position, String uid) {
        // The unfollow request (first argument 0) is sent only from confirm; cancel does nothing,
        // so the row keeps its state.
        new a_2(mActivity)
                .a(new CustomNormalDialog(mActivity,
                        getString(R.string.warm_tip), "您确定取消关注吗?", new CustomNormalDialog.DialogListener() {
                    @Override
                    public void confirm() {
                        ((FocusPresenter) mPresenter).loadFocusUser(0, uid, myUid, position);
                    }

                    @Override
                    public void cancel() {

                    }
                })).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the profile request is applied. The returned position and
        // is_follow overwrite that row's follow state, and a missing key reads as 0.
        if (requestCode == REQUEST_CODE_PERSONAL_CENTER && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                int thePositionFormUser = extras.getInt("the_position_form_user");
                int isFollow = extras.getInt("is_follow");
                userAdapter.getData().get(thePositionFormUser).setIsFollow(isFollow);
                userAdapter.notifyDataSetChanged();
            }
        }
    }
}
