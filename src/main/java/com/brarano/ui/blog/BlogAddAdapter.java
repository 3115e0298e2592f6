/*
 * Feeds BlogAddActivity's photo grid. Position 0 is always the video cell, the picked photos
 * follow, and a trailing add cell appears while fewer than seven photos are chosen. The photo list
 * is the activity's own list, so deletions here change what gets uploaded. Each cell type has a
 * holder that stores itself on its view under TAG_HOLDER for reuse, and setVideo keeps the
 * uploaded video's id and cover for the activity's submit call.
 */
package com.brarano.ui.blog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.model.VideoUploadResult;
import com.brarano.ui.video.VideoRecordActivity;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class BlogAddAdapter extends BaseAdapter {
    /**
     * Computed once when the class loads: a quarter of the screen width less 75dp. For a 1080px
     * screen at density 3, (1080 − 225) / 4 = 213px. It does not follow later changes in width.
     */
    private static int item_height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(75)) / 4;
    /**
     * These three values must stay within 0 to 2, because getViewTypeCount returns 3.
     */
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_ADD = 0;
    private List<LocalMedia> ms;
    private BlogAddActivity activity;
    /**
     * An empty string means no video; the video cell and the activity's submit call both treat
     * blank as absent.
     */
    public String videoId = "";
    //封面
    public String videoCover = "";

    public BlogAddAdapter(BlogAddActivity activity) {
        this.activity = activity;
    }

    public void setVideo(VideoUploadResult result) {
        if (result == null) {
            videoId = "";
            videoCover = "";
        } else {
            videoId = result.getId();
            videoCover = result.getCover();
        }
        notifyDataSetChanged();
    }

    public void setMs(List<LocalMedia> ms) {
        this.ms = ms;
    }

    @Override
    public int getCount() {
        // The photo count is capped at 7. Below 7, one slot is added for the add cell; then one
        // more for the video cell. For example, 3 photos give 5 cells and 7 photos give 8.
        int size = ms == null ? 0 : ms.size();
        if (size < 7) {
            size++;
        } else {
            size = 7;
        }
        return size + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_VIDEO;
        }
        int size = ms == null ? 0 : ms.size();
        int length = getCount();
        // The last cell is the add cell only while there is room for more photos; with 7 photos
        // the last cell is a photo.
        if (size < 7 && position == length - 1) {
            return TYPE_ADD;
        }
        return TYPE_IMAGE;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        if (convertView == null) {
            // holders attach themselves to the view via TAG_HOLDER
            if (itemViewType == TYPE_VIDEO) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.gvitem_blog_add_video, parent, false);
                new VideoHolder(convertView);
            } else if (itemViewType == TYPE_IMAGE) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.gvitem_blog_add_pic, parent, false);
                new PicHolder(convertView);
            } else {
                convertView = LayoutInflater.from(activity).inflate(R.layout.gvitem_blog_add_pic_add, parent, false);
                new AddHolder(convertView);
            }
        }
        // Click listeners are set again on every bind because recycled views may come from other
        // positions.
        if (itemViewType == TYPE_VIDEO) {
            VideoHolder holder = (VideoHolder) convertView.getTag(R.id.TAG_HOLDER);
            // With no video, the remove mark is hidden and the image is cleared, so a recycled
            // cell shows no old cover.
            if (StringUtils.isTrimEmpty(videoId)) {
                holder.cha.setVisibility(View.GONE);
                holder.iv.setImageBitmap(null);
            } else {
                holder.cha.setVisibility(View.VISIBLE);
                ImageWorker.loadPic(activity, videoCover, holder.iv);
            }
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.hideSoftInput(activity);
                    // Tapping opens the recorder only when no video is attached; its result
                    // returns to the activity as a VIDEO_UPLOADED event.
                    if (StringUtils.isTrimEmpty(videoId)) {
                        ActivityUtils.startActivity(VideoRecordActivity.class);
                    }
                }
            });
            holder.cha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVideo(null);
                }
            });
        } else if (itemViewType == TYPE_IMAGE) {
            PicHolder holder = (PicHolder) convertView.getTag(R.id.TAG_HOLDER);
            setData(holder, position);
        } else {
            AddHolder holder = (AddHolder) convertView.getTag(R.id.TAG_HOLDER);
            holder.father.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.checkCamera();
                }
            });
        }
        return convertView;
    }

    private void setData(PicHolder holder, int position) {
        // Photo cells start at position 1 because position 0 is the video, so the list index is
        // position − 1.
        LocalMedia m = ms.get(position - 1);

        ImageWorker.loadPic(activity, m.getCompressPath(), R.mipmap.default_image, holder.iv);
        // The index is stored on the view because the listener is created once per bind and the
        // preview needs the list index.
        holder.iv.setTag(R.id.TAG_VIEW, position - 1);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.TAG_VIEW);
                PictureSelector.create(activity)
                        .themeStyle(R.style.picture_white_style)
                        .openExternalPreview(position, ms);
            }
        });
        // The remove mark stores the LocalMedia object itself, so removal is done by object rather
        // than by an index that may shift.
        holder.cha.setTag(R.id.TAG_VIEW, m);
        holder.cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalMedia media = (LocalMedia) v.getTag(R.id.TAG_VIEW);
                // This removes from the list shared with the activity, so the photo is also left
                // out of the upload.
                ms.remove(media);
                notifyDataSetChanged();
            }
        });
    }

    static class AddHolder {
        @BindView(R.id.father)
        FrameLayout father;

        AddHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            // Height is fixed to the shared cell size after binding, so all three cell types line
            // up.
            father.getLayoutParams().height = item_height;
        }
    }

    static class PicHolder {
        @BindView(R.id.iv)
        CornerImageView iv;
        @BindView(R.id.cha)
        ImageView cha;
        @BindView(R.id.father)
        FrameLayout father;

        PicHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            father.getLayoutParams().height = item_height;
            iv.setRadius(5);
        }
    }

    static class VideoHolder {
        @BindView(R.id.iv)
        CornerImageView iv;
        @BindView(R.id.cha)
        ImageView cha;
        @BindView(R.id.father)
        FrameLayout father;

        VideoHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            father.getLayoutParams().height = item_height;
            iv.setRadius(5);
        }
    }
}
