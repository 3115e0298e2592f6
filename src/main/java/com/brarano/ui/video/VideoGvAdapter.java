/*
 * Fills a grid of short-video cells from the ShortVideo list passed to the constructor. The list
 * is kept by reference, so getCount and setData always read its current contents. getView inflates
 * gvitem_video only when no recycled view is offered. A new ViewHolder binds its child views and
 * stores itself on the view under R.id.TAG_HOLDER, so a recycled view gets its holder back from
 * that tag. setData then loads the cover and a circular avatar through ImageWorker, with default
 * placeholder images, and sets the introduction and nickname text.
 */
package com.brarano.ui.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.model.ShortVideo;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;

import java.util.ArrayList;

public class VideoGvAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ShortVideo> videos;

    public VideoGvAdapter(Context context, ArrayList<ShortVideo> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            // attachToRoot is false so the inflated cell takes layout params from the parent while
            // the grid itself adds the view; passing true would attach it twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.gvitem_video, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            // The tag key must be the same one the ViewHolder constructor uses, or this cast
            // returns null and setData fails on the holder's fields.
            holder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }

        setData(holder, position);

        return convertView;
    }

    private void setData(ViewHolder holder, int position) {

        // position stays within 0 to size minus one because getCount reports videos.size().
        ShortVideo video = videos.get(position);

        ImageWorker.loadPic(context, video.getCover(),
                R.mipmap.default_image, holder.ivCover);

        holder.tvName.setText(video.getIntroduction());

        ImageWorker.loadCirclePic(context, video.getAvatar(),
                R.mipmap.default_avatar, holder.ivAvatar);

        holder.tvNickname.setText(video.getNickname());
    }

    static class ViewHolder {
        @BindView(R.id.iv_cover)
        CornerImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);

            // Runs once per holder, so recycled cells keep the radius of 10 without it being set
            // again on every bind.
            ivCover.setRadius(10);
        }
    }
}
