/*
 * Shows one game review with its header (game info, author, star rating, like state) and a paged,
 * sortable list of replies, and lets the user reply, like, edit, delete or report it. Each user
 * action calls CommentDetailPresenter, and results come back through the CommentDetailView
 * callbacks, which fill the views and the fields that finishWithResult later packs into a
 * CommentChangeBean for the caller. Paging is driven by pageOffset: refresh, a sort change and a
 * sent reply reset it to 0, and each load-more adds pageSize. onRefreshed and showReplies read
 * pageOffset to decide whether to replace or append. gameId and commentId come from the launching
 * intent, while mainCommentId, targetGameId and the counters come from showCommentDetail.
 */
package com.hf.gameApp.ui.game.game_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.adapter.CommentDetailAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.CommentBean;
import com.hf.gameApp.bean.CommentChangeBean;
import com.hf.gameApp.bean.CommentDetailBean;
import com.hf.gameApp.bean.CommentDetailGameAndUserInfoBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.CommentDetailPresenter;
import com.hf.gameApp.view.CommentDetailView;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.widget.CircleImageView;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.hf.gameApp.widget.dialog.CustomNormalDialog;
import com.hf.gameApp.widget.dialog.VerticalMenuOptionAttachDialog;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.umeng.analytics.MobclickAgent;
import com.willy.ratingbar.BaseRatingBar;

import java.text.MessageFormat;
import java.util.List;

/**
 * @Description 描述 评论详情页面
 */
public class CommentDetailActivity extends BaseActivity implements CommentDetailView {

