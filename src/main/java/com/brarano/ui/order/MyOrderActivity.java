/*
 * Order screen with two tabs, shop orders and service orders, that share one container.
 * afterCreated sets up the title bar, reads the "index" extra and always opens the shop tab first.
 * Each tab handler recolours the two labels, moves the underline, and creates its fragment on
 * first use. It then shows that fragment and hides the rest, so switching tabs keeps each
 * fragment's state instead of rebuilding it. The right-hand title text opens MyRefundActivity.
 */
package com.brarano.ui.order;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.order.service.ServiceOrderMainFragment;
import com.brarano.ui.order.shop.ShopOrderMainFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;

public class MyOrderActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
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


    private ShopOrderMainFragment shopFragment;
    private ServiceOrderMainFragment serviceFragment;


    /**
     * Read once from the launching intent and handed only to the shop fragment; the service
     * fragment never sees it.
     */
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("我的订单");
        tvRight.setText("我的退款");
        tvRight.setVisibility(View.VISIBLE);
        // When the intent has no "index" extra, the value defaults to 0.
        index = getIntent().getIntExtra("index", 0);
        // Always starts on the shop tab, whatever index holds; index only affects how that
        // fragment starts.
        clickShop();
    }

    /**
     * A single handler for four ids, switching on the clicked view's id; the ids not listed never
     * reach it.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_shop, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                ActivityUtils.startActivity(MyRefundActivity.class);
                break;
            case R.id.tv_shop:
                clickShop();
                break;
            case R.id.tv_service:
                clickService();
                break;
        }
    }

    /**
     * Black text plus a visible underline marks the selected tab, and hint colour with an
     * invisible underline marks the other; INVISIBLE keeps the underline's space so the layout
     * does not shift.
     */
    private void clickShop() {
        tvShop.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
        tvService.setTextColor(ContextCompat.getColor(this, R.color.txt_hint));

        vShop.setVisibility(View.VISIBLE);
        vService.setVisibility(View.INVISIBLE);


        // The fragment is created and added only once, because adding on every click would stack a
        // new copy in the container. Since index is read before the first click, it is baked in on
        // creation.
        if (shopFragment == null) {
            shopFragment = ShopOrderMainFragment.newInstance(index);
            FragmentUtils.add(getSupportFragmentManager(), shopFragment, R.id.container);
        }
        // Passes every fragment the manager holds as the hide list, so only shopFragment stays
        // visible.
        FragmentUtils.showHide(shopFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
    }

    private void clickService() {
        tvShop.setTextColor(ContextCompat.getColor(this, R.color.txt_hint));
        tvService.setTextColor(ContextCompat.getColor(this, R.color.txt_black));

        vShop.setVisibility(View.INVISIBLE);
        vService.setVisibility(View.VISIBLE);


        // The same create-once rule as the shop tab, but newInstance takes no argument here.
        if (serviceFragment == null) {
            serviceFragment = ServiceOrderMainFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), serviceFragment, R.id.container);
        }
        FragmentUtils.showHide(serviceFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
    }
}
