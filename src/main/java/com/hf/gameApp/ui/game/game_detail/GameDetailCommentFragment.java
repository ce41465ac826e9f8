/*
 * Shows a game's comments in a RecyclerView with a header holding star bars and sort and filter
 * controls. Pages of ten are requested through GameDetailCommentPresenter, and results come back
 * through the CommentListView callbacks. The paging state (pageOffset, sortType, filterType,
 * filterValue) is shared. Every list request sends all four, load-more advances the offset, and
 * sort or filter changes, setAuthor, showEmptyHint and returned results reset it to 0, so
 * showComments replaces the rows instead of appending. setupAdapter must run before the list,
 * header or filters work: it builds the adapter and header, fires the first loads and wires the
 * popups. Other public methods start the detail and write screens for a result, open a reply popup
 * gated on registration and login, and record analytics.
 */
package com.hf.gameApp.ui.game.game_detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ae;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.t;
import com.hf.gameApp.R;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.adapter.GameDetailCommentAdapter;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.bean.CommentBean;
import com.hf.gameApp.bean.CommentChangeBean;
import com.hf.gameApp.bean.GameDetailCommentGradeBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.GameDetailCommentPresenter;
import com.hf.gameApp.view.CommentListView;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.widget.CommentFilterAttachPopupView;
import com.hf.gameApp.widget.CommentHotOrNewAttachPopupView;
import com.hf.gameApp.widget.CustomCommentRepeatInputDialog;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class GameDetailCommentFragment extends BaseFragment<GameDetailCommentPresenter> implements CommentListView {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ry_comment)
    RecyclerView ryComment;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Set from the "game_id" argument in onCreate. It stays 0 when the fragment is created without
     * arguments.
     */
    private int gameId;
    /**
     * Number of rows to skip on the next request. A value of 0 marks a first-page load, which
     * showComments and onRefreshed both test.
     */
    private int pageOffset = 0;
    /**
     * Added to pageOffset on each load-more, so offsets run 0, 10, 20 and so on.
     */
    private int pageSize = 10;
    /**
     * Default equals the value the sort popup sets for position 1.
     */
    private String sortType = "1";
    /**
     * "0" with an empty filterValue is what the filter popup sets for position 0.
     */
    private String filterType = "0";
    private String filterValue = "";
    /**
     * Zero blocks the reply input. It stays zero until showCommentCount reports otherwise.
     */
    private int isRegistered = 0;

    /**
     * Null until setupAdapter runs. showComments, replyToComment and onActivityResult all use it,
     * so they depend on setupAdapter having run first.
     */
    private GameDetailCommentAdapter adapter;

    /**
     * This header and the views below are found only in setupAdapter. Until then they are null,
     * and showGrade skips its work.
     */
    private View headerView;
    private CheckBox cbIsHot;
    private ImageView filterDirection;
    private TextView filterTitle, gameDescTitle, scoreType;
    private ImageView filterStart, lineView;
    private LinearLayout filterLayout, scoreLayout;

    /**
     * Stores gameId under "game_id", the key onCreate reads back.
     */
    public static GameDetailCommentFragment newInstance(int gameId) {
        Bundle args = new Bundle();
        args.putInt("game_id", gameId);
        GameDetailCommentFragment fragment = new GameDetailCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_comment);
    }

    @Override
    protected void initView(Bundle basedBundle) {
        super.initView(basedBundle);
        mRefreshLayout.c(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments gameId keeps its default of 0, which every presenter call then sends.
        if (getArguments() != null) {
            gameId = getArguments().getInt("game_id");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each load-more first advances the offset by one page, for example 0 to 10, so the
        // request fetches the next rows. The non-zero offset then makes showComments append.
        mRefreshLayout.a((b_2) refreshlayout -> {
            pageOffset += pageSize;
            mPresenter.submitCommentWithTags(pageOffset, pageSize, gameId, sortType, filterType, filterValue);
        });
    }

    /**
     * 过滤器点击事件
     */
    private void setupFilterClicks() {
        // Tapping the sort box opens CommentHotOrNewAttachPopupView, and the chosen text becomes
        // the box's label.
        cbIsHot.setOnClickListener((v) -> new XPopup.Builder(mActivity)
                .a(cbIsHot)
                .d(false)
                .asCustom(new CommentHotOrNewAttachPopupView(mActivity, new CommentHotOrNewAttachPopupView.onClickListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Unchecked both here and in dismiss, so the box returns to its unchecked
                        // state however the popup closes.
                        cbIsHot.setChecked(false);
                        cbIsHot.setText(text);
                        // Only positions 1 and 2 change sortType. Any other position keeps the
                        // previous sort but still resets the offset and reloads.
                        switch (position) {
                            case 1:
                                sortType = "1";
                                break;
                            case 2:
                                sortType = "2";
                                break;
                            default:
                                break;
                        }
                        // The offset goes back to 0 so showComments replaces the rows instead
                        // of appending the new order to the old one.
                        pageOffset = 0;//搜索的时候初始化分页
                        mPresenter.submitCommentWithTags(pageOffset, pageSize, gameId, sortType, filterType, filterValue);
                    }

                    @Override
                    public void dismiss() {
                        cbIsHot.setChecked(false);//此layout隐藏的时候箭头变为向下
                    }
                }))
                .show()
        );

        filterLayout.setOnClickListener((v) -> {
                    // The arrow switches to the up icon while the popup is open; dismiss switches
                    // it back.
                    filterDirection.setImageResource(R.mipmap.ic_game_up);
                    new XPopup.Builder(mActivity)
                            .a(filterLayout)
                            .d(false)
                            .asCustom(new CommentFilterAttachPopupView(mActivity, new CommentFilterAttachPopupView.onClickListener() {
                                @Override
                                public void onSelect(int position, String title) {
                                    filterTitle.setText(title);
                                    // Positions 2 and above show the star icon next to the title.
                                    if (position > 1) {//全部和近期不显示星星item
                                        filterStart.setVisibility(View.VISIBLE);
                                    } else {
                                        filterStart.setVisibility(View.GONE);
                                    }
                                    // Position 0 clears the filter and position 1 sends "6" with a
                                    // value from t.h(). Positions 2 to 6 send a filterType one
                                    // below the position, so position 4 sends "3". Other positions
                                    // keep the previous filter but still reload.
                                    switch (position) {
                                        case 0:
                                            filterType = "0";
                                            filterValue = "";
                                            break;
                                        case 1:
                                            filterType = "6";
                                            filterValue = t.h();
                                            break;
                                        case 2:
                                            filterType = "1";
                                            filterValue = "";
                                            break;
                                        case 3:
                                            filterType = "2";
                                            filterValue = "";
                                            break;
                                        case 4:
                                            filterType = "3";
                                            filterValue = "";
                                            break;
                                        case 5:
                                            filterType = "4";
                                            filterValue = "";
                                            break;
                                        case 6:
                                            filterType = "5";
                                            filterValue = "";
                                            break;
                                        default:
                                            break;
                                    }
                                    pageOffset = 0;//搜索的时候初始化分页
                                    mPresenter.submitCommentWithTags(pageOffset, pageSize, gameId, sortType, filterType, filterValue);
                                }

                                @Override
                                public void dismiss() {
                                    filterDirection.setImageResource(R.mipmap.ic_game_down);//此layout隐藏的时候箭头变为向下
                                }
                            }))
                            .show();
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, with the current gameId.
        mPresenter.likeComment(gameId);
    }

    @Override
    public GameDetailCommentPresenter createPresenter() {
        return new GameDetailCommentPresenter();
    }

    @Override
    public void pageStatusManager(int status) {

    }

    @Override
    public void onRefreshed() {
        // Picks between the two refresh-layout calls by whether the finished request was a first
        // page (offset 0) or a later page.
        if (pageOffset == 0) {
            mRefreshLayout.g();
        } else {
            mRefreshLayout.h();
        }
    }

    @Override
    public void showComments(List<CommentBean.DataBean> list) {
        // For example, after two load-mores (offset 20) the new rows are added below the existing
        // ones, while any reset to 0 swaps in a fresh list.
        if (pageOffset == 0) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Reads size(), so list must not be null. An empty page on any offset triggers the call
        // below.
        if (list.size() == 0)
            mRefreshLayout.i();
    }

    @Override
    public void showGrade(GameDetailCommentGradeBean gameDetailCommentGradeBean) {
        // A grade that arrives before setupAdapter has inflated the header is dropped.
        if (headerView != null) {
            TextView totalScoreTv = headerView.findViewById(R.id.tv_score);
            ProgressBar fiveStartPb = headerView.findViewById(R.id.pb_five_start);
            ProgressBar fourStartPb = headerView.findViewById(R.id.pb_four_start);
            ProgressBar threeStartPb = headerView.findViewById(R.id.pb_three_start);
            ProgressBar twoStartPb = headerView.findViewById(R.id.pb_two_start);
            ProgressBar oneStartPb = headerView.findViewById(R.id.pb_one_start);

            totalScoreTv.setText(gameDetailCommentGradeBean.getData().getTotalScore());

            // The star counts arrive as strings. Integer.parseInt throws NumberFormatException on
            // anything that isn't a plain integer, such as "4.5".
            int fiveStar = Integer.parseInt(gameDetailCommentGradeBean.getData().getStarScore1());
            int fourStar = Integer.parseInt(gameDetailCommentGradeBean.getData().getStarScore2());
            int threeStar = Integer.parseInt(gameDetailCommentGradeBean.getData().getStarScore3());
            int twoStar = Integer.parseInt(gameDetailCommentGradeBean.getData().getStarScore4());
            int oneStar = Integer.parseInt(gameDetailCommentGradeBean.getData().getStarScore5());

            oneStartPb.setProgress(fiveStar);
            twoStartPb.setProgress(fourStar);
            threeStartPb.setProgress(threeStar);
            fourStartPb.setProgress(twoStar);
            fiveStartPb.setProgress(oneStar);
        }
    }

    /**
     * 跟帖点击的事件
     */
    private void replyToComment(int position, String content) {
        // When the login check on PrefKeys.LOGIN_SUCCESS fails, only LoginActivity is opened and
        // the content typed in the popup is not sent.
        if (!SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS)) {    //如果没登录跳转登录界面
            ActivityUtils.startActivity(LoginActivity.class);
        } else {    //已登录
            // Here position is already a data index because showCommentInput subtracts the header
            // row. The row's id becomes the comment being replied to.
            int commentID = adapter.getData().get(position).getId();
            mPresenter.submitComment(gameId, commentID, 0, content, 0);
        }
    }

    @Override
    public void showEmptyHint(String message) {
        ae.b(mActivity);
        // Reloads from the first page, so the rows are replaced instead of appended.
        pageOffset = 0;
        mPresenter.submitCommentWithTags(pageOffset, pageSize, gameId, sortType, filterType, filterValue);
        // The toast is shown after the reload request is sent.
        ToastUtils.a(message);

    }

    @Override
    public void setSortType(String s) {
        // Only shows s; sortType itself is not changed.
        ToastUtils.a(s);
    }

    public void requestLike(int itemId) {
        // Passes itemId on to the presenter's deleteComment without changing the list here.
        mPresenter.deleteComment(itemId);
    }

    @Override
    public void setAuthor(String message) {
        // Same reload as showEmptyHint: back to the first page with the current sort and filter,
        // then a toast.
        pageOffset = 0;
        mPresenter.submitCommentWithTags(pageOffset, pageSize, gameId, sortType, filterType, filterValue);
        ToastUtils.a(message);
    }

    @Override
    public void setContent(String s) {
        // Only shows s as a toast.
        ToastUtils.a(s);
    }

    @Override
    public void showCommentCount(int isRegister) {
        // Persisted under "is_register_game" and also copied to isRegistered, which
        // showCommentInput checks.
        SPUtils.getInstance().put("is_register_game", isRegister);
        isRegistered = isRegister;
    }

    @Override
    public void showLikeCount(int isComment) {
        // Only stored under "is_comment"; nothing in this class reads it back.
        SPUtils.getInstance().put("is_comment", isComment);
    }


    /**
     * 埋点统计
     */
    public void trackLikeClick(int commentId, int commentCurrentPage) {
        // Once the fragment is detached, nothing is recorded or loaded.
        if (!isAdded())
            return;
        // The same record goes to HfUploader and to the Umeng event, ending with commentId and
        // gameId. openCommentDetail sends the same shape with 2 in place of 1.
        HfUploader.addUplaodInfo(new UploadInfo(11, "游戏详情", 23, "评论", 1, String.valueOf(commentId), String.valueOf(gameId)));

        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_comment", AppAnalysis.getMap("11", "游戏详情", "23", "评论", "1", String.valueOf(commentId), String.valueOf(gameId)));
        // Requests the given page for the comment after the tap is recorded.
        mPresenter.loadCommentPage(commentId, commentCurrentPage);
    }

    public void openWriteComment(CommentBean.DataBean gameBaseInfo) {
        if (!isAdded()) return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", gameBaseInfo);
        // Request code 10001 is matched by the last branch of onActivityResult.
        ActivityUtils.startActivityForResult(bundle, mActivity, WriteCommentActivity.class, 10001);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the detail screen patches one row in place instead of
        // reloading.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                CommentChangeBean posBean = bundle.getParcelable("bean");
                // A result without a bean leaves the list untouched.
                if (posBean == null) return;
                int pos = posBean.getPos();
                List<CommentBean.DataBean> dataBeans = adapter.getData();
                // The returned pos counts the header row, so pos - 1 indexes the data; pos 3
                // updates item 2. Seven fields are copied, then a single notifyDataSetChanged
                // redraws them.
                dataBeans.get(pos - 1).setIfPoint(posBean.getIfPoint());
                adapter.getData().get(pos - 1).setPoints(posBean.getPointsCount());
                adapter.getData().get(pos - 1).setcCount(posBean.getRepeatCount());
                adapter.getData().get(pos - 1).setScore(posBean.getScore());
                adapter.getData().get(pos - 1).setCommentContent(posBean.getCommentContent());
                adapter.getData().get(pos - 1).setCommentTime(posBean.getCommentTime());
                adapter.getData().get(pos - 1).setIfComment(posBean.getIfComment());
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1002 && resultCode == 1030) {
            pageOffset = 0;
            mPresenter.loadComment(gameId);
            mPresenter.submitCommentWithTags(pageOffset, pageSize, gameId, sortType, filterType, filterValue);
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            pageOffset = 0;
            mPresenter.loadComment(gameId);
            mPresenter.submitCommentWithTags(pageOffset, pageSize, gameId, sortType, filterType, filterValue);
        }
    }


    public void openCommentDetail(CommentBean.DataBean item, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("game_id", item.getGameId());
        bundle.putInt("id", item.getId());
        // The position is passed on unchanged; onActivityResult subtracts one from the pos it gets
        // back.
        bundle.putInt("pos", position);
        bundle.putInt("uid", item.getUserId());
        bundle.putInt("formPageType", 0);

        // Sends 1002, which onActivityResult matches with a literal 1002, so the two must stay
        // equal.
        ActivityUtils.startActivityForResult(bundle, mActivity, CommentDetailActivity.class, REQUEST_CODE_COMMENT_DETAIL);

        HfUploader.addUplaodInfo(new UploadInfo(11, "游戏详情", 23, "评论", 2, String.valueOf(item.getId()), String.valueOf(gameId)));
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_comment", AppAnalysis.getMap("11", "游戏详情", "23", "评论", "2", String.valueOf(item.getId()), String.valueOf(gameId)));
    }

    public static final int REQUEST_CODE_COMMENT_DETAIL = 1002;

    public void showCommentInput(String title, String editHint, String bottomDesc, int position) {
        // An isRegistered of 0 only shows the toast, and no input popup opens.
        if (isRegistered == 0) {
            ToastUtils.a("先下载注册游戏才可以评论哦！");
        } else {
            // The callback passes position - 1, turning an adapter position into a data index.
            // Position 1, the first row after the header, becomes index 0.
            new XPopup.Builder(getActivity()).e(true).asCustom(new CustomCommentRepeatInputDialog(mActivity, title, editHint, bottomDesc,
                    content -> replyToComment(position - 1, content))).show();
        }
    }

    public void setupAdapter(int backgroundActionBar, String hexColor) {
        // When the fragment is detached nothing is built, and adapter stays null.
        if (!isAdded()) return;
        adapter = new GameDetailCommentAdapter(this, backgroundActionBar);
        // Inflated with the list's parent for layout params but not attached (false); the adapter
        // places it as the header.
        headerView = getLayoutInflater().inflate(R.layout.game_detail_comment_header_layout, (ViewGroup) ryComment.getParent(), false);
        if (headerView != null) {
            // Added before any data, so every comment row sits one position after its data index,
            // which the - 1 in showCommentInput and onActivityResult relies on.
            adapter.addHeaderView(headerView);
            cbIsHot = headerView.findViewById(R.id.cb_is_hot);
            filterDirection = headerView.findViewById(R.id.iv_filter_direction);
            filterTitle = headerView.findViewById(R.id.tv_filter_title);
            filterStart = headerView.findViewById(R.id.iv_filter_start);
            filterLayout = headerView.findViewById(R.id.ll_filter_layout);
            gameDescTitle = headerView.findViewById(R.id.tv_game_desc_title);
            scoreLayout = headerView.findViewById(R.id.ll_score_layout);
            scoreType = headerView.findViewById(R.id.tv_score_type);
            lineView = headerView.findViewById(R.id.iv_line);
        }
        ryComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        ryComment.setAdapter(adapter);
        // The first loads use the current state, normally offset 0, so the first page replaces the
        // empty list.
        mPresenter.loadComment(gameId);
        mPresenter.submitCommentWithTags(pageOffset, pageSize, gameId, sortType, filterType, filterValue);
        // The filters can be wired only now, because cbIsHot and filterLayout come from the header
        // just inflated.
        setupFilterClicks();

        TextView tipView = mRefreshLayout.findViewById(R.id.tv_end);
        // Value 0 keeps the default colours and 1 tints everything with hexColor. Any other value
        // leaves the layout as inflated.
        switch (backgroundActionBar) {
            //默认背景色
            case 0:
                llContent.setBackgroundColor(Color.parseColor("#CCF2F2F2"));
                tipView.setTextColor(ContextCompat.getColor(mActivity, R.color.loadMore_tv_color));
                break;
            case 1:
                // CC is the alpha byte, so hexColor must be six hex digits. "1A2B3C" gives
                // "#CC1A2B3C", about 80% opaque. Any other format makes Color.parseColor throw
                // IllegalArgumentException.
                llContent.setBackgroundColor(Color.parseColor("#CC" + hexColor));
                scoreLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));
                gameDescTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.alpha_30_text_white_color));
                cbIsHot.setTextColor(ContextCompat.getColor(mActivity, R.color.alpha_30_text_white_color));
                filterTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.alpha_30_text_white_color));
                scoreType.setTextColor(ContextCompat.getColor(mActivity, R.color.alpha_30_text_white_color));
                lineView.setVisibility(View.VISIBLE);
                tipView.setTextColor(ContextCompat.getColor(mActivity, R.color.classify_item_label_color_yellow));
                break;
            default:
                break;
        }
    }
}
