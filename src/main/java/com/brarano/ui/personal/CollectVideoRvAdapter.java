/*
 * Shows a list of collected short videos with a cover, a like count and a selection box, and
 * supports an edit mode in which items can be ticked. Edit mode is switched by partial rebinds
 * that carry an integer payload (0 leaves edit mode, 1 enters it, 2 redraws the box). Those
 * rebinds also record the mode in currentState, so later full binds draw boxes the same way. A box
 * click toggles the item's checked flag, redraws that row with payload 2 and then tells
 * OnRvOperateListener whether every item is now checked; a cover click reports the row position.
 */
package com.brarano.ui.personal;

import android.content.Context;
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
import com.brarano.model.ShortVideo;
import com.brarano.util.BaseUtil;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;

import java.util.ArrayList;
import java.util.List;

public class CollectVideoRvAdapter extends RecyclerView.Adapter<CollectVideoRvAdapter.VideoHolder> {

    private Context context;
    private ArrayList<ShortVideo> videos;
    /**
     * Read by the full bind: in state 1 boxes are shown with the stored checked flag, while in
     * state 0 rows are drawn without boxes and their checked flag is cleared.
     */
    private int currentState = 0;   //0-原始，1-显示选择框
    private OnRvOperateListener onRvOperateListener;

    public CollectVideoRvAdapter(Context context) {
        this.context = context;
        videos = new ArrayList<>();
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.rvitem_client_video, parent, false);
        VideoHolder holder = new VideoHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int i, @NonNull List<Object> p) {
        if(p.isEmpty()){
            onBindViewHolder(holder, i);
        } else {
            int payload = (int)p.get(0);
            ShortVideo data = videos.get(i);
            switch (payload){
                case 0:
                    //取消编辑，初始状态

                    data.setChecked(false);
                    holder.box.setImageResource(R.mipmap.work_box_n);
                    holder.box.setVisibility(View.GONE);
                    currentState = 0;
                    break;

                case 1:
                    //进入编辑状态

                    holder.box.setVisibility(View.VISIBLE);
                    currentState = 1;
                    break;

                case 2:
                    //选择操作

                    if(data.isChecked()){
                        holder.box.setImageResource(R.mipmap.work_box_y);
                    } else {
                        holder.box.setImageResource(R.mipmap.work_box_n);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int i) {
        ShortVideo data = videos.get(i);
        holder.count.setText(BaseUtil.trans2w(data.getLove_count(), "w"));
        ImageWorker.loadPic(context, data.getCover(), R.mipmap.default_image, holder.cover);
        // The click handler reads the position back from this tag and passes it to onItemClick;
        // nothing happens when no listener is set.
        holder.cover.setTag(R.id.TAG_VIEW, i);
        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int)v.getTag(R.id.TAG_VIEW);
                if(onRvOperateListener != null){
                    onRvOperateListener.onItemClick(tag);
                }
            }
        });
        if(currentState == 1){
            holder.box.setVisibility(View.VISIBLE);

            if(data.isChecked()){
                holder.box.setImageResource(R.mipmap.work_box_y);
            } else {
                holder.box.setImageResource(R.mipmap.work_box_n);
            }
        } else {
            // Outside edit mode every rebound row drops its selection, so ticks do not survive
            // leaving edit mode for rows bound afterwards.
            data.setChecked(false);
            holder.box.setImageResource(R.mipmap.work_box_n);
            holder.box.setVisibility(View.GONE);
        }
        holder.box.setTag(R.id.TAG_VIEW, i);
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int)v.getTag(R.id.TAG_VIEW);
                ShortVideo data = videos.get(tag);
                data.setChecked(!data.isChecked());
                // Payload 2 makes the payload bind redraw only the box image instead of reloading
                // the cover and count.
                notifyItemChanged(tag, 2);

                checkAll();
            }
        });
    }

    private void checkAll(){
        // Starts true, so an empty list reports all checked; with three videos where the second is
        // unticked, the loop stops there and reports false.
        boolean allChecked = true;
        for (ShortVideo data : videos) {
            if(!data.isChecked()){
                allChecked = false;
                break;
            }
        }
        if(onRvOperateListener != null){
            onRvOperateListener.onAllChecked(allChecked);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Returns the live backing list, so callers that change it must also notify the adapter
     * themselves.
     */
    public ArrayList<ShortVideo> getVideos() {
        return videos;
    }

    public void refreshData(ArrayList<ShortVideo> data){
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter.
        videos.clear();
        videos.addAll(data);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<ShortVideo> data){
        videos.addAll(data);
        // The start index is the old size: with 10 items and 5 added, size becomes 15 and
        // positions 10 to 14 are reported as inserted.
        notifyItemRangeInserted(videos.size() - data.size(), data.size());
    }

    public void setOnRvOperateListener(OnRvOperateListener onRvOperateListener) {
        this.onRvOperateListener = onRvOperateListener;
    }

    public interface OnRvOperateListener {
        void onItemClick(int i);
        void onAllChecked(boolean all);
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.box)
        ImageView box;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            // The fields must be bound first, because setRadius would otherwise be called on a
            // null cover.
            ButterKnife.bind(this, itemView);
            cover.setRadius(8);
        }
    }
}
