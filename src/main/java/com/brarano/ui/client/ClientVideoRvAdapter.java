/*
 * Holds a list of ShortVideo items and draws each one as a rounded cover image with a like count,
 * passing cover taps to a listener. The fragment does the paging: refreshData replaces the list
 * for page 0, addMoreData appends later pages, and getVideos returns the same list object that the
 * adapter displays.
 */
package com.brarano.ui.client;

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
import com.brarano.util.BaseUtil;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;

import java.util.ArrayList;

public class ClientVideoRvAdapter extends RecyclerView.Adapter<ClientVideoRvAdapter.VideoHolder> {

    private Context context;
    /**
     * Created in the constructor and only cleared or appended to afterwards, so it is never null.
     */
    private ArrayList<ShortVideo> videos;

    private OnRvItemClickListener onRvItemClickListener;

    public ClientVideoRvAdapter(Context context) {
        this.context = context;
        videos = new ArrayList<>();
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rvitem_client_video, parent, false);
        VideoHolder videoHolder = new VideoHolder(view);
        return videoHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        ShortVideo video = videos.get(position);

        ImageWorker.loadPic(context, video.getCover(), R.mipmap.default_image, holder.cover);
        holder.count.setText(BaseUtil.trans2w(video.getLove_count(), "w"));

        // The position is stored on the view at bind time, so a recycled holder reports the
        // position of its latest bind.
        holder.cover.setTag(R.id.TAG_VIEW, position);
        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag(R.id.TAG_VIEW);
                // Taps are ignored until a listener is set.
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onItemClick(pos);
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

    public void refreshData(ArrayList<ShortVideo> newVideos) {
        videos.clear();
        videos.addAll(newVideos);
        notifyDataSetChanged();
    }


    public void addMoreData(ArrayList<ShortVideo> moreOrders) {
        videos.addAll(moreOrders);
        // The insert starts at the old size, e.g. 20 existing plus 10 new gives an insertion at 20
        // with a count of 10.
        notifyItemRangeInserted(videos.size() - moreOrders.size(), moreOrders.size());
    }

    public void setOnRvItemClickListener(OnRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    public interface OnRvItemClickListener {
        void onItemClick(int position);
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.count)
        TextView count;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The radius is set after binding because cover is only assigned by ButterKnife.bind.
            cover.setRadius(8);
        }
    }
}
