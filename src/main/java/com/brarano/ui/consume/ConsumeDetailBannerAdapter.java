/*
 * Supplies ViewPager pages for a detail banner: when a video id is present, a player comes first,
 * and an image page follows for each picture. setData only swaps the fields, so the caller must
 * notify the pager afterwards. instantiateItem builds each page as a new view, adds it to the
 * container and returns the view itself as the page key.
 */
package com.brarano.ui.consume;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarano.util.ImageWorker;
import com.brarano.view.DetailPlayer;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class ConsumeDetailBannerAdapter extends PagerAdapter {
    private Context context;

    private ArrayList<String> pics;
    private String videoId;
    private String videoCover;

    public ConsumeDetailBannerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not notify observers, so the caller has to call notifyDataSetChanged after this.
     */
    public void setData(String videoId, String videoCover, ArrayList<String> pics) {
        this.videoId = videoId;
        this.videoCover = videoCover;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        // With a video, the count is one more than the pictures. For example, 3 pictures plus a
        // video give 4 pages, and null pictures with no video give 0.
        int c = (pics == null) ? 0 : pics.size();
        return StringUtils.isEmpty(videoId) ? c : (c + 1);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page key is the view returned by instantiateItem, so an identity check is enough.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Without a video, the position indexes pics directly. With one, page 0 is the player and
        // the pictures shift by one, so page 2 shows pics.get(1).
        if (StringUtils.isEmpty(videoId)) {
            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(layoutParams);
            ImageWorker.loadPic(context, pics.get(position), iv);

            container.addView(iv);
            return iv;
        } else {
            if (position == 0) {
                DetailPlayer player = new DetailPlayer(context);
                player.setLayoutParams(layoutParams);
                player.setUp(videoId, "", 0);
                // The cover is loaded into the player's own thumbnail view.
                ImageWorker.loadPic(context, videoCover, player.thumbImageView);
                container.addView(player);
                return player;
            } else {
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setLayoutParams(layoutParams);
                ImageWorker.loadPic(context, pics.get(position - 1), iv);

                container.addView(iv);
                return iv;
            }
        }
    }
}
