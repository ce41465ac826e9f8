/*
 * Supplies a ViewPager with pages from a fragment list and tab titles from a parallel string
 * array. The page count comes from the array, so both must have the same length and order.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ArrayTitledFragmentPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    private String[] titles;

    public ArrayTitledFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        // The count follows titles, not fragments. With two titles and three fragments, the third
        // page never appears. With three titles and two fragments, getItem(2) throws.
        return titles.length;
    }

}
