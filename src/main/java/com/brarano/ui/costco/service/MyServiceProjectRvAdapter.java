/*
 * The merchant's own service projects in MyServiceActivity, one rvitem_my_costco row per
 * ServiceProject, like MyShopGoodsRvAdapter for goods. The activity fills the list through
 * refreshData, addMoreData or clearData. Tapping a row's btn stores the row position in opeIndex
 * and calls showEditPop, whose actions read it; tapping elsewhere on the row opens the project's
 * detail.
 */
package com.brarano.ui.costco.service;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.ui.consume.service.ProjectDetailActivity;
import com.brarano.ui.consume.service.ServiceProject;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class MyServiceProjectRvAdapter extends RecyclerView.Adapter<MyServiceProjectRvAdapter.ProjectHolder> {
    private MyServiceActivity context;
    /**
     * Owned here and only cleared or appended to, so getData always returns the shown list.
     */
    private ArrayList<ServiceProject> sps;
    /**
     * Position of the row whose btn was tapped last.
     */
    public int opeIndex;

    public MyServiceProjectRvAdapter(MyServiceActivity context) {
        this.context = context;
        sps = new ArrayList<>();
    }

    @NonNull
    @Override
    public ProjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.rvitem_my_costco, parent, false);
        return new ProjectHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectHolder h, int i) {
        ServiceProject sp = sps.get(i);
        ImageWorker.loadPic(context, sp.getImage_url(), R.mipmap.default_image, h.cover);
        h.name.setText(sp.getTitle());
        h.sellPrice.setText("￥" + sp.getPrice());
        h.count.setText("已售" + sp.getSell_num());
        // The same "no member price" values as the goods list.
        String plus = sp.getPlus_price();
        if (StringUtils.isEmpty(plus) || "0".equals(plus) || "0.0".equals(plus) || "0.00".equals(plus)) {
            h.vipPrice.setVisibility(View.INVISIBLE);
        } else {
            h.vipPrice.setVisibility(View.VISIBLE);
            h.vipPrice.setText("会员价" + plus);
        }
        h.btn.setTag(i);
        h.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opeIndex = (int) v.getTag();
                context.showEditPop();
            }
        });
        h.father.setTag(sp.getId());
        h.father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, ProjectDetailActivity.class);
                it.putExtra("id", (String) v.getTag());
                context.startActivity(it);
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
        notifyItemRangeInserted(sps.size() - data.size(), data.size());
    }

    public void clearData() {
        sps.clear();
        notifyDataSetChanged();
    }

    public ArrayList<ServiceProject> getData() {
        return sps;
    }

    public class ProjectHolder extends RecyclerView.ViewHolder {
        View father;
        CornerImageView cover;
        TextView name;
        TextView sellPrice;
        TextView vipPrice;
        TextView count;
        View btn;

        public ProjectHolder(@NonNull View itemView) {
            super(itemView);
            father = itemView.findViewById(R.id.father);
            cover = itemView.findViewById(R.id.cover);
            name = itemView.findViewById(R.id.name);
            sellPrice = itemView.findViewById(R.id.sell_price);
            vipPrice = itemView.findViewById(R.id.vip_price);
            count = itemView.findViewById(R.id.count);
            btn = itemView.findViewById(R.id.btn);
            cover.setRadius(5);
        }
    }
}
