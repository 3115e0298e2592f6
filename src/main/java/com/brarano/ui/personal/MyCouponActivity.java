/*
 * Shows the user's coupons in a ViewPager with three tabs. afterCreated builds the tab titles and
 * one CouponListFragment per tab, then hands both lists to YjhFragmentVpAdapter in the same order.
 * Finally it styles the PagerTabLayout and links it to the pager.
 */
package com.brarano.ui.personal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.YjhFragmentVpAdapter;
import com.brarano.widget.PagerTabLayout;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

/**
 * 我的优惠卷
 */

public class MyCouponActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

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
        tvTitle.setText("优惠券");

        ArrayList<String> titles = new ArrayList<>();
        titles.add("未使用");
        titles.add("已使用");
        titles.add("已过期");

        ArrayList fragments = new ArrayList<>();
        // i runs from 1 to 3, so the fragments receive "1", "2" and "3" in the same order as the
        // titles 未使用, 已使用 and 已过期.
        for (int i = 1; i < 4; i++) {
            fragments.add(CouponListFragment.newInstance(Integer.toString(i)));
        }

        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getSupportFragmentManager(), titles, fragments);
        vp.setAdapter(adapter);
        // Text sizes are given in sp and padding in dp, both converted to pixels for the tab view.
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
