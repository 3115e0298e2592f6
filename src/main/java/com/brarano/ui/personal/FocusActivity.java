/*
 * Hosts three lists of followed items — users, shops and nearby stores — as tabs in a ViewPager,
 * with a tab strip above. The right-hand title button toggles an edit mode. Each tap flips isEdit,
 * swaps the button label and pushes the new state to all three fragments through setEdit. The
 * fragment references are kept in fields so the toggle can reach them after creation.
 */
package com.brarano.ui.personal;

import android.support.v4.app.Fragment;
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

public class FocusActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private FocusClientFragment clientFragment;
    private FocusShopFragment shopFragment;
    private FocusServiceFragment serviceFragment;
    /**
     * Starts false, so the first tap on the right button turns editing on.
     */
    private boolean isEdit;


    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_vp;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("关注");
        tvRight.setText("管理");
        tvRight.setVisibility(View.VISIBLE);

        // Titles and fragments are matched by index, so these two lists must stay in the same
        // order.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("用户");
        titles.add("商家");
        titles.add("附近店");

        ArrayList<Fragment> fragments = new ArrayList<>();
        clientFragment = FocusClientFragment.newInstance();
        shopFragment = FocusShopFragment.newInstance();
        serviceFragment = FocusServiceFragment.newInstance();
        fragments.add(clientFragment);
        fragments.add(shopFragment);
        fragments.add(serviceFragment);

        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getSupportFragmentManager(), titles, fragments);
        vp.setAdapter(adapter);
        // A limit of 2 keeps both other pages alive from any of the three tabs, so every fragment
        // stays created while tabs are switched.
        vp.setOffscreenPageLimit(2);

        // Text sizes are converted from sp to pixels and the padding from dp to pixels before
        // being passed to the tab strip.
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the view id decides between closing the screen and
        // toggling edit mode.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                changeEdit();
                break;
        }
    }

    private void changeEdit() {
        isEdit = !isEdit;
        if (isEdit) {
            tvRight.setText("完成");
        } else {
            tvRight.setText("管理");
        }
        // All three fragments receive the same value, so their edit modes stay in step with the
        // button label.
        clientFragment.setEdit(isEdit);
        shopFragment.setEdit(isEdit);
        serviceFragment.setEdit(isEdit);
    }
}
