/*
 * The self-run shop ("自营") opened from the home channels: a screen that holds the shop home
 * (ShopHomeFragment), with its category tabs, recommend page and category goods.
 */
package com.brarano.ui.consume.v107;

import android.view.View;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.consume.shop.ShopHomeFragment;

public class ConsumeShopActivity extends YjhActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consume_shop;
    }

    /**
     * The fragment moves its own header below the status bar.
     */
    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, ShopHomeFragment.newInstance())
                .commit();
    }
}
