/*
 * Shows the goods of one order as review rows, each with image, title, specification and one
 * button. Both the button label and its action depend on is_comment. "1" opens
 * OrderCommentDetailActivity with the item's comment_id; any other value opens
 * OrderCommentAddActivity with a Comment built from the item and this adapter's order_id. Rows are
 * reused through a ViewHolder kept under TAG_HOLDER.
 */
package com.brarano.ui.order.shop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.ui.order.Comment;
import com.brarano.ui.order.OrderCommentAddActivity;
import com.brarano.ui.order.OrderCommentDetailActivity;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;

import java.util.ArrayList;

public class ShopOrderCommentAdapter extends BaseAdapter {

   private Context context;
   private String order_id;
   /**
    * The same list instance the activity clears and refills, so notifyDataSetChanged is enough to
    * show new data.
    */
   private ArrayList<OrderGoods> gs;

   public ShopOrderCommentAdapter(Context context, String order_id, ArrayList<OrderGoods> gs) {
      this.context = context;
      this.order_id = order_id;
      this.gs = gs;
   }


   @Override
   public int getCount() {
      return gs.size();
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
      ShopOrderCommentAdapter.ViewHolder holder;
      if (view == null) {
         view = LayoutInflater.from(context).inflate(R.layout.lvitem_order_comment, viewGroup, false);
         holder = new ShopOrderCommentAdapter.ViewHolder(view);
      }
      else {
         holder = (ShopOrderCommentAdapter.ViewHolder) view.getTag(R.id.TAG_HOLDER);
      }
      setUI(holder, i);

      return view;
   }

   private void setUI(ViewHolder holder, int position) {
      OrderGoods good = gs.get(position);

      ImageWorker.loadPic(context, good.getSku_image_url(), R.mipmap.default_image, holder.pic);
      holder.name.setText(good.getSku_title());
      holder.spec.setText(good.getSpu_content());

      if ("1".equals(good.getIs_comment())) {//已经评价
         holder.btn.setText("看评论");
      }
      else {
         holder.btn.setText("去评论");
      }

      // The item is tagged on the button so the click handler reads the goods the row was last
      // bound to.
      holder.btn.setTag(good);
      holder.btn.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            OrderGoods good = (OrderGoods) view.getTag();

            if ("1".equals(good.getIs_comment())) {//查看评论
               Intent intent = new Intent(context, OrderCommentDetailActivity.class);
               intent.putExtra("id", good.getComment_id());
               context.startActivity(intent);
            }
            else {//添加评论
               // order_id comes from this adapter's constructor argument, not from the item's own
               // order_id field.
               Comment comment = new Comment(good.getSku_id(), good.getSku_title(), good.getSku_image_url(),
                     good.getSpu_content(), 1, order_id);

               Intent intent = new Intent(context, OrderCommentAddActivity.class);
               intent.putExtra("comment", comment);
               context.startActivity(intent);
            }
         }
      });
   }

   static class ViewHolder {
      @BindView(R.id.pic)
      CornerImageView pic;
      @BindView(R.id.name)
      TextView name;
      @BindView(R.id.btn)
      TextView btn;
      @BindView(R.id.spec)
      TextView spec;

      ViewHolder(View view) {
         ButterKnife.bind(this, view);
         view.setTag(R.id.TAG_HOLDER, this);
         // The radius is set once per inflated row, since the holder lives as long as its row
         // view.
         pic.setRadius(5);
      }
   }
}
