/*
 * Shows the shopping cart as a list of shops with their SKUs. The user can tick items, change
 * counts or specs, delete items, or send the ticked items to order confirmation. Every server
 * change ends by reloading the whole cart through cartListI, which refills the shared css list in
 * place and refreshes the adapter. calculateTotal turns the ticked SKUs into the parallel ids,
 * prices and counts lists and the total, so checkout and delete send what those lists held at its
 * last run. countAddI and countReduceI act on whichever SKU adapter.skuDto holds when they are
 * called.
 */
package com.brarano.ui.consume.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.consume.SkuDto;
import com.brarano.util.BaseUtil;
import com.brarano.util.EventModel;
import com.brarano.view.CartSpecPop;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartShopFragment extends YjhFragment {

    /**
     * The arguments bundle is left empty.
     */
    public static CartShopFragment newInstance() {
        Bundle args = new Bundle();
        CartShopFragment fragment = new CartShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.box)
    CheckBox box;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * The adapter is built with this list, so it is always cleared and refilled rather than
     * replaced; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<CartShop> css = new ArrayList<>();
    private CartShopAdapter adapter;

    /**
     * setEdit keeps this flag in step with which footer button is shown: true means delete, false
     * means checkout.
     */
    public boolean isEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                cartListI();
            }
        });
        // Pull-to-refresh stays off until the first load's onFinish turns it back on, so a pull
        // cannot start a second request on top of this one.
        srl.setEnabled(false);
        cartListI();
        // This registration is paired with the unregister in onDestroyView; EventBus throws if the
        // same subscriber is registered twice, so the pair must stay balanced if the view is
        // recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            // A SHOP_ORDER_ADD event reloads the cart the same way as at start, with refresh
            // disabled until the load finishes.
            case SHOP_ORDER_ADD:
                srl.setEnabled(false);
                cartListI();
                break;
        }
    }

    @OnClick({R.id.box, R.id.tv_next, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // ids is filled only by calculateTotal, so nothing is sent when no SKU was ticked
                // at its last run.
                if (ids.size() > 0) {
                    cartConfirmI();
                }
                break;
            case R.id.tv_delete:
                if (ids.size() > 0) {
                    cartDeleteI();
                }
                break;
            // Select-all copies the box state to every shop and every SKU. ids and the total are
            // not rebuilt here, only when calculateTotal runs.
            case R.id.box:
                for (CartShop cs : css) {
                    cs.setChecked(box.isChecked());
                    for (SkuDto sku : cs.getProducts()) {
                        sku.setChecked(box.isChecked());
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        if (isEdit) {
            tvNext.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
        }
    }

    private void freshAdapter() {
        if (css.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        // The adapter is made once and keeps a reference to css, so later loads only notify it.
        if (adapter == null) {
            adapter = new CartShopAdapter(this, css);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private CartSpecPop specPop;
    /**
     * Tapping the same SKU again reuses the spec fetched last time with no request, once that
     * fetch has succeeded. Any other SKU first loads its spec through specGetI, which then opens
     * the popup.
     */
    public void clickSpec(String skuId) {
        if (!StringUtils.isEmpty(this.skuId) && this.skuId.equals(skuId) && goodsSpec != null) {
            showSpecPop();
        } else {
            this.skuId = skuId;
            goodsSpec = null;
            specGetI();
        }
    }

    private void showSpecPop() {
        // The popup and its listener are created once and reused; the spec and count chosen in it
        // go to cartUpdateI.
        if (specPop == null) {
            specPop = new CartSpecPop(getContext());
            specPop.setOnUpdateSpecListener(new CartSpecPop.OnUpdateSpecListener() {
                @Override
                public void update(String spec, String count) {
                    cartUpdateI(spec, count);
                }
            });
        }
        specPop.showPop(goodsSpec.getProducts());
    }

    private ArrayList<String> ids = new ArrayList<>();
    private ArrayList<String> prices = new ArrayList<>();
    private ArrayList<String> counts = new ArrayList<>();
    private double totalFee;
    /**
     * Rebuilds ids, prices and counts in the same order, one entry per ticked SKU, so index i
     * refers to the same SKU in all three. The select-all box is ticked only when the cart is
     * non-empty and every shop flag is set; SKU flags do not affect it. Example: ticked SKUs at
     * 12.50 x 2 and 3 x 1 give 25 + 3 = 28 through BaseUtil.multiply and add, shown rounded to two
     * places, and the checkout label shows a count of 2.
     */
    public void calculateTotal() {
        ids.clear();
        prices.clear();
        counts.clear();
        totalFee = 0;
        boolean isAll = true;
        int count = 0;
        if (css.size() == 0) {
            isAll = false;
        }
        for (CartShop cs : css) {
            if (!cs.isChecked()) {
                isAll = false;
            }
            for (SkuDto product : cs.getProducts()) {
                if (product.isChecked()) {
                    count++;
                    ids.add(product.getId());
                    prices.add(product.getBuy_price());
                    counts.add(product.getBuy_num());
                    double temp = BaseUtil.multiply(
                            product.getBuy_price(), product.getBuy_num());
                    totalFee = BaseUtil.add(totalFee, temp);
                }
            }
        }
        box.setChecked(isAll);
        tvTotal.setText("￥" + BaseUtil.round(totalFee, 2));
        tvNext.setText("结算(" + count + ")");
    }

    // =============================================================================================
    // ====================================        Network        ====================================
    // =============================================================================================

    private void cartListI() {
        netWorker.goodsCartList(getToken(), new JsonCallback<BaseModel<ListModel<CartShop>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<CartShop>>> response) {
                css.clear();
                // The server list replaces css wholly, so every reload replaces the local SKU
                // objects along with their tick state.
                css.addAll(response.body().getInfor().getListItems());
                freshAdapter();
            }

            // onFinish follows both success and error, so the refresh control and progress bar are
            // reset even when the load fails.
            @Override
            public void onFinish() {
                super.onFinish();
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Asks the server to add one more of the adapter's current SKU, then on success writes the old
     * count plus one locally, e.g. "3" becomes "4". Integer.parseInt throws if buy_num is not a
     * whole number.
     */
    public void countAddI() {
        final SkuDto sku = adapter.skuDto;
        String[] product_spec_ids = new String[]{sku.getId()};
        final String num = String.valueOf(
                Integer.parseInt(sku.getBuy_num()) + 1);
        String[] nums = new String[]{"1"};
        netWorker.goodsAddCart(getToken(), JsonConvert.toJson(product_spec_ids),
                JsonConvert.toJson(nums), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        sku.setBuy_num(num);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * The caller passes the current count, while the request carries only the SKU id. On success
     * the local count becomes count - 1, e.g. 4 gives "3".
     */
    public void countReduceI(final int count) {
        final String num = String.valueOf(count - 1);
        final SkuDto sku = adapter.skuDto;
        netWorker.goodsCountReduce(getToken(), sku.getId(),
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        sku.setBuy_num(num);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private String skuId;
    private GoodsSpec goodsSpec;
    /**
     * Stores the fetched spec in goodsSpec, which clickSpec reuses for as long as the same skuId
     * is tapped.
     */
    private void specGetI() {
        netWorker.goodsCartSpecGet(getToken(), skuId, new JsonCallback<BaseModel<GoodsSpec>>() {
            @Override
            public void onSuccess(Response<BaseModel<GoodsSpec>> response) {
                goodsSpec = response.body().getInfor();
                showSpecPop();
            }
        });
    }

    /**
     * id receives the spec chosen in the popup. After the update the whole cart is reloaded rather
     * than patched locally.
     */
    private void cartUpdateI(String id, String count) {
        netWorker.goodsCartUpdate(getToken(), id, count, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                srl.setEnabled(false);
                cartListI();
            }
        });
    }

    /**
     * Sends the ticked ids as one JSON array, then reloads the cart.
     */
    private void cartDeleteI() {
        netWorker.goodsCartDelete(getToken(), JsonConvert.toJson(ids),
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        srl.setEnabled(false);
                        cartListI();
                    }
                });
    }

    /**
     * ids, counts and prices go as three JSON arrays in matching order, with totalFee as the sum
     * from calculateTotal. The reply is passed to ShopOrderAddActivity together with "cart" set to
     * "1".
     */
    private void cartConfirmI() {
        netWorker.goodsOrderConfirm(getToken(), JsonConvert.toJson(ids), JsonConvert.toJson(counts),
                JsonConvert.toJson(prices), String.valueOf(totalFee), new JsonCallback<BaseModel<ShopOrderConfirmDto>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ShopOrderConfirmDto>> response) {
                        ShopOrderConfirmDto infor = response.body().getInfor();
                        Intent intent = new Intent(getContext(), ShopOrderAddActivity.class);
                        intent.putExtra("cart", "1");
                        intent.putExtra("dto", infor);
                        startActivity(intent);
                    }
                });
    }

}
