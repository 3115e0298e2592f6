/*
 * Shows the user's comments under two tabs, shop and service, each backed by its own fragment in
 * R.id.container. afterCreated sets the labels and opens the shop tab. Tapping a tab recolors the
 * labels and moves the indicator. It creates and adds that tab's fragment on first use, then shows
 * it and hides every other fragment in the manager.
 */
package com.brarano.ui.personal;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.blankj.utilcode.util.FragmentUtils;

/**
 * 个人中心-我的评论
 */

public class MyCommentActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.v_shop)
    View vShop;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.v_service)
    View vService;

    private CommentShopFragment shopFragment;
    private CommentServiceFragment serviceFragment;

    @Override
    protected int getLayoutId() {
        // Reuses the activity_my_order layout, which must supply the tab labels, indicators and
        // container bound here.
        return R.layout.activity_my_order;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("我的评价");
        tvShop.setText("商城评价");
        tvService.setText("服务评价");

        clickShop();
    }

    private void clickShop() {
        tvShop.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
        tvService.setTextColor(ContextCompat.getColor(this, R.color.txt_hint));
        vShop.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden indicator's space, so the tab row does not
        // shift.
        vService.setVisibility(View.INVISIBLE);

        // Each fragment is created and added once; later taps only switch visibility, so its state
        // survives tab changes.
        if (shopFragment == null) {
            shopFragment = CommentShopFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), shopFragment, R.id.container);
        }
        // showHide takes the full fragment list from the manager, so any other fragment added to
        // it is hidden too.
        FragmentUtils.showHide(shopFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
    }

    private void clickService() {
        tvShop.setTextColor(ContextCompat.getColor(this, R.color.txt_hint));
        tvService.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
        vShop.setVisibility(View.INVISIBLE);
        vService.setVisibility(View.VISIBLE);

        if (serviceFragment == null) {
            serviceFragment = CommentServiceFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), serviceFragment, R.id.container);
        }
        FragmentUtils.showHide(serviceFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
    }

    @OnClick({R.id.iv_back, R.id.tv_shop, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shop:
                clickShop();
                break;
            case R.id.tv_service:
                clickService();
                break;
        }
    }
}
