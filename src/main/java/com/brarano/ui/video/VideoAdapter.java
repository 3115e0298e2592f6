/*
 * Shows a paged list of short videos in a RecyclerView, one item per video with a cover image and
 * an overlaid VideoInfoView. Full binds load the cover, fill the info view and connect its
 * callbacks. Partial binds only resync the info view's scroll position or status. A single
 * adapter-wide allState is pushed to every item through setAllState and read again on each bind.
 * setWidget links the list view and pager layout manager that the item callbacks act on.
 */
package com.brarano.ui.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.model.ShortVideo;
import com.brarano.util.NotchUtil;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {

    private Context context;
    private ArrayList<ShortVideo> videos;
    private VideoListView listView;
    private PagerLayoutManager layoutManager;
    /**
     * Read when a click happens, not when the item is bound, so a listener set later also reaches
     * items that are already bound.
     */
    private VideoInfoView.OnIconClickListener outIconClickListener;
    public static final int REFRESH_SCREEN = 1;
    public static final int REFRESH_STATUS = 2;
    /**
     * Applied to every item's info view; 0 until setAllState is called.
     */
    private int allState;

    public VideoAdapter(Context context) {
        this.context = context;
        videos = new ArrayList<>();
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rvitem_video, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read and must be one of the int constants; any other value
            // changes nothing.
            int payload = (int) payloads.get(0);
            switch (payload){
                case REFRESH_SCREEN:
                    // Skipped when the view already has this state, so items are not scrolled
                    // again on every refresh.
                    if (allState != holder.vInfo.getCurState()){
                        holder.vInfo.setCurState(allState);
                        // The scroll is posted so that it runs after this bind call has returned;
                        // state 1 shifts the content by one screen width and any other state
                        // scrolls it back to the origin.
                        holder.vInfo.post(new Runnable() {
                            @Override
                            public void run() {
                                if (allState == 1){
                                    holder.vInfo.scrollTo(ScreenUtils.getScreenWidth(), 0);
                                }else {
                                    holder.vInfo.scrollTo(0, 0);
                                }
                            }
                        });
                    }
                    break;
                case REFRESH_STATUS:
                    holder.vInfo.freshStatus();
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoHolder videoHolder, int position) {
        // Full bind: loads the cover, sets the info, wires the callbacks, then applies allState as
        // the partial bind does.
        final ShortVideo video = videos.get(position);
        Glide.with(context)
                .load(video.getCover())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The scale type depends on the cover's shape. A 720x1280 portrait cover
                        // gives 1.78 and is stretched with FIT_XY. A 1280x720 landscape cover
                        // gives 0.56 and is letterboxed with FIT_CENTER.
                        float rate = (float) resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                        if (rate < 1.0f){
                            videoHolder.ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }else {
                            videoHolder.ivThumb.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // Returning false leaves it to Glide to put the drawable into ivThumb; the
                        // listener only picks the scale type.
                        return false;
                    }
                })
                .into(videoHolder.ivThumb);

        videoHolder.vInfo.setInfo(video);
        // Each callback forwards to outIconClickListener and does nothing while that listener is
        // null.
        videoHolder.vInfo.setOnIconClickListener(new VideoInfoView.OnIconClickListener() {
            @Override
            public void avatarClick(ShortVideo video) {
                if (outIconClickListener != null){
                    outIconClickListener.avatarClick(video);
                }
            }

            @Override
            public void focusClick(ShortVideo video) {
                if (outIconClickListener != null){
                    outIconClickListener.focusClick(video);
                }
            }

            @Override
            public void musicClick(ShortVideo video) {
                if (outIconClickListener != null){
                    outIconClickListener.musicClick(video);
                }
            }

            @Override
            public void replyClick(ShortVideo video) {
                if (outIconClickListener != null){
                    outIconClickListener.replyClick(video);
                }
            }

            @Override
            public void loveClick(ShortVideo video) {
                if (outIconClickListener != null){
                    outIconClickListener.loveClick(video);
                }
            }

            @Override
            public void shareClick(ShortVideo video) {
                if (outIconClickListener != null){
                    outIconClickListener.shareClick(video);
                }
            }

            @Override
            public void giftClick(ShortVideo video) {
                if (outIconClickListener != null){
                    outIconClickListener.giftClick(video);
                }
            }

            @Override
            public void shopClick(ShortVideo video) {
                if (outIconClickListener != null){
                    outIconClickListener.shopClick(video);
                }
            }

            @Override
            public void serviceClick(ShortVideo video) {
                if (outIconClickListener != null){
                    outIconClickListener.serviceClick(video);
                }
            }
        });
        videoHolder.vInfo.setOnOutGestureListener(new VideoInfoView.OnOutGestureListener() {
            @Override
            public void onStopScroll() {
                if (layoutManager != null){
                    // A stop-scroll gesture in the info view locks the pager so it cannot page to
                    // another video.
                    layoutManager.setScrollEnabled(false);
                }
            }

            @Override
            public void onPlayClick() {
                if (listView != null){
                    // A play tap is handed to the list view's onPauseClick.
                    listView.onPauseClick();
                }
            }
        });
        if (allState != videoHolder.vInfo.getCurState()){
            videoHolder.vInfo.setCurState(allState);
            videoHolder.vInfo.post(new Runnable() {
                @Override
                public void run() {
                    if (allState == 1){
                        videoHolder.vInfo.scrollTo(ScreenUtils.getScreenWidth(), 0);
                    }else {
                        videoHolder.vInfo.scrollTo(0, 0);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Returns the adapter's own list; changes made through it are not announced to the
     * RecyclerView.
     */
    public ArrayList<ShortVideo> getVideos() {
        return videos;
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.v_info)
        VideoInfoView vInfo;
        @BindView(R.id.root)
        FrameLayout root;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The bottom margin is written into the existing layout params. It is 10dp for layout
            // type 2 and 60dp for every other type.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vInfo.getLayoutParams();
            int type = NotchUtil.getShortVideoLayoutType();
            if (type == 2){
                layoutParams.bottomMargin = SizeUtils.dp2px(10);
            }else {
                layoutParams.bottomMargin = SizeUtils.dp2px(60);
            }
        }
    }

    /**
     * Must be called before setAllState, which uses listView without a null check.
     */
    public void setWidget(VideoListView listView, PagerLayoutManager layoutManager) {
        this.listView = listView;
        this.layoutManager = layoutManager;
    }

    /**
     * 刷新和加载
     */
    public void refreshData(ArrayList<ShortVideo> videos){
        // The items are copied into the adapter's own list, so the caller's list is not held.
        this.videos.clear();
        this.videos.addAll(videos);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<ShortVideo> videos){
        this.videos.addAll(videos);
        int size = videos.size();
        // The insert starts at the old size. With 10 items and 5 added, the list holds 15 and the
        // insert covers positions 10 to 14. An empty batch notifies a count of 0.
        notifyItemRangeInserted(this.videos.size() - size, size);
    }

    /**
     * 设置整体显示状态
     */
    public void setAllState(int allState){
        this.allState = allState;
        // The REFRESH_SCREEN payload sends every item through the partial bind instead of a full
        // rebind, so covers are not reloaded.
        notifyItemRangeChanged(0, videos.size(), REFRESH_SCREEN);
        listView.setDisplayState(allState);
    }

    /**
     * 设置icon点击监听
     */
    public void setOutIconClickListener(VideoInfoView.OnIconClickListener outIconClickListener) {
        this.outIconClickListener = outIconClickListener;
    }
}
