/*
 * Lists a user's collected games in pages of ten and lets each row be removed or collected again.
 * The uid comes in through newInstance, and onViewCreated asks the presenter for the first page.
 * The refresh and load-more handlers set page before each later request. The presenter answers
 * through the MyCollectionView callbacks: showCollections fills or extends the adapter and moves
 * nextOffset on, and removeCollection or updateCollectionState flip one row's isFollow flag.
 * Answers are read against the page of the latest request, since both share that field.
 */
package com.hf.gameApp.ui.personal_center.collect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.bd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.CollectGameAdapter;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.MyCollectionBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.MyCollectionPresenter;
import com.hf.gameApp.view.MyCollectionView;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.RecyclerViewLinearLayoutManager;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.umeng.analytics.MobclickAgent;

public class CollectGameFragment extends BaseFragment implements MyCollectionView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout laySmartRefresh;
    @BindView(R.id.multiple_status)
    StatusFrameLayout multipleStatus;
    /**
     * Offset of the first item in the current request, not a page number; starts at 0 and grows by
     * pageSize on each load-more after a page that loaded.
     */
    private int page = 0;
    /**
     * Items asked for per request; page and nextOffset both move in steps of this size.
     */
    private int pageSize = 10;
    /**
     * Offset the next load-more asks for. It starts at pageSize because the first load uses offset
     * 0, and showCollections moves it on only when a page arrives.
     */
    private int nextOffset = pageSize;
    private CollectGameAdapter adapter;
    /**
     * User whose collection is listed, read from the fragment arguments and sent with every page
     * request.
     */
    private String uid;

    /**
     * Returns a new MyCollectionPresenter, the type every use of mPresenter in this class is cast
     * to.
     */
    @Override
    public BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    /**
     * Stores uid under the "uid" argument key, which onViewCreated reads back to make the first
     * request.
     */
    public static CollectGameFragment newInstance(String uid) {
        Bundle args = new Bundle();
        args.putString("uid",uid);
        CollectGameFragment fragment = new CollectGameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //初始化P层
    public MyCollectionPresenter newPresenter() {
        return new MyCollectionPresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_collect_game);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no first load is made, and uid stays null for later refresh and
        // load-more requests.
        if (getArguments()!=null){
            uid = getArguments().getString("uid");
            ((MyCollectionPresenter)mPresenter).loadMyCollectionPage(page,pageSize,uid);
        }
    }

    @Override
    protected void initEngines() {
        super.initEngines();

        initStatusView(multipleStatus);
        mRecyclerView.setLayoutManager(new RecyclerViewLinearLayoutManager(getActivity()));
        adapter = new CollectGameAdapter();
        mRecyclerView.addItemDecoration(new CommonUnderlineDecoration(20, 0, ContextCompat.getColor(mActivity, R.color.line_color), 0.5f));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void initListener() {
        super.initListener();

        // isFollow == 0 (removed) collects the game again, any other value removes it: the
        // presenter's deleteMyCollection calls the collect request and loadMyCollection the
        // delete request; it answers through removeCollection or updateCollectionState with the
        // same position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
              // position indexes the adapter's current data list, so it must still point at the
              // tapped row when the presenter answers with it.
              int gameId =   ((MyCollectionBean.DataBean) (CollectGameFragment.this.adapter.getData().get(position))).getGameId();
              if (((MyCollectionBean.DataBean) (CollectGameFragment.this.adapter.getData().get(position))).getIsFollow() == 0){
                  ((MyCollectionPresenter)mPresenter).deleteMyCollection(gameId,position);
              }else {
                  ((MyCollectionPresenter)mPresenter).loadMyCollection(gameId,position);
              }

            }
        });


        laySmartRefresh.a((d) refreshlayout -> {
            // Resets to offset 0 so showCollections replaces the list instead of appending to it.
            page = 0;
            ((MyCollectionPresenter)mPresenter).loadMyCollectionPage(page,pageSize,uid);

        });
        laySmartRefresh.a((b_2) refreshLayout -> {
            // Requests the page after the last one that loaded, so a failed load-more asks for
            // the same page again.
            page = nextOffset;
            ((MyCollectionPresenter)mPresenter).loadMyCollectionPage(page,pageSize,uid);

        });


    }

    @Override
    public void pageStatusManager(int pageStatus) {
        showPageStatus(pageStatus);

    }

    @Override
    public void onRefreshed() {
        // page still holds the offset of the latest request, so 0 means a first-page load and any
        // other value a load-more; each case gets its own layout call.
        if (page == 0){
            laySmartRefresh.g();
        }else {
            laySmartRefresh.h();
        }
    }

    @Override
    public void showCollections(MyCollectionBean responseBean) {
        // Offset 0 replaces the data and sets status 2 for an empty result, 0 otherwise; a later
        // offset appends and always sets 0, so earlier rows stay even when nothing new came back.
        if (page == 0){
            adapter.setNewData(responseBean.getData());
            if (responseBean.getData().size() == 0){
                pageStatusManager(2);
            }else {
                pageStatusManager(0);
            }
        }else {
            adapter.addData(responseBean.getData());
            pageStatusManager(0);
        }
        // Example: an answer to offset 10 sets nextOffset to 20, which the next load-more
        // requests; it moves on even when the page is empty.
        nextOffset = page + pageSize;
        // An empty page, first or later, makes this extra layout call.
        if (responseBean.getData().size() == 0){
            laySmartRefresh.i();
        }

    }

    @Override
    public void removeCollection(int position) {
        if (adapter == null){
            return;
        }
        // Name and id are read before isFollow changes; with position they fill both the upload
        // record and the analytics event, which carry the same values.
        String gameName = ((MyCollectionBean.DataBean) adapter.getData().get(position)).getGameName();
        int gameId =  ((MyCollectionBean.DataBean) adapter.getData().get(position)).getGameId();
        bd.a("取消游戏收藏成功");
        HfUploader.addUplaodInfo(new UploadInfo(21, "我的收藏", 1, "收藏游戏列表", 6, gameName, String.valueOf(gameId), String.valueOf(position)));
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "collect_delete", AppAnalysis.getMap("21", "我的收藏", "1", "收藏游戏列表", "6", gameName, String.valueOf(gameId), String.valueOf(position)));
        ((MyCollectionBean.DataBean) adapter.getData().get(position)).setIsFollow(0);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void updateCollectionState(String msg,int position) {
        bd.a(msg);
        ((MyCollectionBean.DataBean) adapter.getData().get(position)).setIsFollow(1);
        adapter.notifyDataSetChanged();
    }
}
