/*
 * Shows service projects in a ListView, two per row. getCount folds the project list into pairs.
 * getView reuses a row or inflates a new one, keeping its ParentHolder under the TAG_HOLDER tag,
 * and setParentData fills the left and right frames with freshly inflated cards. setChildData
 * binds one project's image, title, price, sales count and optional member price, and wires a
 * click that opens ProjectDetailActivity. The list given to the constructor is stored without
 * copying, so the list's owner changes it and then notifies the adapter.
 */
package com.brarano.ui.consume.service;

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

public class ServiceTypeProjectAdapter extends BaseAdapter {

    private Context context;

    /**
     * Project list; the row count and each card's index are derived from its size.
     */
    private ArrayList<ServiceProject> sps;

    public ServiceTypeProjectAdapter(Context context, ArrayList<ServiceProject> sps) {
        this.context = context;
        this.sps = sps;
    }

    // Each row shows two projects side by side.
    @Override
    public int getCount() {
        // Rounds up: 5 projects give 5 / 2 = 2, plus 1 for the remainder, so 3 rows, the last with
        // only a left card; an empty list gives 0 rows.
        int res = sps.size() / 2;
        if (sps.size() % 2 != 0) {
            res++;
        }
        return res;
    }

    @Override
    public Object getItem(int position) {
        // Rows are pairs of projects, so no single item or id is returned; nothing in this adapter
        // calls these two methods.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParentHolder parentHolder;
        // A recycled row already carries its ParentHolder under TAG_HOLDER, set in the
        // ParentHolder constructor, so views are looked up only for newly inflated rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_consume_type_item, parent, false);
            parentHolder = new ParentHolder(convertView);
        } else {
            parentHolder = (ParentHolder) convertView.getTag(R.id.TAG_HOLDER);
        }
        setParentData(parentHolder, position);
        return convertView;
    }

    private void setParentData(ParentHolder parentHolder, int position) {
        // Both frames are cleared first because a recycled row still holds the cards of the row it
        // showed before; without this, cards would pile up.
        parentHolder.left.removeAllViews();
        parentHolder.right.removeAllViews();
        // Row p covers projects 2p and 2p+1, so row 2 shows indexes 4 and 5.
        int count = position * 2;
        // Cards are inflated anew on every bind and never reused, so each visible row builds one
        // or two new card views per call.
        View childView = LayoutInflater.from(context).inflate(R.layout.gvitem_consume_item, null);
        parentHolder.left.addView(childView);
        ChildHolder childHolder = new ChildHolder(childView);
        setChildData(childHolder, count);
        count++;
        // The left card always exists; the right one is skipped on the last row of an odd-sized
        // list, for example row 2 of 5 projects, where index 5 equals the size.
        if (count < sps.size()) {
            childView = LayoutInflater.from(context).inflate(R.layout.gvitem_consume_item, null);
            parentHolder.right.addView(childView);
            childHolder = new ChildHolder(childView);
            setChildData(childHolder, count);
        }
    }

    private void setChildData(ChildHolder childHolder, int position) {
        ServiceProject sp = sps.get(position);
        ImageWorker.loadPic(context, sp.getImage_url(), R.mipmap.default_image, childHolder.cover);
        childHolder.name.setText(sp.getTitle());
        childHolder.sellPrice.setText("￥" + sp.getPrice());
        childHolder.count.setText("已售" + sp.getSell_num());
        // An empty member price, or one written as "0", "0.0" or "0.00", hides the label;
        // INVISIBLE keeps its space so cards in a row stay aligned.
        if (StringUtils.isEmpty(sp.getPlus_price()) || "0".equals(sp.getPlus_price()) || "0.0".equals(sp.getPlus_price()) || "0.00".equals(sp.getPlus_price())) {
            childHolder.vipPrice.setVisibility(View.INVISIBLE);
        } else {
            childHolder.vipPrice.setVisibility(View.VISIBLE);
            childHolder.vipPrice.setText("会员价" + sp.getPlus_price());
        }
        // The project id is stored on the card's tag and read back from v inside the listener, so
        // the click always opens the project this card currently shows.
        childHolder.father.setTag(sp.getId());
        childHolder.father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = (String) v.getTag();
                Intent intent = new Intent(context, ProjectDetailActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Holds a row's two frame slots and stores itself on the row view under TAG_HOLDER, which
     * getView uses to recover it.
     */
    static class ParentHolder {

        @BindView(R.id.left)
        FrameLayout left;
        @BindView(R.id.right)
        FrameLayout right;

        ParentHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }

    /**
     * Holds one card's views. A new holder is made for every card, and the constructor rounds the
     * cover's corners with radius 5.
     */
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
            cover.setRadius(5);
        }
    }
}
