/*
 * Turns a list of ShopOrder into rows of the shop order list owned by ShopOrderListFragment.
 * getView reuses rows through a ViewHolder stored under TAG_HOLDER, and setUI fills each row's
 * fields. From the state code it also sets the status text and chooses which of the left and right
 * buttons to show. Click listeners read the order back from view tags, then either start an
 * activity through the fragment or call back into it, storing the tapped order in shopOrder first.
 */
package com.brarano.ui.order.shop;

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

public class ShopOrderAdapter extends BaseAdapter {

   private ShopOrderListFragment fragment;
   /**
    * Stored by reference from the constructor, so adding or removing entries in the caller's list
    * changes getCount.
    */
   private ArrayList<ShopOrder> orders;
   /**
    * Holds the last tapped order; it is set before every fragment call, including addCartI and
    * orderReceiveI, which take no order argument.
    */
   public ShopOrder shopOrder;

   public ShopOrderAdapter(ShopOrderListFragment fragment, ArrayList<ShopOrder> orders) {
      this.fragment = fragment;
      this.orders = orders;
   }


   @Override
   public int getCount() {
      return orders.size();
   }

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
      ShopOrderAdapter.ViewHolder holder;
      // A null view means there is no row to reuse, so one is inflated and the ViewHolder
      // constructor tags itself under TAG_HOLDER, which the else branch reads back.
      if (view == null) {
         view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lvitem_consume_order, viewGroup, false);
         holder = new ShopOrderAdapter.ViewHolder(view);
      }
      else {
         holder = (ShopOrderAdapter.ViewHolder) view.getTag(R.id.TAG_HOLDER);
      }
      setUI(holder, i);

      // The row's click listener reads the order from this tag, so it always gets the order the
      // row was last bound to.
      view.setTag(R.id.TAG_VIEW, orders.get(i));
      view.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            shopOrder = (ShopOrder) view.getTag(R.id.TAG_VIEW);

            Intent intent = new Intent(fragment.getContext(), ShopOrderDetailActivity.class);
            intent.putExtra("id", shopOrder.getId());
            fragment.startActivity(intent);
         }
      });

      return view;
   }

   private void setUI(ViewHolder holder, int position) {
      ShopOrder order = orders.get(position);

      holder.number.setText(order.getNumber());
      // Values are joined as they come: buy_num "3" shows 共3件, and pay_price "19.90" shows
      // 合计:￥19.90.
      holder.count.setText("共" + order.getBuy_num() + "件");
      holder.total.setText("合计:￥" + order.getPay_price());

      if (order.getSkus() != null && order.getSkus().size() > 0) {
         ShopOrderSkuAdapter adapter = new ShopOrderSkuAdapter(fragment.getContext(), order.getId(), order.getSkus());
         holder.lv.setAdapter(adapter);
      }

      // Both buttons are hidden first because rows are reused; each state case then shows only its
      // own buttons, and an empty or null state leaves both hidden.
      holder.left.setVisibility(View.GONE);
      holder.right.setVisibility(View.GONE);

      if (!StringUtils.isEmpty(order.getState())) {
         switch (order.getState()) {
            case "0"://未支付
               holder.status.setText("待付款");
               holder.left.setVisibility(View.VISIBLE);
               holder.left.setText("取消订单");
               holder.right.setVisibility(View.VISIBLE);
               holder.right.setText("付款");
               break;
            case "1"://已支付,待发货
               holder.status.setText("待发货");
               holder.left.setVisibility(View.VISIBLE);
               holder.left.setText("退款");
               break;
            case "2"://已发货
               holder.status.setText("待收货");
               holder.right.setVisibility(View.VISIBLE);
               holder.right.setText("确认收货");
               break;
            case "3"://已收货
               holder.status.setText("已完成");
               holder.left.setVisibility(View.VISIBLE);
               // Only "0" offers writing a review; any other is_comment value, null included,
               // offers viewing it.
               if ("0".equals(order.getIs_comment())) {
                  holder.left.setText("去评价");
               }
               else {
                  holder.left.setText("查看评价");
               }
               break;
            default:
               holder.status.setText("已取消");
               holder.left.setVisibility(View.VISIBLE);
               holder.left.setText("再次购买");
         }
      }

      holder.left.setTag(order);
      holder.left.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            shopOrder = (ShopOrder) view.getTag();

            // The action follows the same state code that set the label: "0" cancels, "1" asks for
            // a refund, "3" opens the comment screen with the order id under either review label,
            // and "4" calls addCartI.
            switch (shopOrder.getState()) {
               case "0"://取消订单
                  fragment.showCancelPop(shopOrder.getId());
                  break;
               case "1"://退款
                  fragment.showRefundPop(shopOrder.getId());
                  break;
               case "3"://去评价
                  Intent intent = new Intent(fragment.getContext(), ShopOrderCommentActivity.class);
                  intent.putExtra("id", shopOrder.getId());
                  fragment.startActivity(intent);
                  break;
               case "4"://再次购买
                  fragment.addCartI();
                  break;
            }
         }
      });

      holder.right.setTag(order);
      holder.right.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            shopOrder = (ShopOrder) view.getTag();

            // In state "0" this opens payment with type 1, the order number, pay_price as the fee
            // and create_time. In state "2" it calls orderReceiveI to confirm receipt.
            switch (shopOrder.getState()) {
               case "0"://付款
                  Intent intent = new Intent(fragment.getContext(), OrderPayActivity.class);
                  intent.putExtra("type", 1);
                  intent.putExtra("id", shopOrder.getNumber());
                  intent.putExtra("fee", shopOrder.getPay_price());
                  intent.putExtra("time", shopOrder.getCreate_time());
                  fragment.startActivity(intent);
                  // This must come right after startActivity so the bottom slide-in applies to the
                  // transition just started; 0 means no exit animation.
                  fragment.getActivity().overridePendingTransition(R.anim.push_bottom_in, 0);
                  break;
               case "2"://已发货
                  fragment.orderReceiveI();
                  break;
            }
         }
      });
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
      @BindView(R.id.left)
      TextView left;
      @BindView(R.id.right)
      TextView right;

      ViewHolder(View view) {
         ButterKnife.bind(this, view);
         // Storing the holder on the row lets getView reuse it for a recycled row instead of
         // binding the views again.
         view.setTag(R.id.TAG_HOLDER, this);
      }
   }
}
