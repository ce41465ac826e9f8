/*
 * Builds five tabs in a fixed order, each pairing a MainTabBean for the bar with a fragment, then
 * shows the tab chosen by the launching intent. Fragments are reused from the FragmentManager by
 * the tag "tab" plus their index, so after a recreate the restored instances are shown rather than
 * duplicated. selectTab keeps the fragment list, currentTab and the bar's selected flags in step.
 */
package com.hf.gameApp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.MainTabAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.bean.MainTabBean;
import com.hf.gameApp.ui.community.CommunityFragment;
import com.hf.gameApp.ui.game.GameFragment;
import com.hf.gameApp.ui.my_game.MyGameFragment;
import com.hf.gameApp.ui.ranking_list.RankingListFragment;
import com.hf.gameApp.ui.welfare.WelfareFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: one fragment per tab of the bottom bar; switching tabs hides the current
 * fragment and shows the chosen one. The int extra "selectMenu" picks the tab to show.
 */
public class MainActivity extends BaseActivity {
    private final List<MainTabBean> tabs = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private MainTabAdapter tabAdapter;
    /**
     * -1 means no tab is shown yet, so the first selectTab call, even for position 0, is never
     * skipped as a repeat.
     */
    private int currentTab = -1;

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addTab("首页", new GameFragment());
        addTab("排行", new RankingListFragment());
        addTab("福利", new WelfareFragment());
        addTab("我的游戏", new MyGameFragment());
        addTab("社区", new CommunityFragment());

        RecyclerView tabBar = findViewById(R.id.rv_main_tab);
        tabAdapter = new MainTabAdapter(R.layout.item_main_tab, tabs);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> selectTab(position));
        // One grid column per tab, so the five tabs sit in a single row.
        tabBar.setLayoutManager(new GridLayoutManager(this, tabs.size()));
        tabBar.setAdapter(tabAdapter);

        // An out-of-range extra fails selectTab's bounds check and leaves no tab shown; for
        // example 7 commits nothing and currentTab stays -1.
        selectTab(getIntent().getIntExtra("selectMenu", 0));
    }

    private void addTab(String title, Fragment fragment) {
        tabs.add(new MainTabBean(title, R.drawable.ph_image_click, R.drawable.ph_image));
        // The tag index is the list size before adding, so the fifth tab looks for "tab4", the
        // same tag selectTab gives it on add; when a fragment is found, the freshly made one is
        // dropped.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + fragments.size());
        fragments.add(restored != null ? restored : fragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("selectMenu")) {
            selectTab(intent.getIntExtra("selectMenu", 0));
        }
    }

    public void selectTab(int position) {
        // Rejecting a repeat of currentTab avoids an empty transaction and an adapter refresh when
        // the shown tab is tapped again.
        if (position < 0 || position >= fragments.size() || position == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i != position && fragments.get(i).isAdded()) {
                transaction.hide(fragments.get(i));
            }
        }
        Fragment fragment = fragments.get(position);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main_content, fragment, "tab" + position);
        }
        // commitAllowingStateLoss lets a switch go through even after state has been saved, such
        // as one from onNewIntent, at the cost that the change may be lost if state is restored.
        transaction.commitAllowingStateLoss();
        currentTab = position;

        for (int i = 0; i < tabs.size(); i++) {
            // Exactly one bar item ends up marked selected, the one at position.
            tabs.get(i).setSelect(i == position);
        }
        tabAdapter.notifyDataSetChanged();
    }
}
