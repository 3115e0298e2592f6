/*
 * Feeds a RecyclerView with ServiceProject rows. Each row shows a cover, a title, a price, a sold
 * count and a member price when one is set, and tapping a row opens ProjectDetailActivity with
 * that project's id. The adapter owns its list: refreshData replaces it, addMoreData appends to it
 * and clearData empties it, and each method sends the matching change notification.
 */
package com.brarano.ui.consume.service;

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

public class ServiceProjectRvAdapter extends RecyclerView.Adapter<ServiceProjectRvAdapter.ProjectHolder> {
    private Context context;
    private ArrayList<ServiceProject> sps;

    public ServiceProjectRvAdapter(Context context) {
        this.context = context;
        sps = new ArrayList<>();
    }

    @NonNull
    @Override
    public ProjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rvitem_consume_item, parent, false);
        ProjectHolder holder = new ProjectHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectHolder holder, int position) {
        ServiceProject sp = sps.get(position);
        ImageWorker.loadPic(context, sp.getImage_url(), R.mipmap.default_image, holder.cover);
        holder.name.setText(sp.getTitle());
        holder.sellPrice.setText("￥" + sp.getPrice());
        holder.count.setText("已售" + sp.getSell_num());
        // The zero check compares text only. A value of "9.90" shows "会员价9.90", while "", "0",
        // "0.0" and "0.00" hide the label; any other spelling of zero is still shown.
        if (!StringUtils.isEmpty(sp.getPlus_price())
                && !"0".equals(sp.getPlus_price())
                && !"0.0".equals(sp.getPlus_price())
                && !"0.00".equals(sp.getPlus_price())
                ) {
            holder.vipPrice.setVisibility(View.VISIBLE);
            holder.vipPrice.setText("会员价" + sp.getPlus_price());
        } else {
            // The hidden state must be set explicitly because holders are recycled, so a row
            // reused from one that showed a member price would otherwise keep it. INVISIBLE keeps
            // the view's space in the layout.
            holder.vipPrice.setVisibility(View.INVISIBLE);
        }

        // The id travels on the view's tag, so the click handler reads it from the clicked view. A
        // fresh listener is set on every bind.
        holder.father.setTag(sp.getId());

        holder.father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = (String) v.getTag();
                Intent i = new Intent(context, ProjectDetailActivity.class);
                i.putExtra("id", id);
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sps.size();
    }

    public void refreshData(ArrayList<ServiceProject> data) {
        sps.clear();
        sps.addAll(data);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<ServiceProject> data) {
        sps.addAll(data);
        // Appends must run before the notification. For example, with 10 rows and 5 new ones the
        // list becomes 15, so the inserted range starts at 10 with a count of 5.
        notifyItemRangeInserted(sps.size() - data.size(), data.size());
    }

    public void clearData() {
        sps.clear();
        notifyDataSetChanged();
    }

    public class ProjectHolder extends RecyclerView.ViewHolder {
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

        public ProjectHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The corner radius is applied once per holder, not on every bind.
            cover.setRadius(5);
        }
    }
}
