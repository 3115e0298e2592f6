/*
 * Fills one list row per shop order with its number, item count, total, a nested list of its skus
 * and a status label. Tapping a row opens ShopManageOrderDetailActivity with the order's id. The
 * action button appears only for paid orders (ship) and shipping orders (confirm receipt), and it
 * calls back into the owning fragment. Either kind of click first stores the order it came from in
 * shopOrder.
 */
package com.brarano.ui.costco.shop;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.ui.order.shop.ShopOrder;
import com.brarano.widget.NoScrollListView;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class ShopManageOrderAdapter extends BaseAdapter {

    private ShopManageOrderFragment fragment;
    private ArrayList<ShopOrder> orders;
    /**
     * Set on each row or button click to that row's order; it is public, so code outside the
     * adapter can read it.
     */
    public ShopOrder shopOrder;

    public ShopManageOrderAdapter(ShopManageOrderFragment fragment, ArrayList<ShopOrder> orders) {
        this.fragment = fragment;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        // Reads the list passed to the constructor, so changes to that list show up after
        // notifyDataSetChanged.
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated only when there is no view to reuse; a reused view carries its holder
        // under TAG_HOLDER, which the ViewHolder constructor sets.
        if (v == null) {
            v = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lvitem_manage_order,
                    parent, false);
            holder = new ViewHolder(v);
        } else {
            holder = (ViewHolder) v.getTag(R.id.TAG_HOLDER);
        }
        setUI(holder, position);
        // The order is stored on the view itself, so the click handler reads the row's current
        // order even after the view is reused for another position.
        v.setTag(R.id.TAG_VIEW, orders.get(position));
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopOrder = (ShopOrder) v.getTag(R.id.TAG_VIEW);
                Intent intent = new Intent(fragment.getContext(), ShopManageOrderDetailActivity.class);
                intent.putExtra("id", shopOrder.getId());
                fragment.startActivity(intent);
            }
        });
        return v;
    }

    static class ViewHolder {
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.lv)
        NoScrollListView lv;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.tv_right)
        TextView btn;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
            v.setTag(R.id.TAG_HOLDER, this);
        }
    }

    /**
     * 设置UI
     */
    private void setUI(ViewHolder holder, int position) {
        ShopOrder order = orders.get(position);
        holder.number.setText(order.getNumber());
        holder.count.setText("共" + order.getBuy_num() + "件");
        holder.total.setText("合计:￥" + order.getPay_price());
        // When an order has no skus, no new adapter is set, so the nested list keeps whatever
        // adapter the reused row already had.
        if (order.getSkus() != null && order.getSkus().size() > 0) {
            ShopManageOrderSkuAdapter shopOrderSkuAdapter = new ShopManageOrderSkuAdapter(fragment.getContext(), order.getId(), order.getSkus());
            holder.lv.setAdapter(shopOrderSkuAdapter);
        }
        // default invisible
        holder.btn.setVisibility(View.GONE);
        // An empty state skips the switch, which leaves the button hidden and the status text
        // unchanged; any non-empty state other than 1, 2 or 3 is shown as cancelled.
        if (!StringUtils.isEmpty(order.getState())) {
            switch (order.getState()) {
                // 已付款
                case "1":
                    holder.status.setText("已付款");
                    holder.btn.setVisibility(View.VISIBLE);
                    holder.btn.setText("发货");
                    break;
                // 发货中
                case "2":
                    holder.status.setText("发货中");
                    holder.btn.setVisibility(View.VISIBLE);
                    holder.btn.setText("确认收货");
                    break;
                // 已完成
                case "3":
                    holder.status.setText("已完成");
                    break;
                // 已取消
                default:
                    holder.status.setText("已取消");
                    break;
            }
        }
        // The button carries its order as its tag, so the listener set on each bind reads the
        // right order.
        holder.btn.setTag(order);
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopOrder = (ShopOrder) v.getTag();
                // Only states 1 and 2 make the button visible, so only those cases lead to a
                // fragment call; 3 and all other states do nothing.
                switch (shopOrder.getState()) {
                    // 已付款 去发货
                    case "1":
                        fragment.showSendPop();
                        break;
                    // 发货中 确认收货提示
                    case "2":
                        fragment.orderReceiveI();
                        break;
                    // 已完成
                    case "3":
                        break;
                    // 已取消
                    default:
                        break;
                }
            }
        });
    }
}
