/*
 * Passes the fragment manager, fragment list and title array straight to
 * ArrayTitledFragmentPagerAdapter, adding nothing of its own.
 */
package com.hf.gameApp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * 带标题的Fragment页面适配器
 */
public class TabFragmentPagerAdapter extends ArrayTitledFragmentPagerAdapter {

    public TabFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
