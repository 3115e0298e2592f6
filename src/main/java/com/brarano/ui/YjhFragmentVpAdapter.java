/*
 * Pager adapter over a fixed list of fragments, one page each, with the title at the same index
 * as the page's tab title. Pages are never detached once shown: the pages build their lists once,
 * in afterCreated, so a page left and come back to keeps its list and its views.
 */
package com.brarano.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class YjhFragmentVpAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<? extends Fragment> fragments;

    public YjhFragmentVpAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
