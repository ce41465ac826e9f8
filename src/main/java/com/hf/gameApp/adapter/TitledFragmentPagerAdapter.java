/*
 * Pager adapter whose fragment list and titles are set after construction. Until setFragments is
 * called it reports zero pages, and it overrides page destruction with an empty body.
 */
package com.hf.gameApp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> fragments;
    ArrayList<String> titles;


    public TitledFragmentPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    /**
     * This setter does not call notifyDataSetChanged, so set the list before attaching the adapter
     * or notify afterwards.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;

    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;

    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles list shorter than fragments makes this throw for the extra pages.
        return titles == null ? null : titles.get(position);
    }

    /**
     * The empty body skips FragmentPagerAdapter's detach step, so fragments scrolled out of range
     * are not detached by this adapter.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
