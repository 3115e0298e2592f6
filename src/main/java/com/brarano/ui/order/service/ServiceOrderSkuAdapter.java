/*
 * Lists the SKU rows of one service order, each with image, title, spec text, price and quantity;
 * tapping any row opens ServiceOrderDetailActivity for the order id given at construction, not for
 * the row itself. ViewHolder stores itself in the row's tag under TAG_HOLDER so recycled rows skip
 * the view lookup.
 */
package com.brarano.ui.order.service;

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
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;

import java.util.ArrayList;

public class ServiceOrderSkuAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<OrderProject> ops;
    /**
     * The order id sent to the detail screen from every row.
     */
    private String id;

    public ServiceOrderSkuAdapter(Context context,String id, ArrayList<OrderProject> ops) {
        this.context = context;
        this.id=id;
        this.ops = ops;
    }

    @Override
    public int getCount() {
        return ops.size();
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
        ViewHolder holder;
        // A new row is inflated and gets a holder that tags itself onto the view; a recycled row
        // gives back the holder stored under TAG_HOLDER.
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.lvitem_order_sku, viewGroup, false);
            holder = new ViewHolder(view);
        } else holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        setData(holder, ops.get(i));
        // A new listener is set on every call, including recycled rows, and all of them open the
        // same order id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, ServiceOrderDetailActivity.class);
                intent.putExtra("id",id);
                context.startActivity(intent);
            }
        });
        return view;
    }

    private void setData(ViewHolder holder, OrderProject op) {
        ImageWorker.loadPic(context, op.getSku_image_url(), R.mipmap.default_image,holder.pic);
        holder.name.setText(op.getSku_title());
        holder.spec.setText(op.getSpu_content());
        // Price gets a yuan sign in front and quantity an x, e.g. a buy_num of 2 shows as x2.
        holder.price.setText("￥"+op.getBuy_price());
        holder.count.setText("x" + op.getBuy_num());
    }

    static class ViewHolder {
        @BindView(R.id.pic)
        CornerImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.spec)
        TextView spec;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.count)
        TextView count;

        /**
         * Binds the fields first, then stores itself under TAG_HOLDER for getView to read back,
         * and rounds the image corners with radius 5.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            pic.setRadius(5);
        }
    }
}
