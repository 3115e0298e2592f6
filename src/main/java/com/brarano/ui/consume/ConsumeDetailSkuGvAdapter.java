/*
 * Shows at most three SKU cells, each with a rounded cover image, a title, a price and a sold
 * count. getView reuses a row through its tagged holder, and the ViewHolder constructor sets the
 * cover's corner radius and height once when the cell is inflated.
 */
package com.brarano.ui.consume;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

public class ConsumeDetailSkuGvAdapter extends BaseAdapter {
    private Context context;

    private ArrayList<SkuDto> sds;
    /**
     * Computed once when the class loads: (screen width − 50dp) / 3. For example, 1080px at
     * density 3 gives (1080 − 150) / 3 = 310px.
     */
    private static int height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) / 3;

    public ConsumeDetailSkuGvAdapter(Context context, ArrayList<SkuDto> sds) {
        this.context = context;
        this.sds = sds;
    }

    @Override
    public int getCount() {
        // Caps the grid at three cells however many SKUs exist. For example, 5 SKUs give 3 cells
        // and 2 SKUs give 2.
        return (sds.size() <= 3) ? sds.size() : 3;
    }

    @Override
    public Object getItem(int i) {
        // Unlike the review adapters, this returns the real SkuDto, and the index is always below
        // the capped count.
        return sds.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.gvitem_consume_sku, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }
        setUI(holder, sds.get(i));
        return view;
    }

    private void setUI(ViewHolder holder, SkuDto sd) {
        ImageWorker.loadPic(context, sd.getImage_url(), R.mipmap.default_image, holder.cover);
        holder.name.setText(sd.getTitle());
        // Puts a currency symbol in front of the price string as it is.
        holder.price.setText("\uffe5" + sd.getPrice());
        // A fixed label comes before the sold number.
        holder.count.setText("已售 " + sd.getSell_num());
    }

    static class ViewHolder {
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.count)
        TextView count;

        /**
         * The cast assumes the cover sits in a LinearLayout. The height is set before the first
         * layout, so every cell keeps the shared height.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            cover.setRadius(5);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cover.getLayoutParams();
            layoutParams.height = height;
        }
    }
}
