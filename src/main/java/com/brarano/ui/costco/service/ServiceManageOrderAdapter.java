/*
 * Lists service orders for a ServiceManageOrderFragment, one row per order. Each row shows the
 * order number, item count, total, a nested sku list and a state label. Tapping a row opens
 * ServiceManageOrderDetailActivity with the order id. The action button appears only for states
 * "1" and "2". It stores the order in the public serviceOrder field before calling the fragment's
 * orderAcceptI or orderDoneI. Rows are recycled through a ViewHolder kept as a view tag.
 */
package com.brarano.ui.costco.service;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.ui.order.service.ServiceOrder;
import com.brarano.widget.NoScrollListView;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class ServiceManageOrderAdapter extends BaseAdapter {

    private ServiceManageOrderFragment fragment;
    /**
     * Holds the caller's list, not a copy; getCount reads its size live.
     */
    private ArrayList<ServiceOrder> orders;

    public ServiceManageOrderAdapter(ServiceManageOrderFragment fragment, ArrayList<ServiceOrder> orders) {
        this.fragment = fragment;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    /**
     * getItem always returns null and getItemId always 0; rows reach their order through view tags
     * instead.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated without attaching it to the parent. The ViewHolder constructor
        // tags the row with itself, which a recycled row returns in the else branch.
        if (view == null) {
            view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lvitem_manage_order, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }
        setUI(holder, i);
        // The order is tagged on the row so the click listener reads the row's current order even
        // after recycling.
        view.setTag(R.id.TAG_VIEW, orders.get(i));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceOrder = (ServiceOrder) view.getTag(R.id.TAG_VIEW);
                Intent intent = new Intent(fragment.getContext(), ServiceManageOrderDetailActivity.class);
                intent.putExtra("id", serviceOrder.getId());
                fragment.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Overwritten by every row or button click, so it holds the most recently tapped order.
     */
    public ServiceOrder serviceOrder;

    private void setUI(ViewHolder holder, int i) {
        ServiceOrder order = orders.get(i);
        holder.number.setText(order.getNumber());
        holder.count.setText("共" + order.getBuy_num() + "项");
        holder.total.setText("合计:￥" + order.getPay_price());
        // A sku adapter is built only when the order has at least one sku.
        if (order.getSkus() != null && order.getSkus().size() > 0) {
            ServiceManageOrderSkuAdapter adapter = new ServiceManageOrderSkuAdapter(fragment.getContext(), order.getId(), order.getSkus());
            holder.lv.setAdapter(adapter);
        }

        // Hidden by default and shown only for states "1" and "2", so a recycled row does not keep
        // a button from another order.
        holder.btn.setVisibility(View.GONE);
        String sStatus = "";
        // Status text is set only for a non-empty state. For example, "3" shows 已完成 with no
        // button, and any other value such as "4" shows 已取消.
        if (!StringUtils.isEmpty(order.getState())) {
            switch (order.getState()) {
                case "1":
                    sStatus = "已付款";
                    holder.btn.setVisibility(View.VISIBLE);
                    holder.btn.setText("接单");
                    break;
                case "2":
                    sStatus = "进行中";
                    holder.btn.setVisibility(View.VISIBLE);
                    holder.btn.setText("确认完成");
                    break;
                case "3":
                    sStatus = "已完成";
                    break;
                default:
                    sStatus = "已取消";
                    break;
            }
            holder.status.setText(sStatus);
        }
        // Uses the untagged slot, separate from the keyed TAG_VIEW and TAG_HOLDER tags on the row.
        holder.btn.setTag(order);
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceOrder = (ServiceOrder) view.getTag();
                // Only states "1" and "2" trigger an action; the button is hidden for all other
                // states.
                switch (serviceOrder.getState()) {
                    case "1":
                        fragment.orderAcceptI();
                        break;
                    case "2":
                        fragment.orderDoneI();
                        break;
                }
            }
        });
    }

    /**
     * Holds one row's child views, bound once when the row is inflated.
     */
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }
}
