/*
 * Fills a list of order item rows, one per OrderGoods entry, and makes every row open the order
 * detail screen. getView inflates a row only when no recycled view is supplied, keeps its
 * ViewHolder on the view as a tag, and then setData writes the image, title, content, price and
 * quantity into the holder's views. All rows share the single id handed to the constructor.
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
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;

import java.util.ArrayList;

public class ShopOrderSkuAdapter extends BaseAdapter {
    private Context context;
    private String id;
    /**
     * Row source; getCount reads its size directly, so it must not be null.
     */
    private ArrayList<OrderGoods> ogs;

    public ShopOrderSkuAdapter(Context context, String id, ArrayList<OrderGoods> ogs) {
        this.context = context;
        this.id = id;
        this.ogs = ogs;
    }

    @Override
    public int getCount() {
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
        ViewHolder holder;
        // A fresh row builds a ViewHolder, which tags itself onto the view, and a recycled row
        // reads that tag back, so both paths end with a bound holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_order_sku, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }
        setData(holder, ogs.get(position));
        // A new listener is attached on every bind and replaces the previous one; it passes the
        // adapter-wide id, not anything from this row's OrderGoods.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopOrderDetailActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private void setData(ViewHolder holder, OrderGoods og) {
        ImageWorker.loadPic(context, og.getSku_image_url(), R.mipmap.default_image, holder.pic);
        holder.name.setText(og.getSku_title());
        holder.spec.setText(og.getSpu_content());
        // Price and quantity are shown as text with prefixes; for example, buy_num 2 becomes x2.
        holder.price.setText("￥" + og.getBuy_price());
        holder.count.setText("x" + og.getBuy_num());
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
         * Binding fills the annotated fields before the tag is set and the radius is applied, so
         * pic is non-null when setRadius runs.
         */
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
            v.setTag(R.id.TAG_HOLDER, this);
            pic.setRadius(5);
        }
    }
}
