/*
 * Fills the nested item list of a refund row, one lvitem_order_sku row per RefundItem (picture,
 * title, spec, price and count), and reports a tap on any row to the listener, which opens the
 * refund this list belongs to.
 */
package com.brarano.ui.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;

import java.util.ArrayList;

public class RefundSkuAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null; taps on rows are then ignored.
     */
    private RefundSkuClickListener listener;
    /**
     * Held by reference, so the owner's changes show after notifyDataSetChanged.
     */
    private ArrayList<RefundItem> items;

    public RefundSkuAdapter(Context context, RefundSkuClickListener listener, ArrayList<RefundItem> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; rows have no stable id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets a ViewHolder that stores itself under TAG_HOLDER; a recycled row reads it
        // back, so both sides must use the same tag key.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_order_sku, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }
        RefundItem item = items.get(position);
        // Every field is rewritten on each call, because a recycled row still shows its previous
        // item.
        ImageWorker.loadPic(context, item.getSku_image_url(), R.mipmap.default_image, holder.pic);
        holder.name.setText(item.getSku_title());
        holder.spec.setText(item.getSpu_content());
        holder.price.setText("￥" + item.getBuy_price());
        holder.count.setText("x" + item.getBuy_num());
        // The listener ignores the position, because every row in this list stands for the same
        // refund.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSkuClick();
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the five child views of one row. Its constructor runs once per inflated row, so the
     * radius and the hidden time view are set once, not on every bind.
     */
    static class ViewHolder {
        CornerImageView pic;
        TextView name;
        TextView spec;
        TextView price;
        TextView count;

        ViewHolder(View v) {
            pic = v.findViewById(R.id.pic);
            name = v.findViewById(R.id.name);
            spec = v.findViewById(R.id.spec);
            price = v.findViewById(R.id.price);
            count = v.findViewById(R.id.count);
            v.setTag(R.id.TAG_HOLDER, this);
            pic.setRadius(5);
            // Goods and services share the row; a refund has no service time to show.
            v.findViewById(R.id.time).setVisibility(View.GONE);
        }
    }
}
