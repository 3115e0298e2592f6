/*
 * Lists the products of one service-station order, one row each with image, title, spec, price and
 * quantity. Rows reuse recycled views through a ViewHolder stored as a view tag. A tap on any row
 * opens the order detail screen for the order id given to the constructor.
 */
package com.brarano.ui.costco.service;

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
import com.brarano.ui.order.service.OrderProject;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;

import java.util.ArrayList;

/**
 * 服务站订单的商品adapter
 */

public class ServiceManageOrderSkuAdapter extends BaseAdapter {

    private Context context;
    /**
     * This is the id of the whole order, not of a product, so every row opens the same detail
     * screen.
     */
    private String id;
    /**
     * The list is kept as passed in and not copied, so getCount follows later changes made by the
     * caller.
     */
    private ArrayList<OrderProject> ops;

    public ServiceManageOrderSkuAdapter(Context context, String id, ArrayList<OrderProject> ops) {
        this.context = context;
        this.id = id;
        this.ops = ops;
    }

    @Override
    public int getCount() {
        return ops.size();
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
        // A new row is inflated only when there is no recycled view. The holder constructor tags
        // the view, and that tag is read back in the else branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_order_sku, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }
        setData(viewHolder, ops.get(position));
        // The listener is set again on every call, so a recycled row never keeps a stale one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ServiceManageOrderDetailActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private void setData(ViewHolder viewHolder, OrderProject project) {
        ImageWorker.loadPic(context, project.getSku_image_url(), R.mipmap.default_image, viewHolder.pic);
        viewHolder.name.setText(project.getSku_title());
        viewHolder.spec.setText(project.getSpu_content());
        // The price and quantity are shown as the raw values with a "￥" or "x" prefix, with no
        // formatting of their own.
        viewHolder.price.setText("￥" + project.getBuy_price());
        viewHolder.count.setText("x" + project.getBuy_num());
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

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
            // Storing the holder under TAG_HOLDER is what allows getView to get it back from a
            // recycled view.
            v.setTag(R.id.TAG_HOLDER, this);
            //设置圆角
            pic.setRadius(5);
        }
    }

}
