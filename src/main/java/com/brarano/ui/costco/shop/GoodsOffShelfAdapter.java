/*
 * Renders the shared sgs list of off-shelf goods as rows with a picture, title, price and a button
 * to put the item back on sale. The adapter holds the activity's list by reference, so the
 * activity's changes appear after notifyDataSetChanged. Tapping the button stores the row's item
 * in the public shopGoods field and then calls activity.onShelfI, which reads that field.
 */
package com.brarano.ui.costco.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.ui.consume.shop.ShopGoods;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;

import java.util.ArrayList;

/**
 * 下架商品adapter
 */

public class GoodsOffShelfAdapter extends BaseAdapter {
    private GoodsOffShelfActivity activity;
    private ArrayList<ShopGoods> sgs;
    /**
     * The item whose button was tapped most recently; null until the first tap.
     */
    public ShopGoods shopGoods;

    public GoodsOffShelfAdapter(GoodsOffShelfActivity activity, ArrayList<ShopGoods> sgs) {
        this.activity = activity;
        this.sgs = sgs;
    }

    @Override
    public int getCount() {
        return sgs.size();
    }

    /**
     * Rows are read straight from sgs in setUI, so this adapter's own code does not use getItem or
     * getItemId.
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
        ViewHolder holder = null;
        // A new row inflates the layout and creates a holder, which stores itself on the view
        // under TAG_HOLDER; a recycled row reads the holder back from there.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.lvitem_off_shelf, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }
        setUI(holder, i);

        return view;
    }

    private void setUI(ViewHolder holder, int i) {
        ShopGoods goods = sgs.get(i);
        ImageWorker.loadPic(activity, goods.getImage_url(), R.mipmap.default_image, holder.pic);
        holder.name.setText(goods.getTitle());
        holder.price.setText("￥" + goods.getPrice());
        // The item is stored on the button itself, so the listener gets the item the row currently
        // shows, even after the row is recycled.
        holder.onShelf.setTag(R.id.TAG_VIEW, goods);
        holder.onShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shopGoods = (ShopGoods) view.getTag(R.id.TAG_VIEW);
                activity.onShelfI();
            }
        });
    }

    static class ViewHolder {
        @BindView(R.id.pic)
        CornerImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.on_shelf)
        TextView onShelf;

        ViewHolder(View view) {
            // Binding and tagging in the constructor make sure every inflated row carries its
            // holder before getView reads it.
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            pic.setRadius(5);
        }
    }
}
