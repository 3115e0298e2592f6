/*
 * Shows the service cart and lets the user select, change quantity or spec, delete and check out
 * its SKU entries. The cart is loaded into css, which the adapter shares. Each adapter refresh
 * calls calculateTotal, which rebuilds the parallel ids, prices and counts lists and the total
 * that the delete and checkout requests send. Every change the server accepts (spec update,
 * delete, order placed via EventBus) reloads the whole list, while quantity changes patch the
 * tapped SKU in place. Pull-to-refresh stays disabled while a load is in flight.
 */
package com.brarano.ui.consume.service;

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

//服务订单--购物车
public class CartServiceFragment extends YjhFragment {
    @BindView(R.id.box)
    CheckBox box;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.bar)
    ProgressBar bar;

    private CartServiceAdapter adapter;
    /**
     * Shared with the adapter; cleared and refilled in place on each load so the adapter keeps the
     * same reference.
     */
    private ArrayList<CartService> css = new ArrayList<>();
    /**
     * ids, prices and counts are filled together in calculateTotal, so the same index refers to
     * the same checked SKU in each list.
     */
    private ArrayList<String> ids = new ArrayList<>();
    private ArrayList<String> prices = new ArrayList<>();
    private ArrayList<String> counts = new ArrayList<>();
    /**
     * Sum for the checked SKUs, rebuilt from zero in calculateTotal and sent unrounded with the
     * checkout request.
     */
    private double totalFee;

    public static CartServiceFragment newInstance() {
        Bundle args = new Bundle();

        CartServiceFragment fragment = new CartServiceFragment();
        fragment.setArguments(args);
        return fragment;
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
        // Disabled until the first load ends; onFinish in cartListI turns it back on.
        srl.setEnabled(false);
        //购物车列表
        cartListI();
        //注册eventbus
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters the EventBus subscription made in afterCreated, so events stop reaching this
     * fragment once its view is gone.
     */
    @Override
    public void onDestroyView() {
        //解绑eventbus
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel em) {
        switch (em.getType()) {
            case SERVICE_ORDER_ADD:
                //下单
                srl.setEnabled(false);
                // Reloads the list so it matches the server after an order has been placed, with
                // refresh disabled as on the first load.
                cartListI();
                break;
        }
    }

    @OnClick({R.id.box, R.id.tv_next, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.box:
                //全选
                for (CartService cs : css) {
                    // The CheckBox has already toggled itself when this runs, so its new state is
                    // copied to every group and every SKU.
                    cs.setChecked(box.isChecked());
                    //项目也联动
                    for (SkuDto sd : cs.getProjects()) {
                        sd.setChecked(box.isChecked());
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_next:
                //结算
                if (ids.size() > 0) {
                    // ids only has entries after calculateTotal has seen at least one checked SKU,
                    // so with nothing selected checkout and delete do nothing.
                    cartConfirmI();
                }
                break;
            case R.id.tv_delete:
                //删除
                if (ids.size() > 0) {
                    cartDeleteI();
                }
                break;
        }
    }

    /**
     * Read by the adapter: while true, tapping a SKU row does not open its detail screen.
     */
    public boolean isEdit;

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        if (this.isEdit) {
            //编辑状态 显示 删除
            tvNext.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            //非编辑状态 显示 结算
            tvDelete.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
        }
    }

    private void freshAdapter() {
        // Shows the empty view when the loaded list has no groups. The adapter is created on the
        // first load; later loads refresh it through notifyDataSetChanged, which also recalculates
        // totals.
        if (css.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new CartServiceAdapter(this, css);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private String skuId;

    public void clickSpec(String skuId) {
        // The spec list is kept for the last skuId, so tapping the same SKU again reopens the
        // popup without a request, while a different SKU triggers a fetch.
        if (StringUtils.isEmpty(this.skuId) || !this.skuId.equals(skuId) || projectSpec == null) {
            //规格列表请求
            this.skuId = skuId;
            projectSpec = null;
            specGetI();
        } else {
            //直接展示
            showSpecPop();
        }
    }

    private ProjectSpec projectSpec;

    private CartSpecPop specPop;

    private void showSpecPop() {
        // The popup is created once and reused; its update callback sends the chosen spec to
        // cartUpdateI.
        if (specPop == null) {
            specPop = new CartSpecPop(getContext());
            specPop.setOnUpdateSpecListener(new CartSpecPop.OnUpdateSpecListener() {
                @Override
                public void update(String skuId, String skuDescribe) {
                    cartUpdateI(skuId, skuDescribe);
                }
            });
        }
        // Relies on projectSpec having been loaded by specGetI.
        specPop.showPop(projectSpec.getProjects());
    }

    /**
     * Rebuilds all selection state from the model flags. The select-all box is checked only when
     * the list is non-empty and every group is checked. For example, one fully checked group with
     * two SKUs plus one unchecked group leaves the box unchecked and gives a count of 2 on the
     * checkout button.
     */
    public void calculateTotal() {
        //清空
        ids.clear();
        prices.clear();
        counts.clear();
        totalFee = 0;
        int count = 0;

        boolean allCheck = true;
        if (css.size() == 0) {
            allCheck = false;
        } else {
            for (CartService cs : css) {
                if (!cs.isChecked()) {
                    allCheck = false;
                }
                //加载商品
                for (SkuDto sd : cs.getProjects()) {
                    if (sd.isChecked()) {
                        count++;
                        ids.add(sd.getId());
                        prices.add(sd.getBuy_price());
                        counts.add(sd.getBuy_num());
                        // Each checked line adds its price times its quantity through BaseUtil,
                        // with both values passed as the stored strings.
                        double feeAdd = BaseUtil.multiply(sd.getBuy_price(), sd.getBuy_num());
                        totalFee = BaseUtil.add(totalFee, feeAdd);
                    }
                }
            }
        }
        box.setChecked(allCheck);
        // The total is shown rounded to two decimals, while totalFee keeps the unrounded value.
        tvTotal.setText("￥" + BaseUtil.round(totalFee, 2));
        tvNext.setText("结算(" + count + ")");
    }

    //购物车列表
    private void cartListI() {
        netWorker.projectCartList(getToken(), new JsonCallback<BaseModel<ListModel<CartService>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<CartService>>> response) {
                // Replaces the contents rather than the list itself, so the adapter's reference
                // stays valid.
                css.clear();
                css.addAll(response.body().getInfor().getListItems());
                freshAdapter();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Re-enables pull-to-refresh and hides the progress bar once the request finishes.
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
            }
        });
    }

    //购物车加商品数量
    public void countAddI() {
        final String[] arr = new String[1];
        // Relies on the adapter having stored the tapped SKU in skuDto before calling. The new
        // count is computed now but applied only when the server accepts the change.
        final SkuDto sku = adapter.skuDto;
        arr[0] = sku.getId();
        final String num = String.valueOf(Integer.parseInt(sku.getBuy_num()) + 1);
        // Sends a one-element id array together with an increment of "1".
        netWorker.projectAddCart(getToken(),
                JsonConvert.toJson(arr), JsonConvert.toJson(new String[]{"1"}),
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        //更新数量
                        sku.setBuy_num(num);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    //购物车减商品数量
    public void countReduceI(int count) {
        // count comes from the adapter, which calls only when it exceeds 1, so num is at least
        // "1".
        final String num = String.valueOf(count - 1);
        final SkuDto sku = adapter.skuDto;
        netWorker.projectCountReduce(getToken(), sku.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                //更新数量
                sku.setBuy_num(num);
                adapter.notifyDataSetChanged();
            }
        });
    }

    //购物车商品规格列表
    private void specGetI() {
        netWorker.projectCartSpecGet(getToken(), skuId, new JsonCallback<BaseModel<ProjectSpec>>() {
            @Override
            public void onSuccess(Response<BaseModel<ProjectSpec>> response) {
                // Kept for the current skuId so that clickSpec can reopen the popup without
                // another request.
                projectSpec = response.body().getInfor();
                showSpecPop();
            }
        });
    }

    //修改购物车商品规格
    private void cartUpdateI(final String skuId, String skuDescribe) {
        netWorker.projectCartUpdate(getToken(), skuId, skuDescribe, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                //修改成功
                srl.setEnabled(false);
                // After a spec change the whole list is reloaded from the server rather than
                // patched locally.
                cartListI();
            }
        });
    }

    //购物车删除商品
    private void cartDeleteI() {
        // Sends every checked SKU id as one JSON array; the list then reloads.
        netWorker.projectCartDelete(getToken(),
                JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        //删除成功
                        srl.setEnabled(false);
                        cartListI();
                    }
                });
    }

    //购物车项目结算
    private void cartConfirmI() {
        // Sends the parallel id, count and price arrays with the total. On success the
        // confirmation data goes to the order screen with "cart" set to "1".
        netWorker.projectOrderConfirm(getToken(),
                JsonConvert.toJson(ids), JsonConvert.toJson(counts), JsonConvert.toJson(prices), String.valueOf(totalFee),
                null, null, new JsonCallback<BaseModel<ServiceOrderConfirmDto>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ServiceOrderConfirmDto>> response) {
                        //结算页面
                        ServiceOrderConfirmDto soc = response.body().getInfor();
                        Intent intent = new Intent(getContext(), ServiceOrderAddActivity.class);
                        intent.putExtra("cart", "1");
                        intent.putExtra("dto", soc);
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }
}
