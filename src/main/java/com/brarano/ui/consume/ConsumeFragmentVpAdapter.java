/*
 * Pager adapter for the consume screens' bottom pages (like, live, cheap, good): one page per
 * fragment of the given list, in its order. The screens draw their own tab headers, so there are
 * no page titles. Pages are never detached once shown: they build their lists once, in
 * afterCreated, so a page left and come back to keeps its list.
 */
package com.brarano.ui.consume;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.brarano.ui.YjhFragment;

import java.util.ArrayList;

public class ConsumeFragmentVpAdapter extends FragmentPagerAdapter {
    private ArrayList<YjhFragment> fragments;

    public ConsumeFragmentVpAdapter(FragmentManager fm, ArrayList<YjhFragment> fragments) {
        super(fm);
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
}
