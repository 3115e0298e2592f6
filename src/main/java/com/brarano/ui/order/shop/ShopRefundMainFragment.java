/*
 * Hosts five refund-list tabs in a ViewPager and gives each ShopRefundListFragment its tab index
 * as the state string, so the title order must match the state numbers. It also listens for refund
 * cancellations on the EventBus and asks every tab to reload. Registration happens in afterCreated
 * and is undone in onDestroyView, so events arrive only while the view exists.
 */
package com.brarano.ui.order.shop;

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

public class ShopRefundMainFragment extends YjhFragment {
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    // vars
    private ArrayList<ShopRefundListFragment> fragments = new ArrayList<>();

    public static ShopRefundMainFragment newInstance() {
        Bundle args = new Bundle();
        ShopRefundMainFragment fragment = new ShopRefundMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // view
    @Override
    protected void afterCreated() {
        // vp
        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待审核");
        titles.add("处理中");
        titles.add("已退款");
        titles.add("已取消");
        // Index i becomes the state; for example, the third tab gets "2".
        for (int i = 0; i < 5; i++) {
            fragments.add(ShopRefundListFragment.newInstance(Integer.toString(i)));
        }
        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(
                getChildFragmentManager(), titles, fragments);
        vp.setAdapter(adapter);
        // With five pages, a limit of 4 keeps every tab alive, so each keeps its loaded list when
        // the user pages away.
        vp.setOffscreenPageLimit(4);
        // tab
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(15));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_red);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);
        // eventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Without this, the register call in the next afterCreated would throw, because EventBus
        // rejects a subscriber that is already registered.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel e) {
        switch (e.getType()) {
            case SHOP_REFUND_CANCEL:
                // A tab reloads at once only if it is visible and prepared; the rest reload when
                // next shown, because setLoadRefresh clears their loaded flag.
                for (ShopRefundListFragment fragment : fragments) {
                    fragment.setLoadRefresh();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }
}
