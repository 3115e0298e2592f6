/*
 * Feeds a RecyclerView of collected consume items, each row showing a cover, title, price and sold
 * count, and adds a selection mode that puts a checkbox image on every row. The owner switches the
 * mode with integer payloads (0 leaves, 1 enters, 2 redraws the box), which the payload overload
 * of onBindViewHolder handles without a full rebind. currentState makes later full binds match the
 * current mode. Tapping a box flips that item's checked flag, redraws only that row and reports
 * through OnRvOperateListener whether every item is now checked; tapping a row reports its
 * position.
 */
package com.brarano.ui.personal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @描述 ${收藏消费适配器}
 */
public class CollectConsumeRvAdapter extends RecyclerView.Adapter<CollectConsumeRvAdapter.ConsumeHolder> {

    /**
     * 0 is normal mode and 1 is selection mode; only payload binds set it, and full binds read it.
     */
    private int currentState = 0;

    private Context context;
    private ArrayList<CollectConsume> ccs;

    private int height;
    private OnRvOperateListener onRvOperateListener;

    public CollectConsumeRvAdapter(Context context) {
        // Cover height for three across: on a 1080 px wide screen at 3 px per dp, (1080 - 96) / 3
        // = 328 px.
        height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(8 * 4)) / 3;

        this.context = context;
        ccs = new ArrayList<>();
    }

    @NonNull
    @Override
    public ConsumeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.rvitem_collect_consume, viewGroup, false);
        return new ConsumeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsumeHolder consumeHolder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(consumeHolder, position);
        } else {
            // Only the first payload is used, and it must be an Integer; any other value falls
            // through the switch and changes nothing.
            int payload = (int) payloads.get(0);
            CollectConsume ci = ccs.get(position);

            switch (payload) {
                case 0:
                    // Leaving selection mode also clears the checked flag, so re-entering starts
                    // with nothing selected.
                    ci.setChecked(false);
                    consumeHolder.box.setImageResource(R.mipmap.work_box_n);
                    consumeHolder.box.setVisibility(View.GONE);
                    currentState = 0;
                    break;
                case 1:
                    consumeHolder.box.setVisibility(View.VISIBLE);
                    currentState = 1;
                    break;
                case 2:
                    if (ci.isChecked()) {
                        consumeHolder.box.setImageResource(R.mipmap.work_box_y);
                    } else {
                        consumeHolder.box.setImageResource(R.mipmap.work_box_n);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ConsumeHolder holder, int position) {
        CollectConsume ci = ccs.get(position);

        ImageWorker.loadPic(context, ci.getImage_url(), R.mipmap.default_image, holder.cover);
        holder.name.setText(ci.getTitle());
        holder.price.setText("￥" + ci.getPrice());
        holder.count.setText("已售 " + ci.getSell_num());
        // The position is stored on the view instead of being captured, because the same holder is
        // rebound for other rows.
        holder.root.setTag(R.id.TAG_VIEW, position);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag(R.id.TAG_VIEW);

                if (onRvOperateListener != null) onRvOperateListener.onItemClick(position);
            }
        });

        if (currentState == 1) {
            holder.box.setVisibility(View.VISIBLE);

            if (ci.isChecked()) {
                holder.box.setImageResource(R.mipmap.work_box_y);
            } else {
                holder.box.setImageResource(R.mipmap.work_box_n);
            }
        } else {
            // Outside selection mode a full bind resets the flag, so a row scrolled back into view
            // does not keep an old selection.
            ci.setChecked(false);
            holder.box.setImageResource(R.mipmap.work_box_n);
            holder.box.setVisibility(View.GONE);
        }
        holder.box.setTag(R.id.TAG_VIEW, position);
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag(R.id.TAG_VIEW);

                CollectConsume ci = ccs.get(position);
                ci.setChecked(!ci.isChecked());
                // Payload 2 only swaps this row's box image and does not reload its cover.
                notifyItemChanged(position, 2);
                checkAll();
            }
        });
    }

    @Override
    public int getItemCount() {
        return ccs.size();
    }

    private void checkAll() {
        // An empty list reports true, because the loop finds no unchecked item.
        boolean allChecked = true;
        for (CollectConsume cc : ccs) {
            if (!cc.isChecked()) {
                allChecked = false;
                break;
            }
        }
        if (onRvOperateListener != null) onRvOperateListener.onAllChecked(allChecked);
    }

    public class ConsumeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        View root;
        @BindView(R.id.box)
        ImageView box;

        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.count)
        TextView count;

        public ConsumeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every cover gets the height computed in the constructor; the cast on the next line
            // requires the cover's parent to be a FrameLayout.
            cover.setRadius(5);
            ((FrameLayout.LayoutParams) cover.getLayoutParams()).height = height;
        }
    }

    public ArrayList<CollectConsume> getData() {
        // Returns the live backing list, so callers that change item flags must notify the adapter
        // themselves.
        return ccs;
    }

    public void refreshData(ArrayList<CollectConsume> data) {
        ccs.clear();
        ccs.addAll(data);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<CollectConsume> data) {
        ccs.addAll(data);
        // Start index of the new rows: with 20 items already present and 10 added, 30 - 10 = 20.
        notifyItemRangeInserted(ccs.size() - data.size(), data.size());
    }

    public void setOnRvOperateListener(OnRvOperateListener onRvOperateListener) {
        this.onRvOperateListener = onRvOperateListener;
    }

    public interface OnRvOperateListener {
        void onItemClick(int position);

        void onAllChecked(boolean b);
    }
}
