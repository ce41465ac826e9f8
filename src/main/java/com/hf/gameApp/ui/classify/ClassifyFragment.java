/*
 * Shows a filterable, paged list of games. Three horizontal lists (type, theme, rank) narrow the
 * query, a SwipeRefreshLayout reloads it, and the content adapter pulls further pages of ten.
 * initView asks the presenter for filter data, and the results come back through showGameTypes,
 * showGameThemes, showRankTypes and onGameInfoLoaded; a loadGameList request then lands in
 * showGameList. playType, the three selected codes, offset, sortMode and loadingMore form the
 * query state that every load path shares, and loadingMore decides whether results replace the
 * list or are appended to it. A sticky EventBus message can preselect one filter, while the arrow
 * button and the AppBarLayout offsets keep filterExpanded in step with the filter panel.
 */
package com.hf.gameApp.ui.classify;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.i;
import com.blankj.utilcode.util.m;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.ClassifyAdapter;
import com.hf.gameApp.adapter.ClassifyLoadMoreView;
import com.hf.gameApp.adapter.ClassifyNewGameRankAdapter;
import com.hf.gameApp.adapter.ClassifyNewGameThemeAdapter;
import com.hf.gameApp.adapter.ClassifyNewGameTypeAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.ClassifyContentBean;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.GameTypeBean;
import com.hf.gameApp.bean.MessageEventBean;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.mvp.presenter.ClassifyPresenter;
import com.hf.gameApp.mvp.view.ClassifyView;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.ui.mine.customer_service.CustomerServiceActivity;
import com.hf.gameApp.ui.mine.login.AccountLoginActivity;
import com.hf.gameApp.ui.personal_center.notice.NoticeActivity;
import com.hf.gameApp.ui.search.SearchActivity;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.MessageUtils;
import com.hf.gameApp.utils.OpenCloseAnimationUtil;
import com.hf.gameApp.utils.ResUtils;
import com.hf.gameApp.widget.CommonUnderlineDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, ClassifyView,
        OpenCloseAnimationUtil.AnimationEndListener {

    /**
     * Activity captured in setContentView; used to start the search screen and to build the
     * content adapter.
     */
    private Context context;

    @BindView(R.id.unRead_point)
    View unReadPoint;

    /**
     * When the check on AppConstants.loginKey returns true this opens NoticeActivity; otherwise it
     * opens AccountLoginActivity instead.
     */
    @OnClick(R.id.to_message)
    public void toMessage() {
        if (m.a().c(AppConstants.loginKey)) {
            ActivityUtils.startActivity(NoticeActivity.class);
        } else {
            ActivityUtils.startActivity(AccountLoginActivity.class);
        }
    }

    /**
     * Last type-1 message, kept after its sticky copy is removed so that the later show* callbacks
     * can preselect and scroll to the filter entry it names.
     */
    private MessageEventBean messageEvent;

    @Override
    public void onResume() {
        super.onResume();
        // A new listener is registered on every resume, so the dot is checked again each time the
        // fragment returns to the foreground; INVISIBLE keeps the dot's layout space when there is
        // nothing unread.
        new MessageUtils().setOnUnReadListener(new MessageUtils.UnreadListener() {
            @Override
            public void onUnRead(boolean unRead) {
                if (unRead) {
                    unReadPoint.setVisibility(View.VISIBLE);
                } else {
                    unReadPoint.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.fl_arrow,  R.id.ll_linearlayout, R.id.search_et})
    public void onViewClicked(View view) {
        // search_et opens the search screen, ll_linearlayout takes the click and does nothing with
        // it, and fl_arrow toggles the filter panel.
        switch (view.getId()) {
            case R.id.search_et:
                //搜索
                context.startActivity(new Intent(context, SearchActivity.class));
                break;
            case R.id.ll_linearlayout:
                break;
            case R.id.fl_arrow:
                i.a("fl_arrow");
                // While the panel animates, the AppBar offsets would be read as user scrolling and
                // would flip filterExpanded and the arrow icon; the flag and the listener removal
                // mute that until onEnd restores both.
                ignoreOffsetChange = true;//忽略AppBar位置偏移变化
                appBarLayout.removeOnOffsetChangedListener(this);
                // The arrow points up while the panel is open and down while it is closed,
                // matching the icons set in onOffsetChanged.
                if (!filterExpanded) {
                    filterExpanded = true;
                    animationUtil.openAnim();
                    iv_arrow.setImageResource(R.drawable.classify_up_arrow);
                } else {
                    filterExpanded = false;
                    animationUtil.closeAnim();
                    iv_arrow.setImageResource(R.drawable.classify_down_arrow);
                }
                break;
        }
    }

    /**
     * Each adapter is built over one of the backing lists below, so selection changes made on
     * those lists show after notifyDataSetChanged.
     */
    private ClassifyNewGameTypeAdapter typeAdapter;//游戏类型
    private ClassifyNewGameThemeAdapter themeAdapter;//游戏题材
    private ClassifyNewGameRankAdapter rankAdapter;//游戏排行

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_arrow)
    FrameLayout fl_arrow;
    @BindView(R.id.include_classifyfragment)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.ll_linearlayout)
    RelativeLayout ll_linearlayout;
    @BindView(R.id.search_et)
    TextView searchEditText;
    @BindView(R.id.toolbar_msg_fl)
    FrameLayout msgFl;
    @BindView(R.id.content_list)
    RecyclerView contentRecyclerView;

    @BindView(R.id.rlv_recyclerview_type)//游戏类型
            RecyclerView rlv_recyclerview_type;

    @BindView(R.id.rlv_recyclerview_theme)//游戏题材
            RecyclerView rlv_recyclerview_theme;

    @BindView(R.id.rlv_recyclerview_ranktype)//游戏排行
            RecyclerView rlv_recyclerview_ranktype;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.service_iv)
    ImageView serviceIv;


    @OnClick(R.id.to_my_custom)
    public void toMyCustom() {
        ActivityUtils.startActivity(CustomerServiceActivity.class);
    }

    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeLayout;

    private ClassifyAdapter contentAdapter;
    /**
     * Play type sent with every request; it starts at 5, matching the first loadFilterData(5), and
     * a push message can switch it to 6 or 7.
     */
    private int playType = 5;
    /**
     * -1 means no filter on that dimension; it is also the code of the leading catch-all entry
     * added to each filter list.
     */
    private int selectedGameType = -1;
    private int selectedGameTheme = -1;
    private int selectedRankType = -1;
    /**
     * Set to 2 in initView and passed unchanged to every loadGameList call.
     */
    private int sortMode;
    /**
     * Start index of the next page, with a page size of 10: it grows by 10 per load-more, goes
     * back to 0 on any new query, and drops by 10 again when a load-more fails.
     */
    private int offset;
    /**
     * Lets onFilterLoaded open the panel on its first call only.
     */
    private boolean firstLoad = true;
    private OpenCloseAnimationUtil animationUtil;
    /**
     * True only while a load-more request is in flight; showGameList appends when it is set and
     * replaces otherwise, and pageStatusManager uses it to roll back offset.
     */
    private boolean loadingMore;
    private boolean loadPending;
    /**
     * Once set by a push message, onGameInfoLoaded skips its own list load, because the show*
     * method whose subject matches the message has already requested the list with the preselected
     * code.
     */
    private boolean fromPushMessage = false;
    /**
     * Set on an arrow click and cleared 200 ms after onEnd; while set, onOffsetChanged returns at
     * once.
     */
    private boolean ignoreOffsetChange;
    private Resources resources;

    /**
     * Backing lists shared with the three filter adapters; after a non-empty show* call, index 0
     * holds the -1 catch-all entry.
     */
    private List<GameTypeBean> gameTypes = new ArrayList<>();
    private List<GameTypeBean> gameThemes = new ArrayList<>();
    private List<GameTypeBean> rankTypes = new ArrayList<>();

    /**
     * Used only to delay clearing ignoreOffsetChange after the panel animation ends.
     */
    private Handler handler = new Handler();

    @Override
    public BasePresenterImpl createPresenter() {
        return createClassifyPresenter();
    }

    public ClassifyPresenter createClassifyPresenter() {
        return new ClassifyPresenter();
    }

    /**
     * Registering here and unregistering in onStop pairs the subscription with the visible
     * lifetime; because the subscriber is sticky, a message posted while the fragment was stopped
     * arrives as soon as it registers.
     */
    @Override
    public void onStart() {
        super.onStart();
        i.a("onStart -- classify");
        contentAdapter.notifyDataSetChanged();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only messageType 1 is handled, and all three selections are reset to -1 before the message's
     * own choice is applied. Removing the sticky event keeps the next register in onStart from
     * delivering it again. Play types "5", "6" and "7" each restart from offset 0 and reload the
     * filters; any other value still clears the selections and shows the panel, but loads nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEventBean messageEventBean) {
        if (messageEventBean.getMessageType() == 1) {
            ll_linearlayout.setVisibility(View.VISIBLE);
            selectedGameType = -1;
            selectedGameTheme = -1;
            selectedRankType = -1;

            messageEvent = messageEventBean;
            EventBus.getDefault().removeStickyEvent(messageEventBean);

            // Each matching branch marks the load as push-driven and starts a fresh first page, so
            // the show* callbacks request the list rather than onGameInfoLoaded.
            if (TextUtils.equals(messageEventBean.getPlayType(), "5")) {
                loadPending = false;
                playType = 5;
                loadingMore = false;
                offset = 0;
                fromPushMessage = true;
                ((ClassifyPresenter) mPresenter).loadFilterData(playType);

            } else if (TextUtils.equals(messageEventBean.getPlayType(), "6")) {
                loadPending = false;
                playType = 6;
                loadingMore = false;
                offset = 0;
                fromPushMessage = true;
                ((ClassifyPresenter) mPresenter).loadFilterData(playType);
            } else if (TextUtils.equals(messageEventBean.getPlayType(), "7")) {
                loadPending = false;
                playType = 7;
                loadingMore = false;
                offset = 0;
                fromPushMessage = true;
                ((ClassifyPresenter) mPresenter).loadFilterData(playType);
            }
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_classify_new);
        // Taken after the layout is set, before initView uses it to build the content adapter.
        context = getActivity();
    }

    /**
     * initContentList must run before initListener, which attaches listeners to contentAdapter,
     * and animationUtil must exist before its end listener is set. The refresh spinner turned on
     * here stays until hideRefreshing runs when the first list arrives, and the first filter load
     * uses play type 5.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        animationUtil = new OpenCloseAnimationUtil(ll_linearlayout);
        sortMode = 2;
        swipeLayout.setColorSchemeResources(R.color.danlanse, R.color.danlanse);
        swipeLayout.setRefreshing(true);
        initStatusView(multipleStatusView);
        resources = getResources();
        initFilterLists();
        initContentList();
        initListener();
        animationUtil.setAnimationEndListener(this);
        ((ClassifyPresenter) mPresenter).loadFilterData(5);
    }

    /**
     * The adapter starts with no data; the first showGameList call fills it with setNewData, and
     * ClassifyLoadMoreView draws the footer shown during load-more.
     */
    private void initContentList() {
        contentAdapter = new ClassifyAdapter(null,context);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        contentRecyclerView.addItemDecoration(new CommonUnderlineDecoration(85, 15, ResUtils.getColor(R.color.gift_unline_color)));
        contentRecyclerView.setAdapter(contentAdapter);
        contentAdapter.setLoadMoreView(new ClassifyLoadMoreView());
        contentAdapter.setEnableLoadMore(true);
    }

    @Override
    protected void initListener() {
        // offset is advanced before the check. With 20 rows loaded, offset goes from 10 to 20 and
        // 20 >= 20 requests the page at 20; with 15 rows, offset becomes 20 and 15 < 20, so the
        // last page was short and the footer switches to the end state.
        contentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadingMore = true;
                offset += 10;
                Log.d("分类", "offset:" + offset + "|||data size:" + contentAdapter.getData().size());
                if (contentAdapter.getData().size() >= offset) {
                    Log.d("分类", "加载更多...");
                    ((ClassifyPresenter) mPresenter).loadGameList(playType, selectedGameType, selectedGameTheme, selectedRankType, offset, 10, sortMode);
                } else {
                    loadingMore = false;
                    contentAdapter.loadMoreEnd();
                }
            }
        }, contentRecyclerView);

        // Pull-to-refresh requests page 0 with the current filters; since loadingMore is false,
        // showGameList replaces the rows.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                loadingMore = false;
                Log.i("initListener: onRefresh", "currentGameType: " + selectedGameType + " currentGameTheme: " + selectedGameTheme + " currentRankType： " + selectedRankType);
                ((ClassifyPresenter) mPresenter).loadGameList(playType, selectedGameType, selectedGameTheme, selectedRankType, offset, 10, sortMode);
            }
        });
        // The no-network retry reloads the filters for the current play type from page 0; the list
        // is then fetched again through the filter callbacks.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.no_network_retry_view:
                        offset = 0;
                        loadingMore = false;
                        ((ClassifyPresenter) mPresenter).loadFilterData(playType);
                        break;
                }
            }
        });
        // Builds a GameBean from the tapped row, with gameId turned into a string, and passes it
        // to HomeGameDetailActivity under the "intent_tag" key.
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassifyContentBean.DataBean bean = (ClassifyContentBean.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                GameBean gameBean = new GameBean();
                gameBean.setGameType(bean.getGameType());
                gameBean.setPlayType(bean.getPlayType());
                gameBean.setGameId("" + bean.getGameId());
                LogUtils.d("GameType:" + gameBean.getGameType() + "|| GameId:" + gameBean.getGameId()
                        + "| bean.getPlayType()" + bean.getPlayType());
                bundle.putParcelable("intent_tag", gameBean);
                ActivityUtils.startActivity(bundle, HomeGameDetailActivity.class);
            }
        });
    }

    /**
     * All three filter rows are set up the same way: a horizontal list over a shared backing list,
     * plus a single-choice click handler that restarts the query.
     */
    private void initFilterLists() {
        initTypeList();
        initThemeList();
        initRankList();
    }

    /**
     * 游戏排行
     */
    private void initRankList() {

        // Rank row; a tap follows the single-choice rule in the loop below and reloads the first
        // page.
        rankAdapter = new ClassifyNewGameRankAdapter(rankTypes);
        LinearLayoutManager typeMgr = new LinearLayoutManager(getContext());
        typeMgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_recyclerview_ranktype.setLayoutManager(typeMgr);
        rlv_recyclerview_ranktype.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice with toggle. With entries [-1 selected, 3, 7], tapping 7 selects
                // it, sets the rank code to 7 and clears the -1 entry; tapping 7 again clears
                // every highlight and sets the code back to -1. Tapping the -1 entry also leaves
                // the code at -1, but highlighted.
                for (int i = 0; i < rankTypes.size(); i++) {
                    if (position == i) {
                        if (rankTypes.get(i).isSelect()) {
                            selectedRankType = -1;
                            rankTypes.get(i).setSelect(false);
                        } else {
                            selectedRankType = rankTypes.get(i).getCodeValue();
                            rankTypes.get(i).setSelect(true);
                        }
                    } else {
                        rankTypes.get(i).setSelect(false);
                    }
                }
                rankAdapter.notifyDataSetChanged();
                // A new filter always starts a fresh first page, so showGameList replaces the rows
                // and scrolls to the top.
                offset = 0;
                loadingMore = false;
                ((ClassifyPresenter) mPresenter).loadGameList(playType, selectedGameType, selectedGameTheme, selectedRankType, offset, 10, sortMode);
            }
        });
    }

    /**
     * Theme row; same single-choice rule and reload as the rank row, applied to gameThemes and
     * selectedGameTheme.
     */
    private void initThemeList() {
        themeAdapter = new ClassifyNewGameThemeAdapter(gameThemes);
        LinearLayoutManager typeMgr = new LinearLayoutManager(getContext());
        typeMgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_recyclerview_theme.setLayoutManager(typeMgr);
        rlv_recyclerview_theme.setAdapter(themeAdapter);
        themeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < gameThemes.size(); i++) {
                    if (position == i) {
                        if (gameThemes.get(i).isSelect()) {
                            selectedGameTheme = -1;
                            gameThemes.get(i).setSelect(false);
                        } else {
                            selectedGameTheme = gameThemes.get(i).getCodeValue();
                            gameThemes.get(i).setSelect(true);
                        }
                    } else {
                        gameThemes.get(i).setSelect(false);
                    }
                }
                themeAdapter.notifyDataSetChanged();
                offset = 0;
                loadingMore = false;
                ((ClassifyPresenter) mPresenter).loadGameList(playType, selectedGameType, selectedGameTheme, selectedRankType, offset, 10, sortMode);
            }
        });
    }

    /**
     * Type row; same single-choice rule and reload as the rank row, applied to gameTypes and
     * selectedGameType.
     */
    private void initTypeList() {
        typeAdapter = new ClassifyNewGameTypeAdapter(gameTypes);
        LinearLayoutManager typeMgr = new LinearLayoutManager(getContext());
        typeMgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_recyclerview_type.setLayoutManager(typeMgr);
        rlv_recyclerview_type.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < gameTypes.size(); i++) {
                    if (position == i) {
                        if (gameTypes.get(i).isSelect()) {
                            selectedGameType = -1;
                            gameTypes.get(i).setSelect(false);
                        } else {
                            selectedGameType = gameTypes.get(i).getCodeValue();
                            gameTypes.get(i).setSelect(true);
                        }
                    } else {
                        gameTypes.get(i).setSelect(false);
                    }
                }
                typeAdapter.notifyDataSetChanged();
                offset = 0;
                loadingMore = false;
                ((ClassifyPresenter) mPresenter).loadGameList(playType, selectedGameType, selectedGameTheme, selectedRankType, offset, 10, sortMode);
            }
        });
    }

    /**
     * showGameList passes 0 when rows arrived and 2 for an empty first page. A non-zero status
     * during load-more undoes the offset step so a retry asks for the same page, and loadMoreFail
     * keeps the rows already shown instead of swapping in a status page.
     */
    @Override
    public void pageStatusManager(int status) {
        if (loadingMore && status != 0) {
            offset -= 10;
            contentAdapter.loadMoreFail();
        } else {
            showPageStatus(status);
        }
    }

    /**
     * Opens the panel on the first callback only; later calls leave its state alone.
     */
    @Override
    public void onFilterLoaded(List<GameTypeBean> data) {
        if (firstLoad) {
            firstLoad = false;
            filterExpanded = true;
            animationUtil.openAnim();
        }
        if (CommonUtils.isEmpty(data)) {
            return;
        }
    }

    /**
     * An empty result returns early and keeps the previous list. Otherwise the list is rebuilt as
     * the -1 catch-all entry, selected, followed by the server entries, which get position types.
     * A stored message whose subject is "gameType" then selects the matching code, scrolls to it
     * and loads the list filtered by it. The panel is reopened on every non-empty call.
     */
    @Override
    public void showGameTypes(List<GameTypeBean> data) {
        if (CommonUtils.isEmpty(data)) {
            return;
        }
        GameTypeBean gameTypeBean = new GameTypeBean();
        gameTypeBean.setCodeValue(-1);
        gameTypeBean.setCodeName("不限类型");
        gameTypeBean.setSelect(true);
        gameTypes.clear();
        gameTypes.add(gameTypeBean);
        gameTypes.addAll(data);
        // Position types go on the server entries only, and the same objects are in gameTypes. For
        // 4 entries the types are 0,1,1,2; a single entry gets 0.
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                data.get(i).setType(0);
            } else if (i == data.size() - 1) {
                data.get(i).setType(2);
            } else {
                data.get(i).setType(1);
            }
        }

        if (messageEvent != null) {
            if (TextUtils.equals(messageEvent.getSubjectType(), "gameType")) {
                // If no code matches, every entry, the catch-all included, ends up unselected and
                // the row stays at position 0, yet selectedGameType still takes the message's
                // code.
                int scrollPosition = 0;
                for (int i = 0; i < gameTypes.size(); i++) {
                    if (gameTypes.get(i).getCodeValue() == messageEvent.getTitleType()) {
                        gameTypes.get(i).setSelect(true);
                        scrollPosition = i;
                    } else {
                        gameTypes.get(i).setSelect(false);
                    }
                }
                rlv_recyclerview_type.scrollToPosition(scrollPosition);
                rlv_recyclerview_ranktype.scrollToPosition(0);
                rlv_recyclerview_theme.scrollToPosition(0);
                selectedGameType = messageEvent.getTitleType();
                ((ClassifyPresenter) mPresenter).loadGameList(playType, messageEvent.getTitleType(), selectedGameTheme, selectedRankType, offset, 10, sortMode);
            }
        } else {
            rlv_recyclerview_type.scrollToPosition(0);
        }
        // Hands the adapter the same backing list the click handler edits.
        typeAdapter.setNewData(gameTypes);
        filterExpanded = true;
        animationUtil.openAnim();
    }

    /**
     * Same rebuild as showGameTypes for themes, keyed on the "gameTheme" subject; unlike the types
     * callback, it leaves the panel alone.
     */
    @Override
    public void showGameThemes(List<GameTypeBean> data) {
        if (CommonUtils.isEmpty(data)) {
            return;
        }
        GameTypeBean gameTypeBean = new GameTypeBean();
        gameTypeBean.setCodeValue(-1);
        gameTypeBean.setCodeName("不限题材");
        gameTypeBean.setSelect(true);
        gameThemes.clear();
        gameThemes.add(gameTypeBean);
        gameThemes.addAll(data);
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                data.get(i).setType(0);
            } else if (i == data.size() - 1) {
                data.get(i).setType(2);
            } else {
                data.get(i).setType(1);
            }
        }
        if (messageEvent != null) {
            if (TextUtils.equals(messageEvent.getSubjectType(), "gameTheme")) {
                // Same matching loop as for types; the list load below uses the message's code
                // directly as the theme filter.
                int scrollPosition = 0;
                for (int i = 0; i < gameThemes.size(); i++) {
                    if (gameThemes.get(i).getCodeValue() == messageEvent.getTitleType()) {
                        gameThemes.get(i).setSelect(true);
                        scrollPosition = i;
                    } else {
                        gameThemes.get(i).setSelect(false);
                    }
                }
                rlv_recyclerview_theme.scrollToPosition(scrollPosition);
                rlv_recyclerview_ranktype.scrollToPosition(0);
                rlv_recyclerview_type.scrollToPosition(0);
                selectedGameTheme = messageEvent.getTitleType();
                ((ClassifyPresenter) mPresenter).loadGameList(playType, selectedGameType, messageEvent.getTitleType(), selectedRankType, offset, 10, sortMode);
            }
        } else {
            rlv_recyclerview_theme.scrollToPosition(0);
        }
        themeAdapter.setNewData(gameThemes);
    }

    /**
     * Same rebuild for rank types, keyed on the "rankType" subject, with "最热门" as the -1 entry.
     */
    @Override
    public void showRankTypes(List<GameTypeBean> data) {
        if (CommonUtils.isEmpty(data)) {
            return;
        }
        GameTypeBean gameTypeBean = new GameTypeBean();
        gameTypeBean.setCodeValue(-1);
        gameTypeBean.setCodeName("最热门");
        gameTypeBean.setSelect(true);
        rankTypes.clear();

        rankTypes.add(gameTypeBean);
        rankTypes.addAll(data);
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                data.get(i).setType(0);
            } else if (i == data.size() - 1) {
                data.get(i).setType(2);
            } else {
                data.get(i).setType(1);
            }
        }

        if (messageEvent != null) {
            if (TextUtils.equals(messageEvent.getSubjectType(), "rankType")) {
                int scrollPositon = 0;
                for (int i = 0; i < rankTypes.size(); i++) {
                    Log.i("messageEventBean: ", rankTypes.get(i).getCodeValue() + " - " + messageEvent.getTitleType());

                    if (rankTypes.get(i).getCodeValue() == messageEvent.getTitleType()) {
                        rankTypes.get(i).setSelect(true);
                        scrollPositon = i;
                    } else {
                        rankTypes.get(i).setSelect(false);
                    }
                }
                rlv_recyclerview_ranktype.scrollToPosition(scrollPositon);
                rlv_recyclerview_type.scrollToPosition(0);
                rlv_recyclerview_theme.scrollToPosition(0);
                ((ClassifyPresenter) mPresenter).loadGameList(playType, selectedGameType, selectedGameTheme, messageEvent.getTitleType(), offset, 10, sortMode);
                // Assigned after the request, but the request already passed the message's code
                // directly, so both use the same value.
                selectedRankType = messageEvent.getTitleType();
                Log.i("initListener: ", "showGameHotRv currentGameType: " + selectedGameType + " currentGameTheme: " + selectedGameTheme + " currentRankType： " + selectedRankType);
            }
        } else {
            rlv_recyclerview_ranktype.scrollToPosition(0);
        }

        rankAdapter.setNewData(rankTypes);
    }

    /**
     * Clears loadingMore so that the next list replaces the rows; unless a push message already
     * issued the request, it loads the current page with the current filters.
     */
    @Override
    public void onGameInfoLoaded(GameTypeBean gameTypeBean, GameTypeBean gameTypeBean1, GameTypeBean gameTypeBean2, GameTypeBean gameTypeBean3) {
        loadingMore = false;
        if (!fromPushMessage) {
            i.a("获取游戏数据...");
            ((ClassifyPresenter) mPresenter).loadGameList(playType, selectedGameType, selectedGameTheme, selectedRankType, offset, 10, sortMode);
        }

    }

    /**
     * An empty list on a fresh query shows the empty status page; an empty list during load-more
     * ends paging. Otherwise rows are appended (load-more) or replaced. On replace, the list is
     * not empty, since that case was caught above, so its first game name fills the search hint
     * and the view scrolls to the top.
     */
    @Override
    public void showGameList(List<ClassifyContentBean.DataBean> list) {
        hideRefreshing();
        if (CommonUtils.isEmpty(list) && !loadingMore) {
            pageStatusManager(2);
        } else {
            pageStatusManager(0);
            if (loadingMore) {
                if (CommonUtils.isEmpty(list)) {
                    contentAdapter.loadMoreEnd();
                } else {
                    contentAdapter.addData(list);
                    contentAdapter.loadMoreComplete();
                }
            } else {
                contentAdapter.setNewData(list);
                searchEditText.setText("大家都在搜索" + list.get(0).getGameName());
                contentRecyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void hideRefreshing() {
        Log.d("加载", "onRefreshed");
        // Stops the spinner only when one is running, as set in initView or by pull-to-refresh.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * True while the filter panel is treated as open; the arrow click, the show/open calls and the
     * AppBar offset extremes all set it.
     */
    boolean filterExpanded;

    /**
     * Only the two extreme offsets change state. With a total range of 300, an offset of -300
     * marks the panel collapsed with a down arrow, 0 marks it expanded with an up arrow, and
     * anything between changes nothing. Reaching 0 while it is marked collapsed first makes the
     * three rows and the panel visible again at 135dp.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if(ignoreOffsetChange){
            return;//展开/关闭筛选框的动画中，忽略偏移量的变化数据
        }
        int absOffset = Math.abs(verticalOffset);
        if (absOffset == 0 && !filterExpanded) {
            rlv_recyclerview_type.setVisibility(View.VISIBLE);
            rlv_recyclerview_theme.setVisibility(View.VISIBLE);
            rlv_recyclerview_ranktype.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = ll_linearlayout.getLayoutParams();
            layoutParams.height = CommonUtils.dp2px(135);
            ll_linearlayout.setVisibility(View.VISIBLE);
            ll_linearlayout.setLayoutParams(layoutParams);

            i.a("ll_linearlayout is Visiable");
        }
        int totalRange = appBarLayout.getTotalScrollRange();
        i.a("verticalOffset:" + verticalOffset + "   totalRange:" + totalRange);
        if (absOffset == totalRange) {
            filterExpanded = false;
            iv_arrow.setImageResource(R.drawable.classify_down_arrow);
            i.a("verticalOffset:" + verticalOffset + "   totalRange:" + totalRange);
        } else if (absOffset == 0) {
            filterExpanded = true;
            iv_arrow.setImageResource(R.drawable.classify_up_arrow);
            i.a("verticalOffset:" + verticalOffset + "   totalRange:" + totalRange);
        }
    }

    @Override
    public void onEnd() {
        // Re-adds the listener removed by the arrow click; ignoreOffsetChange stays set for
        // another 200 ms, so offsets reported just after the animation are still skipped.
        appBarLayout.addOnOffsetChangedListener(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ignoreOffsetChange = false;
            }
        }, 200);
    }
}
