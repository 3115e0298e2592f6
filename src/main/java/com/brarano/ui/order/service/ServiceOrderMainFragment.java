/*
 * Hosts five order-list tabs in a ViewPager, one ServiceOrderListFragment per state, and keeps
 * them in step: any order-changing event posted on EventBus makes every tab reload. The fragments
 * list is filled once in afterCreated, handed to the pager adapter, and reused by the event
 * handler, so the same instances the pager shows get refreshed. EventBus registration in
 * afterCreated is paired with unregistering in onDestroyView.
 */
package com.brarano.ui.order.service;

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

public class ServiceOrderMainFragment extends YjhFragment {
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    private ArrayList<ServiceOrderListFragment> fragments = new ArrayList<>();

    public static ServiceOrderMainFragment newInstance() {
        Bundle args = new Bundle();
        ServiceOrderMainFragment fragment = new ServiceOrderMainFragment();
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


        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("全部");
        tabs.add("待付款");
        tabs.add("进行中");
        tabs.add("已完成");
        tabs.add("已取消");
        // i runs from -1 to 3, giving the states "-1" to "3" matched by position to the five tab
        // titles, so the first tab gets "-1" and the second "0".
        for (int i = -1; i < 4; i++)
            fragments.add(ServiceOrderListFragment.newInstance(Integer.toString(i)));

        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(
                getChildFragmentManager(), tabs, fragments);
        vp.setAdapter(adapter);
        // A limit of 4 keeps all five pages alive; a hidden tab's refresh then waits in
        // setLoadRefresh until the tab becomes visible.
        vp.setOffscreenPageLimit(4);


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
        // Unregistering before the views go away stops events from reaching a fragment whose tabs
        // are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread because the refresh touches views; the five order event types share
     * one branch and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        switch (eventModel.getType()) {
            case SERVICE_ORDER_PAY:
            case SERVICE_ORDER_CANCEL:
            case SERVICE_ORDER_REPLY:
            case SERVICE_ORDER_REFUND:
            case SERVICE_ORDER_DONE:
                for (ServiceOrderListFragment f : fragments)
                    f.setLoadRefresh();
                break;
        }
    }
}
