/*
 * Shows TaoBaoGoods items as rows in a RecyclerView, and opens TaoBaoDetailActivity with the
 * tapped item. Each bind loads the cover image and prefixes the name with a small icon span. It
 * also derives two amounts from the string fields: the price after the coupon, and the commission
 * earned. The adapter owns its list: refreshData replaces the whole list and redraws, while
 * addMoreData appends items and reports only the new range.
 */
package com.brarano.ui.taobao;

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
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class TaoBaoGoodsRvAdapter extends RecyclerView.Adapter<TaoBaoGoodsRvAdapter.GoodsHolder> {

    /**
     * Callers' lists are copied in with addAll, so later changes to a caller's list do not reach
     * the adapter without another call.
     */
    private ArrayList<TaoBaoGoods> gs;
    private Context context;
    private VerticalImageSpan imageSpan;

    public TaoBaoGoodsRvAdapter(Context context) {
        this.context = context;
        gs = new ArrayList<>();
        // The icon is scaled once to a 13dp square, and that single span instance is reused in
        // every row.
        int size = SizeUtils.dp2px(13);
        Bitmap bitmap = ImageUtils.compressByScale(ImageUtils.getBitmap(R.mipmap.home_taobao), size, size);
        imageSpan = new VerticalImageSpan(context, bitmap);
    }

    @NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int ot) {
        View x = LayoutInflater.from(context).inflate(R.layout.rvitem_taobao, parent, false);
        return new GoodsHolder(x);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder gh, int p) {
        TaoBaoGoods g = gs.get(p);
        ImageWorker.loadPic(context, g.getPict_url(), R.mipmap.default_image, gh.cover);
        // The placeholder space is the one character the image span replaces. Exclusive bounds on
        // 0..1 keep the appended title from being drawn under the icon.
        SpannableStringBuilder builder = new SpannableStringBuilder(" ");
        builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The short title is preferred; the full title is used when the short one is null, empty
        // or only whitespace.
        if (StringUtils.isTrimEmpty(g.getShort_title())) {
            builder.append(g.getTitle());
        } else {
            builder.append(g.getShort_title());
        }
        gh.name.setText(builder);
        // Price after coupon: for example, "39.90" − "10" = 29.9, rounded to two places by
        // BaseUtil.round and shown with 元.
        double s1 = BaseUtil.subtract(g.getZk_final_price(), g.getCoupon_amount());
        gh.price.setText(BaseUtil.round(s1, 2) + "元");
        gh.coupon.setText(g.getCoupon_amount() + "元 ");
        gh.count.setText("已售: " + g.getVolume() + "件");
        // The commission rate becomes a fraction, so "1500" gives 0.15. Earnings are that fraction
        // of the price before the coupon: 39.90 × 0.15 = 5.985 before rounding.
        double commMoney = BaseUtil.multiply(g.getCommission_rate(), "0.0001");
        double earn = BaseUtil.multiply(g.getZk_final_price(), String.valueOf(commMoney));
        gh.earn.setText(BaseUtil.round(earn, 2) + "元 ");
        // The item is stored as the row's tag, so the click listener reads the item bound most
        // recently rather than one captured when the row was first created.
        gh.father.setTag(g);
        gh.father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaoBaoGoods gg = (TaoBaoGoods) v.getTag();
                Intent i = new Intent(context, TaoBaoDetailActivity.class);
                // Passing the item as an extra works because TaoBaoGoods is Serializable; the
                // detail screen receives a copy, not this instance.
                i.putExtra("goods", gg);
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return gs.size();
    }

    public void refreshData(ArrayList<TaoBaoGoods> newData) {
        gs.clear();
        gs.addAll(newData);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<TaoBaoGoods> gds) {
        gs.addAll(gds);
        // The start index is computed after the append. With 20 existing items and 10 new ones,
        // size is 30, so the start is 30 − 10 = 20 and the count is 10.
        notifyItemRangeInserted(gs.size() - gds.size(), gds.size());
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

        /**
         * The fields are null until ButterKnife.bind runs, so the call to setRadius must come
         * after it.
         */
        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cover.setRadius(5);
        }
    }
}
