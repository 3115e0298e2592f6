/*
 * Lists the goods lines of one order, showing for each its image, title, spec, price and quantity.
 * Rows are recycled through a ViewHolder stored as a view tag. Tapping any row opens
 * ShopManageOrderDetailActivity for the id given at construction.
 */
package com.brarano.ui.costco.shop;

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
import com.brarano.ui.order.shop.OrderGoods;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;

import java.util.ArrayList;

public class ShopManageOrderSkuAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<OrderGoods> ogs;
    /**
     * One id serves every row; it goes out as the "id" extra.
     */
    private String id;

    public ShopManageOrderSkuAdapter(Context context, String id, ArrayList<OrderGoods> ogs) {
        this.context = context;
        this.id = id;
        this.ogs = ogs;
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so changes made by the caller appear after a
        // notifyDataSetChanged.
        return ogs.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_order_sku, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            // The holder was tagged under R.id.TAG_HOLDER in the ViewHolder constructor, so
            // recycled views get it back from there.
            viewHolder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }

        setData(viewHolder, ogs.get(position));

        // The listener is set again on every bind, and every row opens the same id.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopManageOrderDetailActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);

            }
        });

        return convertView;
    }

    private void setData(ViewHolder viewHolder, OrderGoods og) {
        ImageWorker.loadPic(context, og.getSku_image_url(), R.mipmap.default_image, viewHolder.pic);
        viewHolder.name.setText(og.getSku_title());
        viewHolder.spec.setText(og.getSpu_content());
        // The price is prefixed with a fixed symbol and the count with "x", e.g. a buy number of 3
        // shows as x3.
        viewHolder.price.setText("\uffe5" + og.getBuy_price());
        viewHolder.count.setText("x" + og.getBuy_num());
    }

    static class ViewHolder {
        @BindView(R.id.pic) CornerImageView pic;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.spec) TextView spec;
        @BindView(R.id.price) TextView price;
        @BindView(R.id.count) TextView count;

        /**
         * Binds the fields, tags the view with this holder for reuse, and sets a corner radius of
         * 5 on the image.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            pic.setRadius(5);
        }

    }
}
