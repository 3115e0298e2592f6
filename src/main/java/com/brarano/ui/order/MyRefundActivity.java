/*
 * Refund and after-sales screen built like MyOrderActivity: the same layout, with two tabs (shop
 * and service) that lazily create one fragment each in the shared container. Switching tabs hides
 * the others instead of replacing them, so each fragment keeps its state. afterCreated sets the
 * title and always opens the shop tab. Unlike the order screen, it reads no intent extras and does
 * not bind the right-hand title text.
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
import com.brarano.ui.order.service.ServiceRefundMainFragment;
import com.brarano.ui.order.shop.ShopRefundMainFragment;
import com.blankj.utilcode.util.FragmentUtils;

public class MyRefundActivity extends YjhActivity {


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


    private ShopRefundMainFragment shopFragment;
    private ServiceRefundMainFragment serviceFragment;



    @Override
    protected int getLayoutId() {
        // Reuses the order screen's layout, so the tab ids and container match those in
        // MyOrderActivity.
        return R.layout.activity_my_order;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("退款/售后");
        // Starts on the shop tab, whether or not any tab was chosen before launch.
        clickShop();
    }

    /**
     * tv_right is not listed, so a click on it does nothing here even though the layout contains
     * it.
     */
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

    private void clickShop() {
        tvShop.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
        tvService.setTextColor(ContextCompat.getColor(this, R.color.txt_hint));

        vShop.setVisibility(View.VISIBLE);
        vService.setVisibility(View.INVISIBLE);


        // Created and added only on the first selection; later clicks just re-show the existing
        // instance.
        if (shopFragment == null) {
            shopFragment = ShopRefundMainFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), shopFragment, R.id.container);
        }
        // Every fragment in the manager goes into the hide list, so only shopFragment stays shown.
        FragmentUtils.showHide(shopFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
    }

    private void clickService() {
        tvShop.setTextColor(ContextCompat.getColor(this, R.color.txt_hint));
        tvService.setTextColor(ContextCompat.getColor(this, R.color.txt_black));

        vShop.setVisibility(View.INVISIBLE);
        vService.setVisibility(View.VISIBLE);


        // The same create-once guard as the shop tab, for the service fragment.
        if (serviceFragment == null) {
            serviceFragment = ServiceRefundMainFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), serviceFragment, R.id.container);
        }
        FragmentUtils.showHide(serviceFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
    }
}
