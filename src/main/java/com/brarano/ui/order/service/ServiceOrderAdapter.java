/*
 * Fills the rows of the service order list held by ServiceOrderListFragment: order number, a
 * nested list of line items, the item count, the total, a status label and up to two action
 * buttons. Each row's state code decides the label and which buttons show, and each tap reads the
 * order back from a view tag, so recycled rows always act on the order they currently show. Taps
 * lead to the detail, review and payment screens, or back into the fragment to cancel, re-add to
 * the cart or confirm completion.
 */
package com.brarano.ui.order.service;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.ui.order.OrderPayActivity;
import com.brarano.widget.NoScrollListView;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class ServiceOrderAdapter extends BaseAdapter
{
    /**
     * Supplies the context, starts activities and receives the cancel, re-buy and done actions.
     */
    private ServiceOrderListFragment fragment;

    /**
     * Holds the fragment's own list by reference, so changes the fragment makes show after a
     * refresh of this adapter.
     */
    private ArrayList<ServiceOrder> consumeOrders;

    /**
     * Overwritten with the tapped order on every row, left or right click, so it always holds the
     * most recently tapped order.
     */
    public ServiceOrder serviceOrder;

    public ServiceOrderAdapter(ServiceOrderListFragment fragment, ArrayList<ServiceOrder> consumeOrders)
    {
        this.fragment = fragment;
        this.consumeOrders = consumeOrders;
    }

    @Override
    public int getCount()
    {
        return consumeOrders.size();
    }

    /**
     * Always returns null and 0, so rows can only be reached by position through consumeOrders.
     */
    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lvitem_consume_order, parent, false);
            holder = new ViewHolder(convertView);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }
        setUI(holder, position);
        // The current order is tagged on the row at every bind, so the click handler opens the
        // order now shown rather than the one the view was first made for.
        convertView.setTag(R.id.TAG_VIEW, consumeOrders.get(position));
        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                serviceOrder = (ServiceOrder) v.getTag(R.id.TAG_VIEW);
                Intent intent = new Intent(fragment.getContext(), ServiceOrderDetailActivity.class);
                intent.putExtra("id", serviceOrder.getId());
                fragment.startActivity(intent);
            }
        });
        return convertView;
    }

    private void setUI(final ViewHolder holder, int position)
    {
        final ServiceOrder order = consumeOrders.get(position);
        holder.number.setText(order.getNumber());
        holder.count.setText("共" + order.getBuy_num() + "项");
        holder.total.setText("合计:￥" + order.getPay_price());
        // A nested adapter is built on each bind from this order's skus and is only attached when
        // the list is non-empty.
        if (order.getSkus() != null && order.getSkus().size() > 0)
        {
            ServiceOrderSkuAdapter adapter = new ServiceOrderSkuAdapter(fragment.getContext(), order.getId(), order.getSkus());
            holder.lv.setAdapter(adapter);
        }
        // Both buttons start hidden on every bind, so a recycled row never keeps buttons from its
        // previous order, and an empty state leaves both hidden.
        holder.left.setVisibility(View.GONE);
        holder.right.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(order.getState()))
        {
            // 0 待付款, 1 进行中, 2 已完成, 其余 已取消
            switch (order.getState())
            {
                case "0":
                    holder.status.setText("待付款");
                    holder.left.setVisibility(View.VISIBLE);
                    holder.left.setText("取消订单");
                    holder.right.setVisibility(View.VISIBLE);
                    holder.right.setText("付款");
                    break;
                case "1":
                    holder.status.setText("进行中");
                    holder.right.setVisibility(View.VISIBLE);
                    holder.right.setText("确认完成");
                    break;
                case "2":
                    holder.status.setText("已完成");
                    holder.left.setVisibility(View.VISIBLE);
                    if ("0".equals(order.getIs_comment()))
                        holder.left.setText("去评价");
                    else
                        holder.left.setText("查看评价");
                    break;
                default:
                    holder.status.setText("已取消");
                    holder.left.setVisibility(View.VISIBLE);
                    holder.left.setText("再次购买");
                    break;
            }
        }

        // Each button carries the order as its tag, and its handler switches on that order's state
        // again, so the action always matches the label that was set.
        holder.left.setTag(order);
        holder.left.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                serviceOrder = (ServiceOrder) v.getTag();
                // Only states "0", "2" and "3" act on a left tap, and "2" opens the review screen
                // with the order id whether the row offers to write a review or to view one.
                switch (serviceOrder.getState())
                {
                    case "0":
                        //取消订单
                        fragment.showCancelPop(serviceOrder.getId());
                        break;
                    case "2":
                        Intent intent = new Intent(fragment.getContext(), ServiceOrderCommentActivity.class);
                        intent.putExtra("id", serviceOrder.getId());
                        fragment.startActivity(intent);
                        break;
                    case "3":
                        //再次购买
                        fragment.addCartI();
                        break;
                }
            }
        });

        holder.right.setTag(order);
        holder.right.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                serviceOrder = (ServiceOrder) v.getTag();

                // Payment passes type 2 with the order number, the pay price and the create time,
                // and the bottom slide-in animation is set right after startActivity so that it
                // applies to that launch.
                switch (serviceOrder.getState())
                {
                    case "0":
                        //付款
                        Intent intent = new Intent(fragment.getContext(), OrderPayActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("id", serviceOrder.getNumber());
                        intent.putExtra("fee", serviceOrder.getPay_price());
                        intent.putExtra("time", serviceOrder.getCreate_time());
                        fragment.startActivity(intent);
                        fragment.getActivity().overridePendingTransition(R.anim.push_bottom_in, 0);
                        break;
                    case "1":
                        // Takes no arguments, and the tapped order is left in the public
                        // serviceOrder field.
                        fragment.orderDoneI();
                        break;
                }
            }
        });
    }


    /**
     * Holds the row's views so a recycled row skips the lookups, and it stores itself under
     * TAG_HOLDER, which getView reads back.
     */
    static class ViewHolder
    {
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
        @BindView(R.id.left)
        TextView left;
        @BindView(R.id.right)
        TextView right;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }
}
