/*
 * Hosts six ShopOrderListFragment tabs in a ViewPager, one per order state, and keeps them current
 * through EventBus. afterCreated builds the tabs, selects the index passed to newInstance and
 * registers for events, and onDestroyView unregisters. Any of the listed shop-order events reopens
 * every tab's lazy-load gate. The visible tab reloads at once, and the others reload when they
 * next become visible.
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

public class ShopOrderMainFragment extends YjhFragment {
  @BindView(R.id.tab)
  PagerTabLayout tab;
  @BindView(R.id.vp)
  ViewPager vp;

  private ArrayList<ShopOrderListFragment> fragments = new ArrayList<>();

  public static ShopOrderMainFragment newInstance(int index) {
    Bundle args = new Bundle();
    args.putInt("index", index);
    ShopOrderMainFragment fragment = new ShopOrderMainFragment();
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
    ArrayList<String> item = new ArrayList<>();
    item.add("全部");
    item.add("待付款");
    item.add("待发货");
    item.add("待收货");
    item.add("已完成");
    item.add("已取消");

    // Fragment i gets the state string i-1, so tab 0 gets "-1" and tab 5 gets "4". This matches
    // the six titles above by position.
    for (int i = -1; i < 5; i++) {
      fragments.add(ShopOrderListFragment.newInstance(Integer.toString(i)));
    }
    YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getChildFragmentManager(), item, fragments);
    vp.setAdapter(adapter);
    // A limit of 5 with six pages keeps every tab's view alive, so setLoadRefresh reaches prepared
    // fragments.
    vp.setOffscreenPageLimit(5);

    tab.setTextSize(ConvertUtils.sp2px(13));
    tab.setSelectedTextSize(ConvertUtils.sp2px(15));
    tab.setTextColorResource(R.color.txt_hint);
    tab.setSelectedTextColorResource(R.color.txt_red);
    tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
    tab.setViewPager(vp);

    // Defaults to the first tab when the argument is missing.
    int index = getArguments().getInt("index", 0);
    vp.setCurrentItem(index);

    // Registered after the fragments list is filled, so events always find all six tabs.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroyView() {
    // Unregistering together with the view keeps events from refreshing tabs after this fragment's
    // view is gone.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(EventModel event) {
    // Event types not listed fall through the switch and are ignored.
    switch (event.getType()) {
      case SHOP_ORDER_PAY:
      case SHOP_ORDER_CANCEL:
      case SHOP_ORDER_REFUND:
      case SHOP_ORDER_RECEIVE:
      case SHOP_ORDER_REPLY:

        for (ShopOrderListFragment frg : fragments) {
          frg.setLoadRefresh();
        }
        break;
    }
  }

}
