/*
 * Shows service orders in five swipeable tabs: an "all" tab plus one ServiceManageOrderFragment
 * per order state. afterCreated builds the tab titles and fragments in matching order and hands
 * both to the pager adapter. It then styles the tab strip and registers with the default EventBus;
 * onDestroy unregisters. Accept or done events refresh every tab.
 */
package com.brarano.ui.costco.service;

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

public class ServiceManageOrderActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Position i in this list is page i in the pager, so its order must match the title list.
     */
    private ArrayList<ServiceManageOrderFragment> fragments = new ArrayList<ServiceManageOrderFragment>();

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
        ArrayList<String> stringArrayList = new ArrayList<String>();
        stringArrayList.add("已付款");
        stringArrayList.add("进行中");
        stringArrayList.add("已完成");
        stringArrayList.add("已取消");
        // Creates fragments for states "1" to "4", paired with the four titles just added in the
        // same order.
        for (int i = 1; i < 5; i++) {
            fragments.add(ServiceManageOrderFragment.newInstance(Integer.toString(i)));
        }
        // Inserting at index 0 in both lists keeps them aligned: the final order is "-1" (全部),
        // then "1" to "4".
        stringArrayList.add(0, "全部");
        fragments.add(0, ServiceManageOrderFragment.newInstance("-1"));
        YjhFragmentVpAdapter yjhFragmentVpAdapter = new YjhFragmentVpAdapter(getSupportFragmentManager(), stringArrayList, fragments);
        vp.setAdapter(yjhFragmentVpAdapter);
        // With five pages, a limit of 4 keeps every page alive from any position, so all fragments
        // stay in memory for refresh events.
        vp.setOffscreenPageLimit(4);
        // Converts sp and dp into pixels for the tab strip.
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);
        // Registered last, so an event can never iterate a partly filled fragment list.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so no main-thread event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case SERVICE_ORDER_ACCEPT:
            case SERVICE_ORDER_DONE:
                // Refreshes every tab because accepting or completing an order changes more than
                // one state list at once.
                for (ServiceManageOrderFragment fragment : fragments) {
                    fragment.setLoadRefresh();
                }
                break;
            default:
                break;
        }
    }
}
