/*
 * Binds JdGoods records into product cards showing the cover image, the name with a small JD icon
 * in front, 30-day sales, price, coupon value and commission. The adapter owns the row list gs:
 * refreshData replaces its contents and addMoreData appends to it, each sending the matching
 * change notification to the RecyclerView. Tapping a card sends the record bound to it,
 * serialized, to JdDetailActivity.
 */
package com.brarano.ui.jingdong;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.util.BaseUtil;
import com.brarano.util.ImageWorker;
import com.brarano.util.VerticalImageSpan;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

public class JdGoodsRvAdapter extends RecyclerView.Adapter<JdGoodsRvAdapter.GoodsHolder> {

    private Context context;
    private ArrayList<JdGoods> gs;
    /**
     * The span is built once and reused for every row's name, so the icon bitmap is decoded and
     * scaled only once per adapter.
     */
    private VerticalImageSpan imageSpan;

    public JdGoodsRvAdapter(Context context) {
        this.context = context;
        gs = new ArrayList<>();
        // The icon is a 13dp square converted to pixels; at a density of 3 this gives 39 × 39 px.
        int size = SizeUtils.dp2px(13);
        Bitmap compressByScale = ImageUtils.compressByScale(ImageUtils.getBitmap(R.mipmap.icon_jd), size, size);
        imageSpan = new VerticalImageSpan(context, compressByScale);
    }

    @NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Reuses the rvitem_taobao card layout, which must contain every id that GoodsHolder
        // binds.
        View v = LayoutInflater.from(context).inflate(R.layout.rvitem_taobao, viewGroup, false);
        return new GoodsHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder goodsHolder, int i) {
        JdGoods g = gs.get(i);

        // Assumes imageInfo, its list and at least one image are present; if any is missing, this
        // line throws.
        ImageWorker.loadPic(context,
                g.getImageInfo().getImageList().get(0).getUrl(),
                R.mipmap.default_image,
                goodsHolder.cover);

        // The single space is the placeholder the image span covers from 0 to 1, so the icon draws
        // before the name. EXCLUSIVE_EXCLUSIVE stops the span from spreading over the appended
        // text.
        SpannableStringBuilder builder = new SpannableStringBuilder(" ");
        builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(g.getSkuName());
        goodsHolder.name.setText(builder);

        goodsHolder.count.setText("已售: " + g.getInOrderCount30Days() + "件");
        double goodsPrice, coupon, returns;

        // With a coupon, the row shows the first coupon's discount, lowestCouponPrice and
        // couponCommission. For example, discount 10, lowestCouponPrice 89.9 and couponCommission
        // 4.5 yield those three numbers before rounding.
        if (g.getCouponInfo() != null &&
                g.getCouponInfo().getCouponList() != null &&
                !g.getCouponInfo().getCouponList().isEmpty()) {
            // 有劵
            coupon = g.getCouponInfo().getCouponList().get(0).getDiscount();
            goodsPrice = g.getPriceInfo().getLowestCouponPrice();
            returns = g.getCommissionInfo().getCouponCommission();
        } else {
            // 无券
            coupon = 0;

            // A lowestPrice of zero or below counts as absent and price is shown instead;
            // lowestPrice 0 with price 59.9 gives 59.9.
            goodsPrice = g.getPriceInfo().getLowestPrice() <= 0 ?
                    g.getPriceInfo().getPrice()
                    :
                    g.getPriceInfo().getLowestPrice();
            returns = g.getCommissionInfo().getCommission();
        }
        goodsHolder.price.setText(BaseUtil.round(goodsPrice, 2) + "元");
        goodsHolder.coupon.setText(BaseUtil.round(coupon, 2) + "元 ");
        goodsHolder.earn.setText(BaseUtil.round(returns, 2) + "元 ");

        // The record is stored as the view's tag and read back when the card is tapped, so a
        // recycled row always opens the record it was most recently bound to.
        goodsHolder.father.setTag(g);
        goodsHolder.father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JdGoods tag = (JdGoods) v.getTag();
                Intent intent = new Intent(context, JdDetailActivity.class);
                // This works only because JdGoods and all its nested parts are Serializable.
                intent.putExtra("goods", tag);
                context.startActivity(intent);
            }
        });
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

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must run before setRadius, because cover stays null until the binding fills
            // it.
            ButterKnife.bind(this, itemView);
            cover.setRadius(5);
        }
    }

    @Override
    public int getItemCount() {
        return gs.size();
    }

    /**
     * Used for page 0. It replaces all rows and redraws everything.
     */
    public void refreshData(ArrayList<JdGoods> homeGoods) {
        gs.clear();
        gs.addAll(homeGoods);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<JdGoods> homeGoods) {
        gs.addAll(homeGoods);
        // The insert starts at the old size. For example, 20 existing rows plus 10 new ones give
        // start 30 − 10 = 20 and count 10. Passing a null list throws at addAll.
        notifyItemRangeInserted(gs.size() - homeGoods.size(), homeGoods.size());
    }
}
