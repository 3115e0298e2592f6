/*
 * Lists saved Taobao goods as cards and lets the user tick items in an edit mode. The constructor
 * prepares one icon span that every row's title shares. A full bind fills a card from its
 * TaoBaoGoods and draws the check box from currentState and the item's checked flag. A bind with
 * an int payload from the host only switches the box between hidden, shown and redrawn, and also
 * sets currentState. Tapping a box flips that item's flag, redraws the row with payload 2, and
 * tells OnRvOperateListener whether every item is now checked.
 */
package com.brarano.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.ui.taobao.TaoBaoDetailActivity;
import com.brarano.ui.taobao.TaoBaoGoods;
import com.brarano.util.BaseUtil;
import com.brarano.util.ImageWorker;
import com.brarano.util.VerticalImageSpan;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectTaoBaoRvAdapter extends RecyclerView.Adapter<CollectTaoBaoRvAdapter.GoodsHolder> {

    private Context context;
    private ArrayList<TaoBaoGoods> goodsList;
    /**
     * Built once in the constructor and set on position 0 of every row's title, so all rows draw
     * the same scaled icon.
     */
    private VerticalImageSpan imageSpan;

    // 0 = normal, 1 = edit mode
    private int currentState = 0;

    public CollectTaoBaoRvAdapter(Context context) {
        this.context = context;
        goodsList = new ArrayList<>();

        // Scales the icon to a 13dp square so it matches the title text rather than the bitmap's
        // own size.
        int iconSize = SizeUtils.dp2px(13);
        Bitmap tmallBitmap = ImageUtils.getBitmap(R.mipmap.home_taobao);
        tmallBitmap = ImageUtils.compressByScale(tmallBitmap, iconSize, iconSize);
        imageSpan = new VerticalImageSpan(context, tmallBitmap);
    }

    @NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rvitem_taobao, parent, false);
        return new CollectTaoBaoRvAdapter.GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is read and
        // cast to int, so any other payload object in that slot would throw ClassCastException.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // payload: 0 = leave edit mode, 1 = enter edit mode, 2 = refresh check state
            int payload = (int) payloads.get(0);
            TaoBaoGoods goods = goodsList.get(position);
            switch (payload) {
                case 0:
                    // Leaving edit mode clears the item's flag as well as hiding the box, so a
                    // later edit session starts with nothing ticked.
                    goods.setChecked(false);
                    holder.box.setImageResource(R.mipmap.work_box_n);
                    holder.box.setVisibility(View.GONE);
                    // currentState is set as a side effect of rebinding a row with this payload.
                    // Rows bound later through a full bind then read it to decide whether the box
                    // shows.
                    currentState = 0;
                    break;
                case 1:
                    holder.box.setVisibility(View.VISIBLE);
                    currentState = 1;
                    break;
                case 2:
                    if (goods.isChecked()) {
                        holder.box.setImageResource(R.mipmap.work_box_y);
                    } else {
                        holder.box.setImageResource(R.mipmap.work_box_n);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder holder, int position) {
        TaoBaoGoods goods = goodsList.get(position);
        ImageWorker.loadPic(context, goods.getPict_url(), R.mipmap.default_image, holder.cover);
        // A single space holds the image span over range 0 to 1, so the icon takes the place of
        // that space and the title text follows it.
        SpannableStringBuilder builder = new SpannableStringBuilder(" ");
        builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The short title is used unless it is null, empty or only whitespace. Then the full title
        // is shown.
        if (StringUtils.isTrimEmpty(goods.getShort_title())) {
            builder.append(goods.getTitle());
        } else {
            builder.append(goods.getShort_title());
        }
        holder.name.setText(builder);
        // The shown price is the final price minus the coupon amount, rounded to two places. For
        // example 39.90 with a 10 coupon shows "29.9元" or "29.90元", depending on how
        // BaseUtil.round formats.
        double couponPrice = BaseUtil.subtract(goods.getZk_final_price(), goods.getCoupon_amount());
        holder.price.setText(BaseUtil.round(couponPrice, 2) + "元");
        holder.coupon.setText(goods.getCoupon_amount() + "元 ");
        holder.count.setText("已售: " + goods.getVolume() + "件");
        // commission_rate is scaled by 0.0001, so a rate of 1500 becomes 0.15. With a final price
        // of 20 the earning shown is 3.
        double bonusRate = BaseUtil.multiply(goods.getCommission_rate(), "0.0001");
        double earn = BaseUtil.multiply(goods.getZk_final_price(), String.valueOf(bonusRate));
        holder.earn.setText(BaseUtil.round(earn, 2) + "元 ");
        // The item is stored as the view's tag so the click handler opens whichever item the
        // recycled view shows at that moment.
        holder.father.setTag(goods);
        holder.father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaoBaoGoods goods = (TaoBaoGoods) v.getTag();
                Intent intent = new Intent(context, TaoBaoDetailActivity.class);
                intent.putExtra("goods", goods);
                context.startActivity(intent);
            }
        });

        if (currentState == 1) {
            holder.box.setVisibility(View.VISIBLE);
            if (goods.isChecked()) {
                holder.box.setImageResource(R.mipmap.work_box_y);
            } else {
                holder.box.setImageResource(R.mipmap.work_box_n);
            }
        } else {
            // Outside edit mode a full bind also clears the flag, so items never stay checked
            // while their boxes are hidden.
            goods.setChecked(false);
            holder.box.setImageResource(R.mipmap.work_box_n);
            holder.box.setVisibility(View.GONE);
        }
        // The position is saved at bind time under TAG_VIEW, and the box listener looks up the
        // item with it.
        holder.box.setTag(R.id.TAG_VIEW, position);
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.TAG_VIEW);
                TaoBaoGoods goods = goodsList.get(position);
                goods.setChecked(!goods.isChecked());
                // Payload 2 redraws only the box image, not the whole card. checkAll then tells
                // the host so it can update its select-all control.
                notifyItemChanged(position, 2);
                checkAll();
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Reports true only when every item is checked. For an empty list the loop never runs, so it
     * reports true.
     */
    private void checkAll() {
        boolean isAll = true;
        for (TaoBaoGoods goods : goodsList) {
            if (!goods.isChecked()) {
                isAll = false;
                break;
            }
        }
        if (onRvOperateListener != null) {
            onRvOperateListener.onAllChecked(isAll);
        }
    }

    /**
     * Returns the live backing list, not a copy, so changes the caller makes show up in the
     * adapter.
     */
    public ArrayList<TaoBaoGoods> getData() {
        return goodsList;
    }

    /**
     * Replaces every item and redraws all rows. Passing null makes addAll throw.
     */
    public void refreshData(ArrayList<TaoBaoGoods> newsList) {
        goodsList.clear();
        goodsList.addAll(newsList);
        notifyDataSetChanged();
    }

    /**
     * Appends items and announces only the new range. For example, with 20 items, adding 10
     * reports positions 20 to 29 as inserted.
     */
    public void addMoreData(ArrayList<TaoBaoGoods> newsList) {
        int currentPosition = goodsList.size();
        goodsList.addAll(newsList);
        notifyItemRangeInserted(currentPosition, newsList.size());
    }

    private OnRvOperateListener onRvOperateListener;

    public void setOnRvOperateListener(OnRvOperateListener listener) {
        this.onRvOperateListener = listener;
    }

    public interface OnRvOperateListener {
        void onAllChecked(boolean isAll);
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.earn)
        TextView earn;
        @BindView(R.id.coupon)
        TextView coupon;
        @BindView(R.id.father)
        LinearLayout father;
        @BindView(R.id.box)
        ImageView box;

        /**
         * setRadius must run after ButterKnife.bind, because cover is only assigned during
         * binding.
         */
        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cover.setRadius(5);
        }
    }

}
