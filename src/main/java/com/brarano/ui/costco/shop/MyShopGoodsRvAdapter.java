/*
 * Shows the seller's own goods in a RecyclerView list, one rvitem_my_costco row per ShopGoods, and
 * sends row taps back to MyShopActivity. The hosting activity fills the list through refreshData,
 * addMoreData or clearData, and each call notifies the adapter. Tapping a row's btn stores the row
 * position in opeIndex and then calls showEditPop, so the activity can read which item the popup
 * is for. Tapping anywhere else on the row opens GoodsDetailActivity with the goods id.
 */
package com.brarano.ui.costco.shop;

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
import com.brarano.ui.consume.shop.GoodsDetailActivity;
import com.brarano.ui.consume.shop.ShopGoods;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class MyShopGoodsRvAdapter extends RecyclerView.Adapter<MyShopGoodsRvAdapter.GoodsHolder> {
    /**
     * Typed as MyShopActivity rather than a plain Context because the button listener calls
     * showEditPop on it. It is also used to inflate rows, load images and start activities.
     */
    private MyShopActivity context;
    /**
     * Owned by the adapter and only ever cleared or appended to, never replaced, so the reference
     * returned by getData stays the one being displayed.
     */
    private ArrayList<ShopGoods> sgs;
    /**
     * Position of the row whose btn was tapped last; it is set just before showEditPop runs and is
     * not cleared afterwards.
     */
    public int opeIndex;

    public MyShopGoodsRvAdapter(MyShopActivity context) {
        this.context = context;
        sgs = new ArrayList<>();
    }

    @NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@NonNull ViewGroup p, int type) {
        View v = LayoutInflater.from(context).inflate(R.layout.rvitem_my_costco, p, false);
        return new GoodsHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder h, int i) {
        ShopGoods sg = sgs.get(i);
        ImageWorker.loadPic(context, sg.getImage_url(), R.mipmap.default_image, h.cover);
        h.name.setText(sg.getTitle());
        h.sellPrice.setText("￥" + sg.getPrice());
        h.count.setText("已售" + sg.getSell_num());
        // Treats null, empty, "0", "0.0" and "0.00" as "no member price"; a value such as "9.90"
        // shows as "会员价9.90", but "0.000" would still be shown.
        if (StringUtils.isEmpty(sg.getPlus_price()) || "0".equals(sg.getPlus_price()) || "0.0".equals(sg.getPlus_price()) || "0.00".equals(sg.getPlus_price())) {
            // INVISIBLE rather than GONE keeps the row height the same whether or not a member
            // price exists.
            h.vipPrice.setVisibility(View.INVISIBLE);
        } else {
            h.vipPrice.setVisibility(View.VISIBLE);
            h.vipPrice.setText("会员价" + sg.getPlus_price());
        }
        // The tag holds the position at bind time. Appending through addMoreData leaves earlier
        // positions unchanged, so existing tags stay correct.
        h.btn.setTag(i);
        h.btn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        opeIndex = (int) v.getTag();
                        context.showEditPop();
                    }
                }
        );

        // The tag holds the goods id, which the click listener casts back to String. getId must
        // therefore return a String or the cast fails.
        h.father.setTag(sg.getId());
        h.father.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String id = (String) v.getTag();
                        Intent it = new Intent(context, GoodsDetailActivity.class);
                        it.putExtra("id", id);
                        context.startActivity(it);
                    }
                }
        );
    }



    @Override
    public int getItemCount() {
        return sgs.size();
    }

    public void refreshData(ArrayList<ShopGoods> sgs) {
        // Clears and copies instead of keeping the caller's list, so later changes to the argument
        // do not reach the adapter.
        this.sgs.clear();
        this.sgs.addAll(sgs);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<ShopGoods> sgs) {
        this.sgs.addAll(sgs);
        // The start index is the old size: with 10 rows, adding 5 gives size 15 and notifies the
        // insertion of 5 rows starting at 10.
        notifyItemRangeInserted(this.sgs.size() - sgs.size(), sgs.size());
    }

    public void clearData() {
        this.sgs.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; changing it directly skips the notify calls, so the
     * RecyclerView is not told.
     */
    public ArrayList<ShopGoods> getData() {
        return sgs;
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
        @BindView(R.id.btn)
        View btn;

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs after binding because cover is null until ButterKnife.bind fills it.
            cover.setRadius(5);
        }
    }
}
