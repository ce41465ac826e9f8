/*
 * Shows one user's comments as a paged list in the personal center. newInstance puts a tab id and
 * user id into the arguments, and onCreate reads them back. initView builds the list and requests
 * the first page, and the results come back through showComments, pageStatusManager, onRefreshed
 * and showCommentCount. The offset and nextOffset fields carry the paging state between requests.
 * A comment opened in CommentDetailActivity returns through onActivityResult, which either patches
 * its row or reloads from the start.
 */
package com.hf.gameApp.ui.personal_center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sollerix.statusview.StatusLinearLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.PersonalCenterCommentAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.CommentChangeBean;
import com.hf.gameApp.bean.PersonalCenterCommentBean;
import com.hf.gameApp.presenter.PersonalCommentPresenter;
import com.hf.gameApp.view.PersonalCommentView;
import com.hf.gameApp.ui.game.game_detail.CommentDetailActivity;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;

import java.util.List;

//我的评论

public class PersonalCommentFragment extends BaseFragment implements PersonalCommentView {

    @BindView(R.id.ry_personal_center_comment)
    RecyclerView mRyPersonalCenterComment;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multiple_status_view)
    StatusLinearLayout mStatusFrameLayout;
    /**
     * Copied from the arguments in onCreate and sent unchanged with every page request, together
     * with userId.
     */
    private int tabId;
    /**
     * Start of the page most recently requested; 0 marks the first page, which showComments
     * replaces instead of appending to.
     */
    private int offset = 0;
    private int pageSize = 10;
    /**
     * Field initializers run in order, so this starts at pageSize (10); showComments sets it to
     * offset + pageSize after each reply.
     */
    private int nextOffset = pageSize;
    private String userId;
    private PersonalCenterCommentAdapter commentAdapter;

    @Override
    public BasePresenterImpl createPresenter() {
        return createCommentPresenter();
    }

    /**
     * The keys "tab_id" and "uid" must match the ones onCreate reads back.
     */
    public static PersonalCommentFragment newInstance(int tabId, String userId) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putString("uid", userId);
        PersonalCommentFragment positionFragment = new PersonalCommentFragment();
        positionFragment.setArguments(args);
        return positionFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tabId stays 0 and userId stays null.
        if (getArguments() != null) {
            tabId = getArguments().getInt("tab_id");
            userId = getArguments().getString("uid");
        }
    }

    public PersonalCommentPresenter createCommentPresenter() {
        return new PersonalCommentPresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_personal_comment);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mStatusFrameLayout);
        mRyPersonalCenterComment.setNestedScrollingEnabled(false);
        mRefreshLayout.c(false);
        commentAdapter = new PersonalCenterCommentAdapter
                (PersonalCommentFragment.this);
        mRyPersonalCenterComment.addItemDecoration(new
                CommonUnderlineDecoration(0, 0,
                ContextCompat.getColor(mActivity,
                        R.color.line_color), 0.5f));
        mRyPersonalCenterComment.setLayoutManager(new
                LinearLayoutManager(getActivity()));
        // The first request uses offset 0, so its reply replaces whatever the adapter holds.
        mRyPersonalCenterComment.setAdapter(commentAdapter);
        ((PersonalCommentPresenter) mPresenter).submitPersonalComment(userId, tabId, offset, pageSize);
    }

    //分页显示
    public void loadComments(int offset, int pageSize) {
        ((PersonalCommentPresenter) mPresenter).loadPersonalComment(offset, pageSize);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRefreshLayout.a((b_2) refreshLayout -> {
            // Requests the page after the last one that loaded, so a failed load-more asks for the
            // same page again; with pageSize 10 the pages start at 0, 10, 20 and so on.
            offset = nextOffset;
            ((PersonalCommentPresenter) mPresenter).submitPersonalComment(userId, tabId, offset, pageSize);
        });
    }

    //状态显示
    @Override
    public void pageStatusManager(int state) {
        showPageStatus(state);
    }

    @Override
    public void onRefreshed() {
        // Only calls the refresh layout when the last request was a later page, never for the
        // first page.
        if (offset != 0) {
            mRefreshLayout.h();
        }
    }

    @Override
    public void showComments(List<PersonalCenterCommentBean.DataBeanX.DataBean> comments) {
        // State 2 is set first and set again when the first page comes back empty; a non-empty
        // first page or any later page ends at state 0.
        pageStatusManager(2);
        // offset tells which request this reply answers: 0 replaces the adapter data, anything
        // else appends, so after offset 10 the new rows follow the first ten.
        if (offset == 0) {
            commentAdapter.setNewData(comments);
            if (comments.size() == 0) {
                pageStatusManager(2);
            } else {
                pageStatusManager(0);
            }
        } else {
            commentAdapter.addData(comments);
            pageStatusManager(0);
        }
        // For example, a reply to offset 20 sets nextOffset to 30.
        nextOffset = offset + pageSize;
        // Only an empty reply triggers this call; a short page such as 3 rows with pageSize 10
        // does not.
        if (comments.size() == 0) {
            mRefreshLayout.i();
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCommentCount(int count) {
        // getActivity() is null once the fragment is detached, so the count is dropped; when
        // attached, the host must be a PersonalCenterActivity or the cast throws
        // ClassCastException.
        if (getActivity() != null) {
            ((PersonalCenterActivity) getActivity()).showCommentCount(count);
        }
    }

    /**
     * onActivityResult indexes the adapter with the pos returned inside CommentChangeBean, so this
     * position must still be a valid row when request 1002 returns.
     */
    public void openCommentDetail(PersonalCenterCommentBean.DataBeanX.DataBean comment, int
            position) {
        Bundle bundle = new Bundle();
        bundle.putInt("game_id", comment.getGameId());
        bundle.putInt("id", comment.getId());
        bundle.putInt("pos", position);
        bundle.putInt("uid", comment.getUserId());
        bundle.putInt("formPageType", 1);
        ActivityUtils.startActivityForResult(bundle, mActivity, CommentDetailActivity.class, 1002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1002, RESULT_OK patches one row and result code 1030 reloads from the first
        // page; any other result is ignored.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                CommentChangeBean commentChangeBean = extras.getParcelable("bean");
                if (commentChangeBean == null) {
                    return;
                }
                // pos must lie within the adapter's current data; each value from the bean
                // overwrites the matching field of that row, and then the whole list is redrawn.
                int pos = commentChangeBean.getPos();
                commentAdapter.getData().get(pos).setIfPoint(commentChangeBean
                        .getIfPoint());
                commentAdapter.getData().get(pos).setPoints(commentChangeBean
                        .getPointsCount());
                commentAdapter.getData().get(pos).setCCount(commentChangeBean
                        .getRepeatCount());
                commentAdapter.getData().get(pos).setScore(commentChangeBean
                        .getScore());
                commentAdapter.getData().get(pos).setCommentContent(commentChangeBean
                        .getCommentContent());
                commentAdapter.getData().get(pos).setCommentTime(commentChangeBean
                        .getCommentTime());
                commentAdapter.getData().get(pos).setIfComment(commentChangeBean
                        .getIfComment());
                commentAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1002 && resultCode == 1030) {
            // With offset back at 0, the next showComments replaces the list instead of appending,
            // and nextOffset restarts at 10.
            offset = 0;
            ((PersonalCommentPresenter) mPresenter).submitPersonalComment(userId, tabId, offset, pageSize);
        }
    }
}
