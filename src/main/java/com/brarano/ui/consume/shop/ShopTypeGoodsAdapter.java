/*
 * Shows shop goods two per row in a ListView: each row has left and right frames, and each frame
 * gets a newly inflated goods cell. getCount halves the list size, rounding up; setParentData maps
 * row n to items 2n and 2n+1; and setChildData fills one cell and makes a click open
 * GoodsDetailActivity with that goods id. The list is the one the fragment fills, so new items
 * appear once notifyDataSetChanged is called.
 */
package com.brarano.ui.consume.shop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class ShopTypeGoodsAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor keeps the caller's list itself, with no copy of it.
     */
    private ArrayList<ShopGoods> sgs;


    public ShopTypeGoodsAdapter(Context mContext, ArrayList<ShopGoods> mShopGoods) {
        this.context = mContext;
        this.sgs = mShopGoods;
    }

    @Override
    public int getCount() {
        // Rows are the size divided by two, rounded up: 5 items give 2 + 1 = 3 rows, and 0 items
        // give 0.
        int re = sgs.size() / 2;
        re = sgs.size() % 2 == 0 ? re : re + 1;
        return re;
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
        ParentHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_consume_type_item, parent, false);
            holder = new ParentHolder(convertView);
        } else {
            // A recycled row carries its ParentHolder under TAG_HOLDER, which the ParentHolder
            // constructor sets.
            holder = (ParentHolder) convertView.getTag(R.id.TAG_HOLDER);
        }
        setParentData(holder, position);
        return convertView;
    }

    private void setParentData(ParentHolder holder, final int position) {
        // Both frames are emptied on every bind because a recycled row may still hold cells from
        // another position; fresh cells are inflated each time.
        holder.left.removeAllViews();
        holder.right.removeAllViews();
        View childLayout = LayoutInflater.from(context).inflate(R.layout.gvitem_consume_item, null);
        holder.left.addView(childLayout);
        ChildHolder holderLeft = new ChildHolder(childLayout);
        // Row 2 shows item 4 on the left and item 5 on the right.
        setChildData(holderLeft, position * 2);

        // With an odd count the last row leaves the right frame empty: for 5 items, row 2 checks 5
        // < 5 and skips it.
        if (position * 2 + 1 < sgs.size()) {
            childLayout = LayoutInflater.from(context).inflate(R.layout.gvitem_consume_item, null);
            holder.right.addView(childLayout);
            ChildHolder holder2 = new ChildHolder(childLayout);
            setChildData(holder2, position * 2 + 1);
        }
    }

    private void setChildData(ChildHolder holder, final int position) {
        final ShopGoods sg = sgs.get(position);
        ImageWorker.loadPic(context, sg.getImage_url(), R.mipmap.default_image, holder.cover);
        holder.name.setText(sg.getTitle());
        holder.sellPrice.setText("￥" + sg.getPrice());
        holder.count.setText("已售" + sg.getSell_num());
        // The member price is hidden when empty or written as "0", "0.0" or "0.00"; INVISIBLE
        // keeps its space so cells stay aligned, and any other spelling of zero is still shown.
        if (StringUtils.isEmpty(sg.getPlus_price()) || "0".equals(sg.getPlus_price()) || "0.0".equals(sg.getPlus_price()) || "0.00".equals(sg.getPlus_price())) {
            holder.vipPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.vipPrice.setVisibility(View.VISIBLE);
            holder.vipPrice.setText("会员价" + sg.getPlus_price());
        }
        // The click listener reads the goods id back from this tag and passes it as the "id"
        // extra.
        holder.father.setTag(sg.getId());
        holder.father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = (String) v.getTag();
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });
    }

    static class ChildHolder {
        @BindView(R.id.father)
        LinearLayout father;
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.sell_price)
        TextView sellPrice;
        @BindView(R.id.vip_price)
        TextView vipPrice;
        @BindView(R.id.count)
        TextView count;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
            // Runs after ButterKnife.bind, so cover is already assigned.
            cover.setRadius(5);
        }
    }

    static class ParentHolder {
        @BindView(R.id.left)
        FrameLayout left;
        @BindView(R.id.right)
        FrameLayout right;

        ParentHolder(View view) {
            ButterKnife.bind(this, view);
            // Storing the holder on the row view lets getView find it again when the row is
            // recycled.
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }
}
