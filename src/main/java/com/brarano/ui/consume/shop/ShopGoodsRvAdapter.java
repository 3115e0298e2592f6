/*
 * Shows shop goods as a RecyclerView list: each row gets a rounded cover image, title, price, sold
 * count and an optional member price, and a tap opens GoodsDetailActivity with the item's id. The
 * adapter owns its own ArrayList. Callers replace it with refreshData, append a page with
 * addMoreData or empty it with clearData, and each of these sends the matching change notice so
 * the rows stay in step with the list.
 */
package com.brarano.ui.consume.shop;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class ShopGoodsRvAdapter extends RecyclerView.Adapter<ShopGoodsRvAdapter.GoodsHolder> {
    private Context context;
    private ArrayList<ShopGoods> sgs;

    public ShopGoodsRvAdapter(Context context) {
        this.context = context;
        sgs = new ArrayList<>();
    }

    @NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.rvitem_consume_item, parent, false);
        return new GoodsHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder holder, int position) {
        ShopGoods sg = sgs.get(position);
        ImageWorker.loadPic(context, sg.getImage_url(), R.mipmap.default_image, holder.cover);
        holder.name.setText(sg.getTitle());
        holder.sellPrice.setText("￥" + sg.getPrice());
        holder.count.setText("已售" + sg.getSell_num());
        // The member price is hidden when it is empty or exactly "0", "0.0" or "0.00"; any other
        // value, e.g. "12.5", shows as 会员价12.5. INVISIBLE keeps its space, so the row layout does
        // not shift.
        if (StringUtils.isEmpty(sg.getPlus_price()) || "0".equals(sg.getPlus_price())
                || "0.0".equals(sg.getPlus_price()) || "0.00".equals(sg.getPlus_price())) {
            holder.vipPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.vipPrice.setVisibility(View.VISIBLE);
            holder.vipPrice.setText("会员价" + sg.getPlus_price());
        }
        // The id is stored on the row and read back in onClick, so a recycled row opens the goods
        // it was last bound to, not the one it first showed.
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

    @Override
    public int getItemCount() {
        return sgs.size();
    }

    public void refreshData(ArrayList<ShopGoods> list) {
        // Replaces the whole list; list must not be null, since ArrayList.addAll throws on null.
        sgs.clear();
        sgs.addAll(list);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<ShopGoods> list) {
        sgs.addAll(list);
        // The new rows start where the old list ended. With 10 rows and 5 added, size becomes 15
        // and the range starts at 15 - 5 = 10 with count 5.
        notifyItemRangeInserted(sgs.size() - list.size(), list.size());
    }

    public void clearData() {
        sgs.clear();
        notifyDataSetChanged();
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {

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

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after bind, because cover is only set once ButterKnife has found it.
            cover.setRadius(5);
        }
    }
}
