/*
 * Builds the home game list: a banner and search text from a top-data response, a block of up to
 * three topics, then paged game entries. All of it is held in one entityList that HomeGameAdapter
 * renders. showTopData rebuilds the list, then either appends a page cached from a sticky EventBus
 * message or asks HomeGamePresenter for the first page, which returns through showLoadData. Each
 * appended page advances loadedCount, the offset of the next request, and may splice in one
 * further topic from topicList. Once a page comes back shorter than pageSize, no more pages are
 * requested and a footer view is added.
 */
package com.hf.gameApp.ui.game.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.adapter.HomeGameAdapter;
import com.hf.gameApp.adapter.ClassifyLoadMoreView;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameAdvBean;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.HomeGameEntityBean;
import com.hf.gameApp.bean.HomeGameLoadBean;
import com.hf.gameApp.bean.HomeGameTopBean;
import com.hf.gameApp.bean.MessageEventBean;
import com.hf.gameApp.bean.TopicgBean;
import com.hf.gameApp.mvp.presenter.HomeGamePresenter;
import com.hf.gameApp.mvp.view.HomeGameView;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.ui.game.activity.HomeTopItemActivity;
import com.hf.gameApp.ui.game.activity.ShowWebActivity;
import com.hf.gameApp.ui.mine.customer_service.CustomerServiceActivity;
import com.hf.gameApp.ui.mine.login.AccountLoginActivity;
import com.hf.gameApp.ui.personal_center.notice.NoticeActivity;
import com.hf.gameApp.ui.search.SearchActivity;
import com.hf.gameApp.utils.MessageUtils;
import com.hf.gameApp.widget.GlideImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.g;
import com.youth.banner.Banner;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameFragment extends BaseFragment
        implements HomeGameView {
    @BindView(R.id.search_et)
    TextView search_et;

    @BindView(R.id.view_un_read_point)
    View unReadPoint;

    @BindView(R.id.rlv_recyclerview)
    RecyclerView rlv_recyclerview;

    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srl_refreshLayout;

    @BindView(R.id.ban_banner)
    Banner ban_banner;

    @BindView(R.id.abl_appbarlayout)
    AppBarLayout abl_appbarlayout;

    /**
     * Page length sent with each list request, and compared with the size of the last page to
     * decide whether more pages exist.
     */
    private int pageSize = 10;
    /**
     * Running total of game entries received since the last reset; it is the start offset of the
     * next list request.
     */
    private int loadedCount = 0;
    private HomeGameAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The same list instance is given to the adapter at construction and again through setNewData,
     * and it is cleared and refilled in place.
     */
    private List<HomeGameEntityBean> entityList = new ArrayList<>();
    private List<HomeGameEntityBean> entityCache = new ArrayList<>();
    /**
     * Set by a sticky event of type 11 and used once by showTopData in place of a network request.
     */
    private HomeGameLoadBean pendingLoadBean;
    /**
     * Holds only the most recent page, not the total; a size below pageSize marks the end of the
     * data. It starts empty, so before any page arrives the load-more callback requests nothing.
     */
    private List<HomeGameLoadBean.DataBean> loadedData = new ArrayList<>();
    private View footView;
    private HomeGameTopBean topBean;
    /**
     * Working copy of the topics, filled once from topBean after each reset and shrunk by one
     * whenever a topic is spliced into a page.
     */
    private List<HomeGameTopBean.DataBean.TopicgBean> topicList = new ArrayList<>();
    /**
     * Grows by 2 for each page that receives a topic and is reset to 0 together with loadedCount.
     */
    private int insertOffset = 0; //需要向上偏移的距离

    @Override
    public BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    public HomeGamePresenter newPresenter() {
        return new HomeGamePresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_game_v2);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        srl_refreshLayout.j();
        adapter = new HomeGameAdapter(entityList);
        adapter.setLoadMoreView(new ClassifyLoadMoreView());
        adapter.setEnableLoadMore(true);

        layoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        rlv_recyclerview.setLayoutManager(layoutManager);
        rlv_recyclerview.setAdapter(adapter);

        // Inflated with the list's parent only for layout params and left unattached, so it can
        // later be added as an adapter footer.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.item_foot_view, (ViewGroup) rlv_recyclerview.getParent(), false);

        srl_refreshLayout.a(new g() {
            @Override
            public void a_(@NonNull j refreshLayout) {
                super.a_(refreshLayout);
                // Resetting these together puts the next list request back at offset 0 and the
                // next topic insertion two entries from the end.
                loadedCount = 0;
                insertOffset = 0;
                srl_refreshLayout.e(false);
                srl_refreshLayout.b(true);
                // Emptying topicList lets addLoadEntities refill it from the new topBean when the
                // next page arrives.
                topicList.clear();
                // Removes the end-of-data footer added by the other callback, since paging starts
                // over.
                adapter.removeAllFooterView();
                ((HomeGamePresenter) mPresenter).loadTopData("");
            }

            @Override
            public void a(@NonNull j refreshLayout) {
                super.a(refreshLayout);
                // After a short last page only the layout call runs; otherwise the next page is
                // requested from loadedCount, for example offset 10 after one full page of 10.
                if (loadedData.size() < pageSize) {
                    srl_refreshLayout.h();
                } else {
                    ((HomeGamePresenter) mPresenter).loadGameList(loadedCount + "", pageSize + "");
                    srl_refreshLayout.h();
                }


            }

            @Override
            public void a(f footer, boolean isDragging) {
                super.a(footer, isDragging);
                // The footer is detached from any previous parent before being added again,
                // because a View with a parent cannot be added to another one.
                if (loadedData.size() < pageSize) {
                    if (footView != null) {
                        ViewGroup p = (ViewGroup) footView.getParent();
                        if (p != null) {
                            p.removeView(footView);
                        }
                    }

                    adapter.addFooterView(footView);
                    srl_refreshLayout.e(true);
                    srl_refreshLayout.b(false);
                }
            }
        });
    }


    /**
     * Being sticky, this receives the latest event of this type as soon as onStart registers the
     * fragment, even if it was posted earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEventBean eventBean) {

        // Type 0 only sets the hint; addTopEntities later sets text in the same format, which
        // hides the hint once it is present.
        if (eventBean.getMessageType() == 0) {
            search_et.setHint(MessageFormat.format("大家都在搜索{0}", eventBean.getMessage()));
        } else if (eventBean.getMessageType() == 11) {
            //缓存数据 等待home页面请求新数据的结果
            pendingLoadBean = eventBean.getHomeGameLoadBean();
            // Removing the sticky event keeps a later onStart registration from delivering it
            // again, which would make a later showTopData reuse an old page instead of requesting
            // one.
            EventBus.getDefault().removeStickyEvent(eventBean);
        }
    }


    /**
     * The click listener indexes bannerList by the clicked position, so the same list must back
     * both the images and the clicks.
     */
    private void initBanner(final List<GameAdvBean> bannerList) {
        ban_banner
                .a(bannerList)
                .a(new GlideImageLoader())
                .a(false)
                .a(new com.youth.banner.a.b_2() {
                    @Override
                    public void a(int position) {
                        GameAdvBean bannerBean = bannerList.get(position);
                        goToActivity(bannerBean);
                    }
                })
                .a();
    }

    private void goToActivity(GameAdvBean bean) {
        Bundle bundle = new Bundle();
        Log.i("goToActivity: ", bean.getAppAdvType() + " - ");
        // Type 1 opens the game detail page, type 2 a topic page and type 5 a web page; any other
        // type does nothing. The empty play type in case 1 sends DetailDiscountFragment down its
        // presenter path.
        switch (bean.getAppAdvType()) {
            case 1:
                GameBean gameBean = new GameBean();
                gameBean.setGameId(bean.getGameId()+"");
                gameBean.setGameType(bean.getPlatformType());
                gameBean.setPlayType("");
                bundle.putParcelable("intent_tag", gameBean);
                ActivityUtils.startActivity(bundle, HomeGameDetailActivity.class);
                break;
            case 2:
                TopicgBean topicgBean = new TopicgBean();
                topicgBean.setId(bean.getTopicId()+"");
                topicgBean.setPalyType("");
                bundle.putParcelable("intent_tag", topicgBean);
                ActivityUtils.startActivity(bundle, HomeTopItemActivity.class);
                break;
            case 5:
                bundle.putString("news_title", "");
                bundle.putString("second_title", "");
                bundle.putInt("id", bean.getNewsId());
                bundle.putString("gameid", bean.getGameId()+"");
                bundle.putString("gameType", bean.getGameType());
                ActivityUtils.startActivity(bundle, ShowWebActivity.class);
                break;

            default:
        }
    }


    @OnClick(R.id.service_iv)
    public void toMyCustom() {
        ActivityUtils.startActivity(CustomerServiceActivity.class);
    }

    @OnClick(R.id.search_et)
    public void postOnclick() {

        ActivityUtils.startActivity(SearchActivity.class);
    }

    @OnClick(R.id.msg_fl)
    public void toMessage() {
        // Opens the notice screen when the check on AppConstants.IS_LOGIN returns true, otherwise
        // the login screen.
        if (com.blankj.utilcode.util.m.a().c(AppConstants.IS_LOGIN)) {
            ActivityUtils.startActivity(NoticeActivity.class);
        } else {
            ActivityUtils.startActivity(AccountLoginActivity.class);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Uses the adapter created in initView; registering here and unregistering in onStop means
        // events are received only while the fragment is started.
        adapter.notifyDataSetChanged();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void showTopData(HomeGameTopBean bean) {
        srl_refreshLayout.g();
        // The list is rebuilt from scratch, with the two top entries first. When no page is
        // cached, setNewData below shows only those entries until the requested page returns.
        entityList.clear();
        topBean = bean;
        addTopEntities(bean);
        // Cleared after use so that later rebuilds request fresh data.
        if (pendingLoadBean != null) {
            addLoadEntities(pendingLoadBean.getData());
            pendingLoadBean = null;
        } else {
            ((HomeGamePresenter) mPresenter).loadGameList(String.valueOf(loadedCount), String.valueOf(pageSize));
        }
        adapter.setNewData(entityList);
    }

    private void addTopEntities(HomeGameTopBean bean) {

        initBanner(bean.getData().getAdv());
        search_et.setText(MessageFormat.format("大家都在搜索{0}", bean.getData().getdGame()));
        // The type 2 entry carries no data of its own; the type 3 entry holds at most the first
        // three topics.
        HomeGameEntityBean gameTowItem = new HomeGameEntityBean();
        gameTowItem.setItemType(2);
        entityList.add(gameTowItem);

        HomeGameEntityBean topicItem = new HomeGameEntityBean();
        topicItem.setItemType(3);
        List<HomeGameTopBean.DataBean.TopicgBean> topItemBeans = bean.getData().getTopicg();
        // subList returns a view backed by the response's list, not a copy.
        topItemBeans = topItemBeans.size() > 3 ? topItemBeans.subList(0, 3) : topItemBeans;
        topicItem.setTopicgBeanList(topItemBeans);
        entityList.add(topicItem);

    }

    @Override
    public void pageStatusManager(int pageStatus) {

    }


    @Override
    public void showLoadData(HomeGameLoadBean bean) {
        // Appends to the list that showTopData built, so each page lands after earlier ones.
        addLoadEntities(bean.getData());
        adapter.setNewData(entityList);

    }

    private void addLoadEntities(final List<HomeGameLoadBean.DataBean> loadList) {
        // For example, a first full page moves loadedCount from 0 to 10; a short page is counted
        // as well.
        loadedCount = loadedCount + loadList.size();
        loadedData = loadList;

        for (int i = 0; i < loadList.size(); i++) {
            HomeGameEntityBean entityBean = new HomeGameEntityBean();
            entityBean.setItemType(5);
            entityBean.setDataBean(loadList.get(i));
            entityList.add(entityBean);
        }

        if (topBean != null && topBean.getData() != null && topBean.getData().getTopicg() != null) {
            List<HomeGameTopBean.DataBean.TopicgBean> topTemp = topBean.getData().getTopicg();
            // Refills only when empty, so topics are copied once after each reset, not on every
            // page.
            if (topicList.size() == 0) topicList.addAll(topTemp);
            // Topics beyond the first three are inserted one per page, always taking index 3 and
            // removing it, until only three remain.
            if (topicList.size() > 3) {
                insertOffset = insertOffset + 2;
                HomeGameEntityBean topicEntityBean = new HomeGameEntityBean();
                /**翻页后显示专题*/
                topicEntityBean.setItemType(4);
                topicEntityBean.setTopicgBean(topicList.get(3));
                topicList.remove(3);
                // Worked example: two top entries plus ten games give size 12 and offset 2, so the
                // topic goes in at index 10. With the size now 13, the entry at index 11, the game
                // just after the topic, gets its line shown. The next full page gives size 23,
                // offset 4, insertion at 19 and a line at 20.
                if (entityList.size() > Math.abs(entityList.size() - insertOffset)) {
                    entityList.add(entityList.size() - insertOffset, topicEntityBean);
                    entityList.get(entityList.size() - insertOffset).setVisibleLine(true);
                }
            }

        }
        // Index 2 is the first entry after the two top entries, which is the first game once a
        // page has been added.
        if (entityList.size() > 2) {
            entityList.get(2).setVisibleLine(true);
        }

    }


    /**
     * Error callbacks only end the layout's refresh state and leave entityList as it was.
     */
    @Override
    public void onLoadError(Throwable throwable) {
        srl_refreshLayout.g();
    }

    @Override
    public void onRefreshError(Throwable throwable) {
        srl_refreshLayout.g();
    }

    @Override
    public void finishRefresh() {
        srl_refreshLayout.g();

    }


    @Override
    public void onResume() {
        super.onResume();
        /**
         * 未读消息标识的显示隐藏
         * */
        new MessageUtils().setOnUnReadListener(new MessageUtils.UnreadListener() {
            @Override
            public void onUnRead(boolean is) {
                if (is)
                    unReadPoint.setVisibility(View.VISIBLE);
                else
                    unReadPoint.setVisibility(View.INVISIBLE);

            }
        });
    }

    /**
     * The app bar is expanded as well as the list scrolled, so the banner comes back into view
     * along with the first entry.
     */
    public void scrollToTop() {
        abl_appbarlayout.setExpanded(true);
        rlv_recyclerview.scrollToPosition(0);
    }

}
