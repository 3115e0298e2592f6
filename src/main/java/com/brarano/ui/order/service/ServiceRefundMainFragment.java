/*
 * Hosts the five refund-state tabs in a ViewPager with a styled tab strip. Each tab is a
 * ServiceRefundListFragment whose state argument is its index, so titles and fragments match by
 * position. While its view exists, the fragment is registered with EventBus, and a refund
 * cancelled in any tab marks every tab for reload.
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

public class ServiceRefundMainFragment extends YjhFragment {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    PagerTabLayout tab;

    private ArrayList<ServiceRefundListFragment> fragments = new ArrayList<>();

    public static ServiceRefundMainFragment newInstance() {

        Bundle args = new Bundle();

        ServiceRefundMainFragment fragment = new ServiceRefundMainFragment();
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
        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待审核");
        titles.add("处理中");
        titles.add("已退款");
        titles.add("已取消");

        // Index i becomes the state string, so "0" pairs with the first title and "4" with the
        // last; the count must match the five titles.
        for (int i = 0; i < 5; i++) {
            fragments.add(ServiceRefundListFragment.newInstance(Integer.toString(i)));
        }

        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getChildFragmentManager(), titles, fragments);
        vp.setAdapter(adapter);
        // A limit of 4 keeps all five tabs alive, so each list keeps its loaded data and its view
        // while off screen.
        vp.setOffscreenPageLimit(4);

        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(15));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_red);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);

        // Registration here pairs with unregistration in onDestroyView, which ties the
        // subscription to the view's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case SERVICE_REFUND_CANCEL:
                for (ServiceRefundListFragment fragment : fragments) {
                    // A tab whose user-visible hint is set reloads at once; the others reload when
                    // the hint next becomes true.
                    fragment.setLoadRefresh();
                }
                break;
        }
    }
}
