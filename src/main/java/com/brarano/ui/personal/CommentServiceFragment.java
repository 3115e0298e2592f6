/*
 * Hosts two comment list tabs in a ViewPager, "未评价" with state "0" and "已评价" with state "1". Both
 * use type 2, so they request the project comment list. The fragment subscribes to EventBus once
 * its views are set up and unsubscribes in onDestroyView. A SERVICE_ORDER_REPLY event marks both
 * lists for reload through setLoadRefresh.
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

public class CommentServiceFragment extends YjhFragment {

    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    private ArrayList<CommentListFragment> fragments = new ArrayList<>();

    public static CommentServiceFragment newInstance() {
        Bundle args = new Bundle();
        CommentServiceFragment fragment = new CommentServiceFragment();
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
        titles.add("未评价");
        titles.add("已评价");

        // Titles and fragments are matched by index, so both lists must keep the same order.
        fragments.add(CommentListFragment.newInstance(2, "0"));
        fragments.add(CommentListFragment.newInstance(2, "1"));

        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getChildFragmentManager(), titles, fragments);
        vp.setAdapter(adapter);
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(15));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_red);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);

        // Paired with the unregister in onDestroyView; events are delivered on the main thread, so
        // the handler may touch views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel em) {
        switch (em.getType()) {
            case SERVICE_ORDER_REPLY:
                for (CommentListFragment fragment : fragments) {
                    // Only a list that is visible and already set up reloads at once; the others
                    // reload when next shown, through the checks in lazyLoad.
                    fragment.setLoadRefresh();
                }
                break;
        }
    }
}
