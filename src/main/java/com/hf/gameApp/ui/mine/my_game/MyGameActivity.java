/*
 * Hosts the "my games" screen: a three-cell menu grid showing counts for installed, downloading
 * and H5 games, above a container where one of three fragments is shown at a time. getIntentData
 * reads the starting tab, the H5 count and the game list from the launching intent. initView then
 * builds the menu cells in a fixed order (0 installed, 1 downloading, 2 H5), reuses any fragments
 * already attached under tags "tab0" to "tab2", and selects the starting tab. The update*Count
 * methods rewrite a cell by that fixed index, which lets child fragments push counts back. Each
 * onResume asks MyGamePresenter to load page 1 of 99 games.
 */
package com.hf.gameApp.ui.mine.my_game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.g;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.MyGameMenuAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.MineBean;
import com.hf.gameApp.bean.MyGameMenuBean;
import com.hf.gameApp.mvp.presenter.MyGamePresenter;
import com.hf.gameApp.mvp.view.MyGameView;
import com.hf.gameApp.db.dao.DownloadDao;
import com.hf.gameApp.db.DownloadRecord;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class MyGameActivity extends BaseActivity implements MyGameView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.ry_menu)
    RecyclerView ryMenu;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private List<MyGameMenuBean> menuItems;
    private MyGameMenuAdapter menuAdapter;
    private FragmentManager fragmentManager;
    private InstalledFragment installedFragment;
    private DownloadingFragment downloadingFragment;
    private H5GameFragment h5GameFragment;
    private int initialTab = 0;
    private int h5GameCount = 0;
    private int installedCount = 0;

    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }


    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_game);
    }

    /**
     * Starts as an empty list; it is replaced by the intent's "list" extra whenever extras exist,
     * and becomes null if that key is absent.
     */
    private List<MineBean.DataBean.MyGameBean> myGames;
    @Override
    protected void getIntentData() {
        super.getIntentData();
        myGames = new ArrayList<>();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 for a missing key, so a launch without "flag" opens the
            // installed tab, and a missing H5 count shows 0.
            initialTab = extras.getInt("flag");
            h5GameCount = extras.getInt("h5GameCount");
            myGames = extras.getParcelableArrayList("list");
        }
    }

    protected MyGamePresenter newPresenter() {
        return new MyGamePresenter(this);
    }

    @Override
    protected void initEngines() {
        super.initEngines();
    }

    @Override
    public void pageStatusManager(int status) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MyGamePresenter)mPresenter).loadMyGames(1,99);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mToolbarTitle.setText("我的游戏");
        menuItems = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        // Looking fragments up by tag picks up instances the FragmentManager recreated, so
        // selectTab shows them instead of adding a second copy.
        installedFragment = (InstalledFragment) fragmentManager.findFragmentByTag("tab0");
        downloadingFragment = (DownloadingFragment) fragmentManager.findFragmentByTag("tab1");
        h5GameFragment = (H5GameFragment) fragmentManager.findFragmentByTag("tab2");

        // 初始化菜单数据，其中下载中的数量需要动态获取
        List<DownloadRecord> downloadRecords = DownloadDao.queryAll();
        // Counts download records whose package name g.a maps to null. Example: three records with
        // one non-null mapping give a count of 2. updateDownloadingCount repeats the same loop.
        int downloadingCount = 0;
        for(int i=0;i<downloadRecords.size();i++){
            if(g.a(downloadRecords.get(i).getPackageName()) == null){
                downloadingCount++;
            }
        }
        // The order of these adds fixes the indices that the update*Count methods and
        // refreshMenuSelection rely on, and a clicked grid position equals the tab number.
        menuItems.add(new MyGameMenuBean("已安装", true, installedCount));
        menuItems.add(new MyGameMenuBean("下载中", false, downloadingCount));
        menuItems.add(new MyGameMenuBean("H5游戏", false, h5GameCount));
        menuAdapter = new MyGameMenuAdapter(R.layout.item_my_game_menu, menuItems);
        // Three columns keep all three cells in one row.
        ryMenu.setLayoutManager(new GridLayoutManager(this, 3));
        ryMenu.setAdapter(menuAdapter);

        selectTab(initialTab);
    }

    // 更新已安装的数量
    public void updateInstalledCount(int count) {
        // Relies on initView having filled menuItems; InstalledFragment calls this after every
        // load and every uninstall check.
        MyGameMenuBean menuBean = menuItems.get(0);
        menuBean.setCount(count);
        menuAdapter.notifyDataSetChanged();
    }

    // 更新下载中的数量
    public void updateDownloadingCount() {
        List<DownloadRecord> downloadRecords = DownloadDao.queryAll();
        int downloadingCount = 0;
        for(int i=0;i<downloadRecords.size();i++){
            if(g.a(downloadRecords.get(i).getPackageName()) == null){
                downloadingCount++;
            }
        }
        MyGameMenuBean menuBean = menuItems.get(1);
        menuBean.setCount(downloadingCount);
        menuAdapter.notifyDataSetChanged();
    }

    // 更新H5游戏的数量
    public void updateH5GameCount(int count) {
        MyGameMenuBean menuBean = menuItems.get(2);
        menuBean.setCount(count);
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        super.initListener();

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectTab(position);
            }
        });
    }

    private void selectTab(int tab) {
        // Marks only the matching cell as selected; a tab outside 0 to 2 leaves every cell
        // unselected and every fragment hidden.
        refreshMenuSelection(tab);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding every existing fragment first, in the same transaction, leaves only the chosen
        // one visible once it is shown or added.
        hideAllFragments(fragmentTransaction);
        switch (tab) {
            case 0:
                if (installedFragment == null) {
                    installedFragment = InstalledFragment.newInstance(myGames);
                    // The tag lets initView find this instance again after the activity is
                    // recreated.
                    fragmentTransaction.add(R.id.fl_content, installedFragment, "tab0");
                } else {
                    fragmentTransaction.show(installedFragment);
                }
                break;
            case 1:
                if (downloadingFragment == null) {
                    downloadingFragment = new DownloadingFragment();
                    fragmentTransaction.add(R.id.fl_content, downloadingFragment, "tab1");
                } else {
                    fragmentTransaction.show(downloadingFragment);
                }
                break;
            case 2:
                if (h5GameFragment == null) {
                    h5GameFragment = new H5GameFragment();
                    fragmentTransaction.add(R.id.fl_content, h5GameFragment, "tab2");
                } else {
                    fragmentTransaction.show(h5GameFragment);
                }
                break;
            default:
                break;
        }

        fragmentTransaction.commit();
    }

    private void refreshMenuSelection(int tab) {
        for (int i = 0; i < menuItems.size(); i++) {
            if (tab == i) {
                MyGameMenuBean menuBean = menuItems.get(i);
                menuBean.setSelect(true);
            } else {
                MyGameMenuBean menuBean = menuItems.get(i);
                menuBean.setSelect(false);
            }
        }
        menuAdapter.notifyDataSetChanged();
    }

    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        if (installedFragment != null) {
            fragmentTransaction.hide(installedFragment);
        }
        if (downloadingFragment != null) {
            fragmentTransaction.hide(downloadingFragment);
        }
        if (h5GameFragment != null) {
            fragmentTransaction.hide(h5GameFragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * MyGameView callback that updates the same cell 0 that InstalledFragment writes through
     * updateInstalledCount.
     */
    @Override
    public void onInstalledCountChanged(int count)
    {
        updateInstalledCount(count);
    }
}
