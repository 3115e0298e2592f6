/*
 * Shows the shop's orders as five tabbed lists, each a ShopManageOrderFragment, and refreshes them
 * all when an order is received or shipped. afterCreated builds the titles and fragments in
 * matching order, hands both to the pager adapter, then styles the tab strip and ties it to the
 * pager. The activity is registered on the default EventBus from afterCreated until onDestroy, and
 * onMessageEvent walks the same fragments list that the pager holds.
 */
package com.brarano.ui.costco.shop;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.YjhFragmentVpAdapter;
import com.brarano.util.EventModel;
import com.brarano.widget.PagerTabLayout;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家订单列表
 */
public class ShopManageOrderActivity extends YjhActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Holds the same instances that the pager shows, so a refresh sent through this list reaches
     * the pages on screen.
     */
    private ArrayList<ShopManageOrderFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_vp;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("订单管理");
        ArrayList<String> title = new ArrayList<>();
        title.add("已付款");
        title.add("发货中");
        title.add("已完成");
        title.add("已取消");
        // Creates fragments with arguments "1" to "4", lined up with the four titles added above.
        for (int i = 1; i < 5; i++) {
            fragments.add(ShopManageOrderFragment.newInstance(Integer.toString(i)));
        }
        //全部
        title.add(0, "全部");
        // Inserting at index 0 keeps titles and fragments aligned: tab 0 is 全部 with "-1", tab 1 is
        // 已付款 with "1", and so on through tab 4, 已取消 with "4".
        fragments.add(0, ShopManageOrderFragment.newInstance("-1"));
        // Adapter
        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getSupportFragmentManager(), title, fragments);
        vp.setAdapter(adapter);
        // A limit of 4 pages beside the current one keeps all five pages alive, so none is rebuilt
        // when the user switches tabs.
        vp.setOffscreenPageLimit(4);
        // Tab
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);

        // 开启EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // 停止EventBus
        EventBus.getDefault().unregister(this);
        // Unregistering here matches the registration in afterCreated, so events stop reaching
        // this activity once it is destroyed.
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * EventBus接收
     * 主线程接受消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case SHOP_ORDER_RECEIVE:
            case SHOP_ORDER_SEND:
                // Both events change which tab an order belongs in, so every list reloads, not
                // just the visible one.
                for (ShopManageOrderFragment fragment : fragments) {
                    fragment.setLoadRefresh();
                }
                break;
            default:
                break;
        }
    }
}
