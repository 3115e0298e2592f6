/*
 * Hosts five refund-list pages in a ViewPager with a tab strip, one RefundListFragment per status
 * tab, all built with the "type" value from the launching intent. Views are bound before
 * afterCreated runs. afterCreated builds the pages, styles the tabs and then registers with
 * EventBus, and onDestroy unregisters. When a MANAGE_REFUND_STATE_REFRESH event arrives, every
 * page is asked to reload.
 */
package com.brarano.ui.costco;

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

public class RefundManageActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Kept so the event handler can reach every page; filled in afterCreated in the same order as
     * the tab titles.
     */
    private ArrayList<RefundListFragment> fragments = new ArrayList<>();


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

        // Defaults to 1 when the extra is absent; the same value goes to every page.
        int type = getIntent().getIntExtra("type", 1);

        tvTitle.setText("退款管理");

        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待审核");
        titles.add("处理中");
        titles.add("已完成");
        titles.add("已取消");
        // Page i receives its own index as a string, so title i and fragment i line up; the loop
        // count must match the five titles.
        for (int i = 0; i < 5; i++) {
            fragments.add(RefundListFragment.newInstance(type, Integer.toString(i)));
        }
        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getSupportFragmentManager(), titles, fragments);
        vp.setAdapter(adapter);
        // With five pages, a limit of 4 keeps every page alive, so the refresh loop below reaches
        // fragments that have all been created.
        vp.setOffscreenPageLimit(4);
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);

        // Registration comes last, after the pages exist.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no event is delivered to a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Delivered on the main thread, so the fragments are touched from the UI thread; other event
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        switch (model.getType()) {
            case MANAGE_REFUND_STATE_REFRESH:
                for (RefundListFragment f : fragments) {
                    f.setLoadRefresh();
                }
                break;
        }
    }
}
