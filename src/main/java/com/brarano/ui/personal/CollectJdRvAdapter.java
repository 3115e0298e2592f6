/*
 * Shows collected JD goods as RecyclerView rows with a cover, a JD icon before the name, the
 * 30-day order count, and price, coupon and commission figures; tapping a row opens
 * JdDetailActivity with that item. Edit mode is driven by partial updates: the host sends payload
 * 1 or 0 to every row to show or hide the check boxes, and tapping a box sends payload 2 to redraw
 * only that icon. currentState keeps the last mode payload so that full binds of new or recycled
 * rows draw the box to match. Data enters only through refreshData and addMoreData, and each
 * toggle makes checkAll report to the listener whether every item is checked.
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
import com.brarano.ui.jingdong.JdDetailActivity;
import com.brarano.ui.jingdong.JdGoods;
import com.brarano.util.BaseUtil;
import com.brarano.util.ImageWorker;
import com.brarano.util.VerticalImageSpan;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectJdRvAdapter extends RecyclerView.Adapter<CollectJdRvAdapter.GoodsHolder> {

    private Context context;
    private ArrayList<JdGoods> goodsList;
    /**
     * Built once and shared by every row's name text, so the icon bitmap is scaled only at
     * construction.
     */
    private VerticalImageSpan imageSpan;

    /**
     * Changed only by mode payloads 0 and 1; full binds read it to decide whether the check box is
     * shown.
     */
    private int currentState = STATE_CHECK_OFF;
    private static final int STATE_CHECK_ON = 1;
    private static final int STATE_CHECK_OFF = 0;

    public CollectJdRvAdapter(Context context) {
        this.context = context;
        goodsList = new ArrayList<>();
        int w = SizeUtils.dp2px(13);
        // Scales the icon to a w by w square, 13dp converted to pixels for the screen density.
        Bitmap bitmap = ImageUtils.compressByScale(ImageUtils.getBitmap(R.mipmap.icon_jd), w, w);
        imageSpan = new VerticalImageSpan(context, bitmap);
    }

    @NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rvitem_taobao, parent, false);
        return new GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, which is delegated to the two-argument
        // overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // payload: 0 leaves edit mode, 1 enters edit mode, 2 refreshes the check icon
            int type = (int) payloads.get(0);
            JdGoods item = goodsList.get(position);
            switch (type) {
                // Leaving edit mode also unchecks the item, so entering it again starts with
                // nothing selected.
                case STATE_CHECK_OFF:
                    item.setChecked(false);
                    holder.box.setImageResource(R.mipmap.work_box_n);
                    holder.box.setVisibility(View.GONE);
                    // The field is shared, but every row gets the same payload, so each write
                    // stores the same value.
                    currentState = STATE_CHECK_OFF;
                    break;
                case STATE_CHECK_ON:
                    holder.box.setVisibility(View.VISIBLE);
                    currentState = STATE_CHECK_ON;
                    break;
                case 2:
                    if (item.isChecked()) {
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
        JdGoods item = goodsList.get(position);

        // Requires at least one image per item; an empty image list makes get(0) throw.
        String url = item.getImageInfo().getImageList().get(0).getUrl();
        ImageWorker.loadPic(context, url, R.mipmap.default_image, holder.cover);

        // The single space is a placeholder that the image span covers, so the icon takes index 0
        // to 1 and the name follows it.
        SpannableStringBuilder builder = new SpannableStringBuilder(" ");
        builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(item.getSkuName());

        holder.name.setText(builder);
        holder.count.setText("已售: " + item.getInOrderCount30Days() + "件");

        // coupon stays 0 when the item has no coupon, so that row shows a zero coupon amount.
        double coupon = 0, price, earn;
        JdGoods.CouponInfo couponInfo = item.getCouponInfo();
        // With a coupon, e.g. discount 10 and lowest coupon price 39.9, the row shows 39.9 as the
        // price and uses the coupon commission as the earning.
        if (couponInfo != null && item.getCouponInfo().getCouponList() != null && !item.getCouponInfo().getCouponList().isEmpty()) {
            coupon = item.getCouponInfo().getCouponList().get(0).getDiscount();
            price = item.getPriceInfo().getLowestCouponPrice();
            earn = item.getCommissionInfo().getCouponCommission();
        } else {
            // Without a coupon, a positive lowest price wins; e.g. lowest price 0 and price 59
            // gives 59.
            double price1 = item.getPriceInfo().getLowestPrice() > 0 ? item.getPriceInfo().getLowestPrice() : item.getPriceInfo().getPrice();
            price = price1;
            earn = item.getCommissionInfo().getCommission();
        }

        holder.price.setText(BaseUtil.round(price, 2) + "元");
        holder.coupon.setText(BaseUtil.round(coupon, 2) + "元 ");
        holder.earn.setText(BaseUtil.round(earn, 2) + "元 ");

        // The item is stored as the view's tag so the click handler reads whichever item is bound
        // at click time.
        holder.father.setTag(item);
        holder.father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JdGoods tag = (JdGoods) v.getTag();
                Intent intent = new Intent(context, JdDetailActivity.class);
                intent.putExtra("goods", tag);
                context.startActivity(intent);
            }
        });

        // Full binds follow the current mode; outside edit mode the item's checked flag is cleared
        // as well as the box hidden.
        if (currentState == STATE_CHECK_ON) {
            holder.box.setVisibility(View.VISIBLE);
            if (item.isChecked()) {
                holder.box.setImageResource(R.mipmap.work_box_y);
            } else {
                holder.box.setImageResource(R.mipmap.work_box_n);
            }
        } else {
            item.setChecked(false);
            holder.box.setImageResource(R.mipmap.work_box_n);
            holder.box.setVisibility(View.GONE);

        }

        // The bind position is kept in a keyed tag and read back when the box is tapped.
        holder.box.setTag(R.id.TAG_VIEW, position);
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.TAG_VIEW);
                JdGoods tag = goodsList.get(position);
                tag.setChecked(!tag.isChecked());

                // Payload 2 redraws only the check icon instead of rebinding the whole row.
                notifyItemChanged(position, 2);

                checkAll();
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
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

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cover.setRadius(5);
        }
    }

    /**
     * Stops at the first unchecked item; an empty list reports true, and nothing happens when no
     * listener is set.
     */
    private void checkAll() {
        boolean allChecked = true;
        for (JdGoods goods : goodsList) {
            if (!goods.isChecked()) {
                allChecked = false;
                break;
            }
        }
        if (onRvOperateListener == null) return;
        onRvOperateListener.onAllChecked(allChecked);
    }

    /**
     * Returns the adapter's own list, so changes callers make to the items are seen on the next
     * bind.
     */
    public ArrayList<JdGoods> getData() {
        return goodsList;
    }

    /**
     * Keeps the same list instance and replaces its contents, so a list obtained from getData
     * still refers to the adapter's data.
     */
    public void refreshData(ArrayList<JdGoods> data) {
        goodsList.clear();
        goodsList.addAll(data);
        notifyDataSetChanged();
    }


    public void addMoreData(ArrayList<JdGoods> data) {
        // Taken before appending, so the inserted range starts at the old end; e.g. 20 items plus
        // 10 gives positions 20 to 29.
        int startIndex = goodsList.size();
        goodsList.addAll(data);
        notifyItemRangeInserted(startIndex, data.size());
    }

    private OnRvOperateListener onRvOperateListener;

    public void setOnRvOperateListener(OnRvOperateListener onRvOperateListener) {
        this.onRvOperateListener = onRvOperateListener;
    }

    public interface OnRvOperateListener {
        void onAllChecked(boolean allChecked);
    }
}
