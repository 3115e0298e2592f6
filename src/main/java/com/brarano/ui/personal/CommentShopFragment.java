/*
 * Shows a shop's reviews in a pager with two tabs, titled unreviewed and reviewed. Each tab holds
 * a CommentListFragment built with the same first argument and "0" or "1" as the second. The
 * fragment listens on the default EventBus from afterCreated until onDestroyView. When a
 * SHOP_ORDER_REPLY event arrives on the main thread, it asks every page to refresh, so both lists
 * pick up a new review.
 */
package com.brarano.ui.personal;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.brarano.R;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.YjhFragmentVpAdapter;
import com.brarano.util.EventModel;
import com.brarano.widget.PagerTabLayout;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentShopFragment extends YjhFragment {

    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Holds the pages in tab order. The same list is handed to the pager adapter and walked by
     * onMessageEvent.
     */
    private ArrayList<CommentListFragment> fragments = new ArrayList<>();

    public static CommentShopFragment newInstance() {
        Bundle args = new Bundle();
        CommentShopFragment fragment = new CommentShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        ArrayList<String> title = new ArrayList<>();
        title.add("未评价");
        title.add("已评价");

        // Page order must match the title order above, because the adapter pairs titles and pages
        // by position.
        fragments.add(CommentListFragment.newInstance(1, "0"));
        fragments.add(CommentListFragment.newInstance(1, "1"));

        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getChildFragmentManager(), title, fragments);
        vp.setAdapter(adapter);
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(15));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_red);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in afterCreated, so a destroyed view
        // receives no more events.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case SHOP_ORDER_REPLY://评价
                for (CommentListFragment fragment : fragments) {
                    fragment.setLoadRefresh();
                }
                break;
        }
    }
}