    // 删除评论后返回的结果码
    public static final int RESULT_COMMENT_DELETED = 1030;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.cb_like)
    CheckBox mCbLike;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_app_icon)
    ImageView mIvAppIcon;
    @BindView(R.id.tv_game_title)
    TextView mTvGameTitle;
    @BindView(R.id.tv_game_desc)
    TextView mTvGameDesc;
    @BindView(R.id.civ_header)
    CircleImageView mCivHeader;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_comment_content)
    TextView mTvCommentContent;
    @BindView(R.id.tv_phone_model)
    TextView mTvPhoneModel;
    @BindView(R.id.ry_comment_detail_content)
    RecyclerView mRyCommentDetailContent;
    @BindView(R.id.edt_input)
    EditText mEdtInput;
    @BindView(R.id.iv_comment_item_menu)
    ImageView mIvCommentItemMenu;
    @BindView(R.id.rating_bar)
    BaseRatingBar ratingBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_all_repeat)
    TextView tvAllRepeat;
    @BindView(R.id.rb_asc)
    RadioButton rbAsc;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.ll_talk)
    LinearLayout mLlTalk;
    @BindView(R.id.rl_game_info_content)
    RelativeLayout mRlGameInfoContent;
    @BindView(R.id.ll_item_layout)
    LinearLayout mLlItemLayout;
    /**
     * Game id from the intent's "game_id" extra, passed to every presenter call; it is separate
     * from targetGameId, which comes from the server response.
     */
    private int gameId;
    /**
     * Intent extra "id" stored as a String and parsed back with Integer.parseInt when a reply is
     * submitted.
     */
    private String commentId;

    /**
     * Read from the intent's "uid" extra; showCommentMenu does not use it and reads its own uid
     * from preferences.
     */
    private int uid;
    /**
     * The caller's list position, returned unchanged in the CommentChangeBean so the caller can
     * tell which row the counts belong to.
     */
    private int pos;
    /**
     * Author of the main comment, set in showCommentDetail and compared with the stored uid to
     * decide which menu to show.
     */
    private int userId;
    /**
     * replyToUserId and parentCommentId are only assigned here, so btnSend passes 0 for both;
     * replyToComment passes a reply's id as the parent instead.
     */
    private int replyToUserId = 0;
    private int parentCommentId = 0;
    /**
     * 1 is ascending and 0 is descending, as set by asc and dsc; it starts at 1 to match rbAsc
     * being checked in initView.
     */
    private int sortType = 1;
    /**
     * repeatCount, pointsCount, ifPoint and score hold the main comment's state for
     * finishWithResult; pointsCount and ifPoint are also updated on each like toggle, so the
     * caller sees the new state without reloading.
     */
    private int repeatCount = 0, pointsCount = 0, ifPoint = 0, loadState = 0, score = 0;
    /**
     * Offset of the first reply to fetch; 0 means the first page.
     */
    private int pageOffset = 0;
    private int pageSize = 10;
    private CommentDetailAdapter adapter;
    private int ifComment = 0;
    /**
     * 0 makes a tap on the game header just close this page; any other value makes it open
     * GameDetailActivity.
     */
    private int formPageType = 0;
    // 主评论id
    private int mainCommentId;
    private String commentContent;
    // 评论时间
    private String commentTime;
    // 游戏名称
    private String gameName;
    /**
     * Game id taken from the server response; it stays 0 until showCommentDetail runs and is used
     * for the game detail link and for analytics.
     */
    private int targetGameId;


    @Override
    protected BasePresenterImpl createPresenter() {
        // The presenter comes from newPresenter, and every mPresenter cast in this class assumes
        // it is a CommentDetailPresenter.
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commnet_detail);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolbarTitle.setText("评价详情");
        adapter = new CommentDetailAdapter();
        mRyCommentDetailContent.setLayoutManager(new LinearLayoutManager(this));
        mRyCommentDetailContent.addItemDecoration(new CommonUnderlineDecoration(0, 0,
                ContextCompat.getColor(this,R.color.line_color), 0.5f));
        // After the adapter is attached, the header detail and the first page of replies are
        // requested, both keyed by gameId and commentId, so getIntentData must already have filled
        // them.
        mRyCommentDetailContent.setAdapter(adapter);
        ((CommentDetailPresenter) mPresenter).replyComment(gameId, commentId);
        ((CommentDetailPresenter) mPresenter).loadCommentDetailList(commentId, gameId, sortType
                , pageOffset, pageSize);
        // Calling setChecked from code does not fire the click listener, so this only syncs the
        // radio button with sortType 1 and does not start a second load.
        rbAsc.setChecked(true);//设置升序选中
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Missing keys read as 0, and "id" is turned into a String, so 42 becomes "42"; without
        // extras every field keeps its default.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            gameId = extras.getInt("game_id");
            uid = extras.getInt("uid");
            pos = extras.getInt("pos");
            commentId = String.valueOf(extras.getInt("id"));
            formPageType = extras.getInt("formPageType", 0);
        }
    }

    /**
     * Description 发送按钮点击事件发送评论回复
     */
    @OnClick(R.id.btn_send)
    public void btnSend() {
        // When the user is not logged in, the login page opens and the typed text stays unsent.
        if (!SPUtils.getInstance().getBoolean(PrefKeys.LOGIN_SUCCESS)) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        // The text is checked after trimming, so input made only of spaces is rejected; the
        // trimmed text is what gets sent.
        if (TextUtils.isEmpty(mEdtInput.getText().toString().trim())) {
            ToastUtils.a("回复的内容不能为空!");
            return;
        }
        String content = mEdtInput.getText().toString().trim();
        ((CommentDetailPresenter) mPresenter).submitCommentDetail(gameId, Integer.parseInt(commentId), parentCommentId
                , content, replyToUserId);

    }

    /**
     * Description 降序
     */
    @OnClick(R.id.rb_dsc)
    public void dsc() {
        // Resetting pageOffset to 0 makes showReplies replace the list instead of appending the
        // new order after the old pages.
        sortType = 0;
        pageOffset = 0;
        ((CommentDetailPresenter) mPresenter).loadCommentDetailList(commentId, gameId, sortType, pageOffset, pageSize);
    }

    /**
     * Description 升序
     */
    @OnClick(R.id.rb_asc)
    public void asc() {
        sortType = 1;
        pageOffset = 0;
        ((CommentDetailPresenter) mPresenter).loadCommentDetailList(commentId, gameId, sortType, pageOffset, pageSize);
    }

    @OnClick(R.id.iv_comment_item_menu)
    public void commentMenuOption() {
        showCommentMenu(mIvCommentItemMenu, userId);
    }

    /**
     * DESC 对评论回复的评论点击事件具体操作
     */
    public void replyToComment(int pos, String comment) {
        // pos indexes the adapter's current data, and that reply's id becomes the parent while the
        // main comment id stays the top-level id; the cast requires the adapter items to be
        // CommentsBean.
        int commentId = ((CommentDetailBean.DataBean.CommentsBean) adapter.getData().get(pos)).getId();
        String content = comment;
        ((CommentDetailPresenter) mPresenter).submitCommentDetail(gameId, Integer.parseInt(this.commentId), commentId
                , content, replyToUserId);
    }


    /**
     * Uses the same presenter call as the main comment's like box, where opType 1 means like and 0
     * means unlike.
     */
    public void updatePoints(int commitId, int opType) {
        ((CommentDetailPresenter) mPresenter).loadCommentDetailPage(commitId, opType);
    }

    /**
     * Description 点击弹起评论框
     */
    @OnClick(R.id.ll_talk)
    public void repeatComment() {
        if (!SPUtils.getInstance().getBoolean(PrefKeys.LOGIN_SUCCESS)) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        // Only shows the keyboard and focuses the input; the reply is still sent through btnSend.
        KeyboardUtils.showSoftInput(this);
        mEdtInput.setFocusable(true);
        mEdtInput.requestFocus();

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Toolbar back goes through finishWithResult, the same as onBackPressed, so each normal
        // exit returns the current counts.
        mToolbar.setNavigationOnClickListener(view -> {
            finishWithResult();
        });
        if (formPageType != 0) {
            mRlGameInfoContent.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                // targetGameId is sent as a String under "game_id" and stays 0 until
                // showCommentDetail has run.
                bundle.putString("game_id",String.valueOf(targetGameId));
                bundle.putInt("to_game_detail_page",1);
                ActivityUtils.startActivity(bundle,GameDetailActivity.class);
            });
        } else {
            mRlGameInfoContent.setOnClickListener(view -> {
                finishWithResult();
            });
        }

        // Pull-to-refresh reloads only the first page of replies; the header detail is not
        // requested again.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageOffset = 0;
            ((CommentDetailPresenter) mPresenter).loadCommentDetailList(commentId, gameId, sortType, pageOffset, pageSize);
        });
        //上拉加载
        mRefreshLayout.a((b_2) refreshLayout -> {
            // Each load-more moves ahead by one page: with pageSize 10 the offsets go 0, 10, 20.
            pageOffset = pageOffset + pageSize;
            ((CommentDetailPresenter) mPresenter).loadCommentDetailList(commentId, gameId, sortType, pageOffset, pageSize);
        });

    }

    /**
     * Status changes from the presenter are ignored on this page.
     */
    @Override
    public void pageStatusManager(int status) {
    }


    @Override
    public void onBackPressed() {

        // super is not called because finishWithResult sets the result and finishes the activity
        // itself.
        finishWithResult();
    }

    protected CommentDetailPresenter newPresenter() {

        return new CommentDetailPresenter();
    }

    /**
     * Returns the main comment's current state to the caller under "bean" with RESULT_OK. finish()
     * only schedules the close, so the analytics calls after it still run. If the detail never
     * loaded, gameName is null and targetGameId is 0 in those events.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        CommentChangeBean bean = new CommentChangeBean();
        bean.setPos(pos);
        bean.setRepeatCount(repeatCount);
        bean.setPointsCount(pointsCount);
        bean.setIfPoint(ifPoint);
        bean.setScore(score);
        bean.setCommentContent(commentContent);
        bean.setCommentTime(commentTime);
        bean.setIfComment(ifComment);

        bundle.putParcelable("bean", bean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();

        HfUploader.addUplaodInfo(new UploadInfo(28, "评论详情", 1, "游戏详情", 1, gameName,
                String.valueOf(targetGameId)));
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "comment_game",
                AppAnalysis.getMap("28", "评论详情", "1", "游戏详情", "1", gameName,
                        String.valueOf(targetGameId)));
    }

    /*P与V反馈的方法*/

    @Override
    public void onRefreshed() {
        // An offset of 0 means the load came from a refresh, so the refresh header is finished;
        // for a load-more the layout's h() is called instead.
        if (pageOffset == 0) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.h();
        }
    }

    @Override
    public void showReplies(List<CommentDetailBean.DataBean.CommentsBean> replies) {
        // The first page replaces the adapter data and later pages are appended; a refresh after a
        // sort change therefore shows only the new order.
        if (pageOffset == 0) {
            adapter.setNewData(replies);
        } else {
            adapter.addData(replies);
        }
        // An empty page calls the layout's i(); when the first page is empty, the list is also
        // left empty.
        if (replies.size() == 0) {
            mRefreshLayout.i();
        }
    }

    @Override
    public void showReplyCount(int counts) {
        // MessageFormat groups digits by locale, so 1234 is shown as 全部评论1,234.
        tvAllRepeat.setText(MessageFormat.format("全部评论{0}", counts));
    }

    @Override
    public void setAuthor(String author) {
        // Ends the page with RESULT_COMMENT_DELETED and an empty intent, so on this path the
        // caller receives no CommentChangeBean.
        ToastUtils.a(author);
        setResult(RESULT_COMMENT_DELETED, new Intent());
        finish();
    }

    @Override
    public void setContent(String commentContent1) {
        ToastUtils.a(commentContent1);
    }

    @Override
    public void showReplyHint(String msg) {
        // Runs once a reply is accepted: it clears the input, hides the keyboard, and then reloads
        // the first page and the header so the new reply and its count appear.
        mEdtInput.setText("");
        KeyboardUtils.hideSoftInput(CommentDetailActivity.this);
        ToastUtils.a(msg);
        pageOffset = 0;
        ((CommentDetailPresenter) mPresenter).loadCommentDetailList(commentId, gameId, sortType, pageOffset, pageSize);
        ((CommentDetailPresenter) mPresenter).replyComment(gameId, commentId);
        //上传数据
        HfUploader.addUplaodInfo(new UploadInfo(28, "评论详情", 2, "主评论", 3, commentId,
                String.valueOf(gameId)));
        MobclickAgent.onEvent(CommentDetailActivity.this, "comment_index",
                AppAnalysis.getMap("28", "评论详情", "2", "主评论", "3", String.valueOf(mainCommentId),
                        String.valueOf(gameId)));

    }

    @Override
    public void setReplyText(String content) {
        ToastUtils.a(content);
    }


    @Override
    public void showCommentDetail(CommentDetailGameAndUserInfoBean.DataBean detail) {
        //设置游戏信息
        CommentDetailGameAndUserInfoBean.DataBean.GameTopBean gameTop = detail.getGameTop();
        // Game info comes first; gameName and targetGameId are stored for the header link and for
        // the analytics in finishWithResult.
        GlideUtil.showImage(gameTop.getGameIconCdn(), mIvAppIcon, 10);
        mTvGameTitle.setText(gameTop.getGameName());
        mTvGameDesc.setText(gameTop.getGameIntr());
        gameName = gameTop.getGameName();
        targetGameId = gameTop.getGameId();
        //获取到评论信息
        CommentDetailGameAndUserInfoBean.DataBean.CommentBean commentBean = detail.getComment();
        // mainCommentId comes from the server, while commentId comes from the intent; edit and
        // delete use mainCommentId.
        mainCommentId = commentBean.getId();

        score = commentBean.getScore();
        userId = commentBean.getUserId();
        commentContent = commentBean.getCommentContent();
        GlideUtil.showImage(commentBean.getCdnHeadPortrait(), mCivHeader);
        tvUsername.setText(commentBean.getNickName());
        mEdtInput.setHint("回复： " + commentBean.getNickName());
        // The score is divided by 20 for the star bar, so 80 gives 4.0 stars and 90 gives 4.5; the
        // float cast keeps the half star.
        float rating_star = (float) commentBean.getScore() / 20;
        ratingBar.setRating((float) rating_star);
        tvTime.setText(commentBean.getCommentTime());
        mTvCommentContent.setText(commentBean.getCommentContent());
        mTvPhoneModel.setText(commentBean.getPhoneModel());
        mCbLike.setText(String.valueOf(commentBean.getPoints()));
        tvCommentCount.setText(String.valueOf(commentBean.getCCount()));
        // The reply count shown here is also returned to the caller as repeatCount.
        repeatCount = commentBean.getCCount();
        ifComment = commentBean.getIfComment();
        int ifLike = commentBean.getIfPoint();
        updateLikeColor(mCbLike, ifLike);
        // The box's checked state and text colour both follow ifPoint, where 1 means the user has
        // liked the comment.
        if (commentBean.getIfPoint() == 1) {
            mCbLike.setChecked(true);
        } else {
            mCbLike.setChecked(false);
        }
        pointsCount = commentBean.getPoints();
        ifPoint = commentBean.getIfPoint();
        commentTime = commentBean.getCommentTime();

        // The listener captures commentBean and changes its points and ifPoint right after calling
        // the presenter, without waiting for a response; the field copies are then refreshed for
        // finishWithResult.
        mCbLike.setOnClickListener(v -> {
            //上传数据
            HfUploader.addUplaodInfo(new UploadInfo(28, "评论详情", 2, "主评论", 1, commentId,
                    String.valueOf(gameId)));
            MobclickAgent.onEvent(CommentDetailActivity.this, "comment_index",
                    AppAnalysis.getMap("28", "评论详情", "2", "主评论", "1",
                            String.valueOf(mainCommentId), String.valueOf(gameId)));
            // The tap is recorded for analytics before this check. A CheckBox toggles itself
            // before its click listener runs, so a logged-out tap is unchecked again before login
            // opens.
            if (!SPUtils.getInstance().getBoolean(PrefKeys.LOGIN_SUCCESS)) {
                mCbLike.setChecked(false);
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            // When ifPoint is 0 the comment is liked with opType 1 and the count goes up, e.g. 5
            // becomes 6; otherwise it is unliked with opType 0 and 6 becomes 5.
            if (commentBean.getIfPoint() == 0) {
                ((CommentDetailPresenter) mPresenter)
                        .loadCommentDetailPage(commentBean.getId(), 1);
                int points = commentBean.getPoints() + 1;
                mCbLike.setText(String.valueOf(points));
                commentBean.setPoints(points);
                commentBean.setIfPoint(1);
            } else {
                ((CommentDetailPresenter) mPresenter)
                        .loadCommentDetailPage(commentBean.getId(), 0);
                int points = commentBean.getPoints() - 1;
                mCbLike.setText(String.valueOf(points));
                commentBean.setPoints(points);
                commentBean.setIfPoint(0);
            }
            pointsCount = commentBean.getPoints();
            ifPoint = commentBean.getIfPoint();
            updateLikeColor(mCbLike, commentBean.getIfPoint());
        });

    }

    /**
     * Any value below 1 counts as not liked and gets the secondary title colour; 1 or more gets
     * the like colour.
     */
    private void updateLikeColor(CheckBox mTvLike, int ifLike) {
        if (ifLike < 1) {
            mTvLike.setTextColor(ContextCompat.getColor(this,R.color.secondary_title));
        } else {
            mTvLike.setTextColor(ContextCompat.getColor(this,R.color.like_color));
        }
    }


    @Override
    public void showLikeCount(int opType) {
        // Only records the opType in loadState; the like count on screen was already changed by
        // the like listener.
        loadState = opType;
    }


    /**
     * Description 显示评论的操作菜单权限设置
     *
     * @param userId 标识评论发布用户的id号
     */
    private void showCommentMenu(View anchor, int userId) {
        // The logged-in user's id is stored as a String preference and an empty value counts as 0;
        // this local uid and the userId parameter hide the fields of the same names.
        int uid = TextUtils.isEmpty(SPUtils.getInstance().getString("uid")) ? 0 : Integer
                .parseInt(SPUtils.getInstance().getString("uid"));
        if (uid == userId) {
            // The comment's author gets edit and delete; any other user gets only the complaint
            // option below.
            new XPopup.Builder(this)
                    .a(anchor)
                    .d(false)
                    .a(new VerticalMenuOptionAttachDialog(this)
                            .setStringData(new String[]{"修改评论", "删除"})
                            .setOnSelectListener((position, text) -> {
                                switch (position) {
                                    case 0:
                                        //修改评论
                                        openWriteComment(mainCommentId, score, commentContent);
                                        break;
                                    case 1:
                                        // Delete needs a confirmation: only confirm calls the
                                        // presenter with mainCommentId, and cancel does nothing.
                                        new XPopup.Builder(this)
                                                .a(new CustomNormalDialog(this, "删除评论", "确定删除当前条评论吗?",
                                                        "删除", new CustomNormalDialog.DialogListener() {
                                                    @Override
                                                    public void confirm() {
                                                        ((CommentDetailPresenter) mPresenter)
                                                                .loadCommentDetail(mainCommentId);
                                                    }

                                                    @Override
                                                    public void cancel() {

                                                    }
                                                }))
                                                .show();

                                        break;
                                    default:
                                        break;
                                }
                            })).show();
        } else {
            // The complaint is handled only on the device with a toast; no presenter call is made.
            new XPopup.Builder(this)
                    .a(anchor)
                    .d(false)
                    .a(new VerticalMenuOptionAttachDialog(this)
                            .setStringData(new String[]{"投诉"})
                            .setOnSelectListener((position, text) -> {
                                switch (position) {
                                    case 0:
                                        ToastUtils.a("投诉成功!");
                                        break;
                                    default:
                                        break;
                                }
                            })).show();
        }
    }

    private void openWriteComment(int commentId, int commentScore, String content) {
        // Only id, score and content are set on the bean; the other fields keep their defaults.
        CommentBean.DataBean dataBean = new CommentBean.DataBean();
        dataBean.setId(commentId);
        dataBean.setScore(commentScore);
        dataBean.setCommentContent(content);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", dataBean);
        ActivityUtils.startActivityForResult(bundle, this, WriteCommentActivity.class, 10001);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit reloads the header detail so the new text and score appear; the
        // reply list is not reloaded.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            ((CommentDetailPresenter) mPresenter).replyComment(gameId, commentId);
        }
    }

}
