/*
 * Shows the user's installed games in a swipeable list and keeps that list in step with what g.a
 * reports for each game's open tag. Each onResume empties the shared installedGames list and asks
 * InstalledPresenter for page 1 of up to 99 entries. showInstalledGames, the InstalledView
 * callback, receives the fetched list, keeps only entries whose tag g.a maps to a non-null value,
 * and pushes the count to the hosting MyGameActivity. Swiping a row reveals a delete button that
 * opens the system uninstall screen, and onActivityResult then prunes entries that g.a now maps to
 * null. Tapping a row opens the game detail screen.
 */
package com.hf.gameApp.ui.mine.my_game;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.g;
import com.blankj.utilcode.util.p;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.InstalledAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.InstalledBean;
import com.hf.gameApp.bean.MineBean;
import com.hf.gameApp.mvp.presenter.InstalledPresenter;
import com.hf.gameApp.mvp.view.InstalledView;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.CustomDecoration;
import com.hf.gameApp.utils.RecyclerViewLinearLayoutManager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 已安装
 */

@SuppressWarnings("unchecked")
public class InstalledFragment extends BaseFragment implements InstalledView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.sry_layout)
    SwipeMenuRecyclerView sryLayout;

    /**
     * The only list the adapter displays: created in onCreate, given to InstalledAdapter in
     * initView, then only cleared, appended to or pruned in place, with notifyDataSetChanged after
     * each change.
     */
    private List<InstalledBean.DataBean.MyGameListBean> installedGames;
    private InstalledAdapter adapter;

    /**
     * onResume always sends page 1 with a size of 99, so at most one page of games is ever
     * requested.
     */
    private int pageNum = 1;
    private int pageSize = 99;
    /**
     * Tags uninstall launches so onActivityResult can tell its own results from any others
     * delivered to this fragment.
     */
    private final int requestCode = 1002;

    @Override
    public BasePresenterImpl createPresenter() {
        // onResume casts mPresenter to InstalledPresenter, which only works because this returns
        // that type.
        return newPresenter();
    }


    /**
     * @param myGames 已经安装的游戏列表
     */
    public static InstalledFragment newInstance(List<MineBean.DataBean.MyGameBean> myGames) {
        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an actual ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) myGames);
        InstalledFragment fragment = new InstalledFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public InstalledPresenter newPresenter() {
        return new InstalledPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before initView hands it to the adapter and before onResume clears it.
        installedGames = new ArrayList<>();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_installed);
    }

    @Override
    public void pageStatusManager(int status) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // showInstalledGames only appends, so without this clear every resume would add the same
        // games again.
        installedGames.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ((InstalledPresenter) mPresenter).loadInstalledGames(pageNum, pageSize);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mMultipleStatusView);
        // 设置菜单创建器。
        sryLayout.setSwipeMenuCreator(swipeMenuCreator);
        sryLayout.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        // The adapter is given the shared installedGames list, so later edits to that list show up
        // after notifyDataSetChanged.
        adapter = new InstalledAdapter(R.layout.item_installed, installedGames);
        sryLayout.setLayoutManager(new RecyclerViewLinearLayoutManager(getActivity()));
        sryLayout.addItemDecoration(new CustomDecoration(getActivity(), 1, R.drawable.ry_dividing_line, p.a(10.0F)));
        adapter.notifyDataSetChanged();
        sryLayout.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                GameBean gameBean = new GameBean();
                // The position indexes installedGames directly. Numeric id and type become strings
                // by concatenation, e.g. game id 42 becomes "42".
                gameBean.setGameId(installedGames.get(position).getGameId() + "");
                gameBean.setPlayType(installedGames.get(position).getPlayType());
                gameBean.setGameType(installedGames.get(position).getGameType() + "");
                bundle.putParcelable("intent_tag", gameBean);
                ActivityUtils.startActivity(bundle, HomeGameDetailActivity.class);
            }
        });
    }

    /**
     * 菜单创建器。在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The button width is read in pixels from the dp_70 dimension. Every row gets the same
            // single right-side button, whatever its viewType.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem addItem = new SwipeMenuItem(getActivity())
                    .a(R.color.selector_red)
                    .b(R.drawable.app_delete_icon)
                    .c(Color.WHITE)
                    .d(width)
                    .e(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.a(addItem);// 在Item右侧添加一个菜单。
        }
    };

    /**
     * 根据applicationTag，创建卸载应用的Intent
     *
     * @param applicationTag applicationTag
     * @return Intent
     */
    private static Intent buildUninstallIntent(String applicationTag, boolean isNewTask) {
        // Builds an ACTION_DELETE intent on "package:" plus the tag, e.g. "com.example.game" gives
        // "package:com.example.game". FLAG_ACTIVITY_NEW_TASK is added only when isNewTask is true;
        // the one caller passes false because it launches through startActivityForResult.
        String applicationId = applicationTag;
        Intent uninstalledIntent = new Intent(Intent.ACTION_DELETE);
        uninstalledIntent.setData(Uri.parse("package:" + applicationId));
        return isNewTask ? uninstalledIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : uninstalledIntent;
    }

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge bridge) {
            // The entry is looked up in installedGames by the index that bridge.a() returns, and
            // its open tag is used as the package to uninstall.
            Intent intent = buildUninstallIntent(installedGames.get(bridge.a()).getOpenGameTag(), false);
            if (intent != null) {
                startActivityForResult(intent, requestCode);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the list is re-validated however the uninstall screen was
        // closed.
        if (requestCode == this.requestCode) {
            // Example: [A, B, C] where A and B map to null: A is removed at i=0, i goes back to 0,
            // B is removed, and C is kept at index 0. Entries with an empty tag are never removed.
            for (int i = 0; i < installedGames.size(); i++) {
                if(!TextUtils.isEmpty(installedGames.get(i).getOpenGameTag())){
                    if(g.a(installedGames.get(i).getOpenGameTag()) == null){
                        installedGames.remove(i);
                        // the next item has moved into this index
                        i--;
                    }
                }
            }
            ((MyGameActivity) Objects.requireNonNull(getActivity())).updateInstalledCount(installedGames.size());
            // The adapter is told to redraw after the count has been pushed to the activity's menu
            // cell.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showInstalledGames(List<InstalledBean.DataBean.MyGameListBean> myGameList) {
       // Entries with an empty open tag are neither shown nor cleared from CountUtils; they are
       // skipped entirely.
       for(int i=0;i<myGameList.size();i++){
           if(!TextUtils.isEmpty(myGameList.get(i).getOpenGameTag())){
               if(g.a(myGameList.get(i).getOpenGameTag()) == null){
                   // 如果识别到相应包名已经被卸载，也需要把AlreadyInstallAppCount 中的数据删除了
                   CountUtils.getInstance().deleteAlreadyInstallAppCount(myGameList.get(i).getGameId());
               }else{
                   // Only entries that g.a maps to a non-null value reach the displayed list.
                   installedGames.add(myGameList.get(i));
               }
           }
       }
        adapter.notifyDataSetChanged();
        ((MyGameActivity) Objects.requireNonNull(getActivity())).updateInstalledCount(installedGames.size());
        // When no entry survives the filter, the page is switched to status 2 instead of showing
        // an empty list.
        if (installedGames.size() == 0) {
            showPageStatus(2);
        }
    }
}
