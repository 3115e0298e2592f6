/*
 * Grid adapter for short-video covers. It owns one list: refreshData replaces its contents and
 * addMoreData appends to it. Each bound cell loads its cover and reports taps to a single listener
 * by position. getVideos returns the live list, not a copy.
 */
package com.brarano.ui.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.model.ShortVideo;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;

import java.util.ArrayList;

public class SameMusicVideoAdapter extends RecyclerView.Adapter<SameMusicVideoAdapter.VideoHolder> {

    private Context context;
    /**
     * Never null. The instance handed out by getVideos sees later refreshes and appends.
     */
    private ArrayList<ShortVideo> videos;
    private OnRvItemClickListener onRvItemClickListener;

    public SameMusicVideoAdapter(Context context) {
        this.context = context;
        videos = new ArrayList<>();
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.rvitem_client_video, parent, false);
        return new VideoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        ShortVideo video = videos.get(position);
        ImageWorker.loadPic(context, video.getCover(), R.mipmap.default_image, holder.cover);
        // The position is stored on the view at bind time and read back when a tap arrives.
        holder.cover.setTag(R.id.TAG_VIEW, position);
        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag(R.id.TAG_VIEW);
                // Taps are ignored when no listener has been set.
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onItemClick(index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public ArrayList<ShortVideo> getVideos() {
        return videos;
    }

    public void refreshData(ArrayList<ShortVideo> list) {
        videos.clear();
        videos.addAll(list);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<ShortVideo> list) {
        videos.addAll(list);
        // The insert start is the new size minus the added count, e.g. 15 items plus 15 more gives
        // size 30 and an insert at 15 of length 15.
        notifyItemRangeInserted(videos.size() - list.size(), list.size());
    }

    public void setOnRvItemClickListener(OnRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.count)
        TextView count;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cover.setRadius(7);
            // The cell layout's count label is kept hidden but still takes up its space.
            count.setVisibility(View.INVISIBLE);
        }
    }

    public interface OnRvItemClickListener {
        void onItemClick(int index);
    }
}
