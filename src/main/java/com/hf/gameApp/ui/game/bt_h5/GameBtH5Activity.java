/*
 * Hosts the BT and H5 game lists as two tabs of a CommonTabLayout, and closes when the toolbar's
 * navigation icon is tapped. The tab fragments are created once in initView and handed to the tab
 * layout, which shows them in fl_content. The tab listener loads each fragment's list only on the
 * first selection of its tab, tracked by one flag per tab.
 */
package com.hf.gameApp.ui.game.bt_h5;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.TabEntity;

import java.util.ArrayList;

public class GameBtH5Activity extends BaseActivity {

    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ctl_tab_layout)
    CommonTabLayout mStlTabLayout;

    /**
     * Fragment order must match tab order: index 0 is BT and index 1 is H5, the same positions
     * that onTabSelect switches on.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private GameBtFragment btFragment;
    private GameH5Fragment h5Fragment;
    // true until the tab's first selection has triggered a load
    private boolean btLoaded = true;
    private boolean h5Loaded = true;

    @Override
    protected void setLayout(Bundle bundle) {
        setContentView(R.layout.activity_bt_h5_game);
    }

    @Override
    protected BasePresenterImpl createPresenter() {
        // No presenter at activity level; each fragment creates its own.
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mToolbarTitle.setText("BT/H5游戏");
        btFragment = new GameBtFragment();
        h5Fragment = new GameH5Fragment();
        fragments.add(btFragment);
        fragments.add(h5Fragment);

        tabs.add(new TabEntity("BT"));
        tabs.add(new TabEntity("H5"));
        mStlTabLayout.setTabData(tabs, this, R.id.fl_content, fragments);
        // Starts on the BT tab.
        mStlTabLayout.setCurrentTab(0);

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
        mStlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        // The first selection clears the flag and reloads; later selections keep
                        // the fragment's current rows and page position.
                        if (btLoaded) {
                            btLoaded = false;
                            btFragment.reload();
                        }
                        break;
                    case 1:
                        if (h5Loaded) {
                            h5Loaded = false;
                            h5Fragment.reload();
                        }
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
