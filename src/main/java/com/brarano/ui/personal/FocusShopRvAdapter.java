/*
 * Shows the shops the user follows in a RecyclerView. Each row has a round logo, the name, a
 * relative follow time and a selection box that shows only in edit mode, and tapping a row opens
 * ClientShopActivity with the shop id. Only the payload overload of onBindViewHolder changes edit
 * mode: payload 0 leaves it, 1 enters it and 2 redraws one box. A box tap flips the item's checked
 * flag, redraws that row with payload 2, then tells OnRvOperateListener whether every item is now
 * checked. The adapter owns its list, which refreshData replaces and addMoreData extends.
 */
package com.brarano.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.ui.client.ClientShopActivity;
import com.brarano.util.ImageWorker;
import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class FocusShopRvAdapter extends RecyclerView.Adapter<FocusShopRvAdapter.ShopHolder>{

    private ArrayList<FocusDto> shops;
    private Context context;
    /**
     * Full binds read this to decide whether the box shows. Only payloads 0 and 1 in the payload
     * overload of onBindViewHolder change it.
     */
    private int currentState=0;//0:不可编辑，1:可编辑
    private OnRvOperateListener onRvOperateListener;


    public FocusShopRvAdapter(Context context) {
        this.context=context;
        shops=new ArrayList<>();

    }

    @NonNull
    @Override
    public ShopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.rvitem_focus_shop,parent,false);
        ShopHolder holder=new ShopHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShopHolder holder, int position) {
        // A full bind sets all row content and both click listeners; the payload overload also
        // falls back to it when no payload is given.
        FocusDto item=shops.get(position);
        ImageWorker.loadCirclePic(context,item.getLogo(),R.mipmap.default_image,holder.pic);
        holder.name.setText(item.getName());
        holder.time.setText(TimeUtils.getFriendlyTimeSpanByNow(item.getFocus_time())+"关注");
        // The shop is stored on the row, so the click listener reads the item bound last rather
        // than a captured variable.
        holder.root.setTag(item);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FocusDto fd= (FocusDto) v.getTag();
                Intent i=new Intent(context,ClientShopActivity.class);
                i.putExtra("id",fd.getId());
                context.startActivity(i);
            }
        });
        if(currentState==1){
            holder.box.setVisibility(View.VISIBLE);
            if(item.isChecked()){
                holder.box.setImageResource(R.mipmap.work_box_y);
            }else {
                holder.box.setImageResource(R.mipmap.work_box_n);
            }
        }else {
            // In non-edit mode a full bind clears the checked flag, so selections are dropped for
            // any row rebound after leaving edit mode.
            item.setChecked(false);
            holder.box.setVisibility(View.GONE);
        }
        //记录位置，点击时切换选中状态
        holder.box.setTag(R.id.TAG_VIEW,position);
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos= (int) v.getTag(R.id.TAG_VIEW);
                FocusDto fd=shops.get(pos);
                fd.setChecked(!fd.isChecked());
                // Payload 2 makes the payload overload only swap the box image instead of redoing
                // the whole row; checkAll then reports the new overall state.
                notifyItemChanged(pos,2);
                checkAll();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ShopHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind was asked for.
        if(payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else {
            // Only the first payload is read, and it must be an Integer. Values other than 0, 1
            // and 2 leave the row unchanged.
            int state= (int) payloads.get(0);
            FocusDto item=shops.get(position);
            switch (state){
                case 0://退出当前编辑模式
                    item.setChecked(false);
                    holder.box.setImageResource(R.mipmap.work_box_n);
                    holder.box.setVisibility(View.GONE);
                    // The mode is set from inside a row bind, so it flips as soon as any row
                    // receives the payload.
                    currentState=0;
                    break;
                case 1://Rv点击编辑所有Item
                    holder.box.setVisibility(View.VISIBLE);
                    // The box image is set from the item's checked flag as the box is shown.
                    holder.box.setImageResource(item.isChecked()?R.mipmap.work_box_y:R.mipmap.work_box_n);
                    currentState=1;
                    break;
                case 2://更新Box图片
                    if(item.isChecked()){
                        holder.box.setImageResource(R.mipmap.work_box_y);
                    }else {
                        holder.box.setImageResource(R.mipmap.work_box_n);
                    }
                    break;
            }


        }
    }



    @Override
    public int getItemCount() {
        return shops.size();
    }

    /**
     * Stops at the first unchecked item. An empty list reports true because the loop never runs.
     * The listener is optional, and nothing is reported without one.
     */
    private void checkAll(){
        boolean isAllChecked=true;
        for(FocusDto fd:shops){
            if(!fd.isChecked()){
                isAllChecked=false;
                break;
            }
        }
        if(onRvOperateListener!=null){
            onRvOperateListener.onAllChecked(isAllChecked);
        }
    }


    public class ShopHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.root)View root;
        @BindView(R.id.pic)ImageView pic;
        @BindView(R.id.name)TextView name;
        @BindView(R.id.time)TextView time;
        @BindView(R.id.box)ImageView box;
        public ShopHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it are not notified to
     * the RecyclerView.
     */
    public ArrayList<FocusDto> getData(){
        return shops;
    }

    /**
     * Replaces all contents and redraws every row.
     */
    public void refreshData(ArrayList<FocusDto> add){
        shops.clear();
        shops.addAll(add);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<FocusDto> add){
        shops.addAll(add);
        // The new range starts at the old size. For example, 10 items plus 5 added gives a start
        // of 15 - 5 = 10 and a count of 5.
        notifyItemRangeInserted(shops.size()-add.size(),add.size());
    }

    /**
     * Receives true when every item is checked after a box tap, and false otherwise.
     */
    public interface OnRvOperateListener{
        void onAllChecked(boolean isAllChecked);
    }

    public void setOnRvOperateListener(OnRvOperateListener onRvOperateListener) {
        this.onRvOperateListener = onRvOperateListener;
    }
}
