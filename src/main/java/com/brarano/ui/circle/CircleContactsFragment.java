/*
 * Hosts four contact lists (ContactsBookFragment, ContactsFanFragment, ContactsFriendFragment and
 * ContactsClientFragment) as pages of a ViewPager, with a styled PagerTabLayout strip linked to
 * it. afterCreated fills titles and fragments in matching order, then hands both lists to
 * YjhFragmentVpAdapter.
 */
package com.brarano.ui.circle;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.brarano.R;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.YjhFragmentVpAdapter;
import com.brarano.widget.PagerTabLayout;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

public class CircleContactsFragment extends YjhFragment {
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<YjhFragment> fragments = new ArrayList<>();

    public static CircleContactsFragment newInstance() {
        Bundle args = new Bundle();
        CircleContactsFragment fragment = new CircleContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_blog;
    }

    @Override
    protected void afterCreated() {
        // titles and fragments must keep the same order and length, because the adapter pairs them
        // by index.
        titles.add("通讯录");
        titles.add("粉丝");
        titles.add("好友");
        titles.add("推荐用户");

        fragments.add(ContactsBookFragment.newInstance());
        fragments.add(ContactsFanFragment.newInstance());
        fragments.add(ContactsFriendFragment.newInstance());
        fragments.add(ContactsClientFragment.newInstance());

        // Uses the child fragment manager because these pages are nested inside this fragment.
        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getChildFragmentManager(), titles, fragments);
        vp.setAdapter(adapter);

        // Text sizes are converted from sp and padding from dp into pixels; setViewPager comes
        // last, after the styling and after the adapter is set.
        tab.setTextSize(ConvertUtils.sp2px(13f));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16f));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }
}
