/*
 * Works like the plain banner adapter, building a player page first when a video id exists and
 * then one image page for each picture. In addition, it keeps a RadioGroup of indicator dots with
 * one dot per page. setData stores the data and then rebuilds the dots through initRg, which reads
 * getCount, so the fields must be set before that call. Moving the checked dot as the pager
 * scrolls is left to the caller.
 */
package com.brarano.ui.consume;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brarano.R;
import com.brarano.util.ImageWorker;
import com.brarano.view.DetailPlayer;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class ConsumeDetailBannerRgAdapter extends PagerAdapter {
    private Context context;

    private ArrayList<String> pics;
    private String videoId;
    private String videoCover;

    /**
     * The indicator group is owned by the caller's layout, and this adapter rebuilds its children
     * on every setData call.
     */
    private RadioGroup rg;

    public ConsumeDetailBannerRgAdapter(Context context, RadioGroup rg) {
        this.context = context;
        this.rg = rg;
    }

    public void setData(String videoId, String videoCover, ArrayList<String> pics) {
        this.videoId = videoId;
        this.videoCover = videoCover;
        this.pics = pics;

        // Must come after the fields are assigned, because getCount reads videoId and pics.
        initRg();
    }

    private void initRg() {
        // Removes the previous dots and clears the checked state, so that repeated setData calls
        // do not add extra dots.
        rg.removeAllViews();
        rg.clearCheck();

        for (int i = 0; i < getCount(); i++) {
            RadioButton rb = new RadioButton(context);
            // The button id equals the page index, so a page position can be passed straight to
            // rg.check.
            rb.setId(i);
            // The dots are not clickable, so they only show the current page and never change it.
            rb.setClickable(false);

            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    SizeUtils.dp2px(6), SizeUtils.dp2px(6));
            layoutParams.leftMargin = SizeUtils.dp2px(3);
            layoutParams.rightMargin = SizeUtils.dp2px(3);

            // The first page starts selected.
            if (i == 0)
                rb.setChecked(true);

            // The transparent button drawable hides the radio circle, and the background drawable
            // supplies the dot. Each dot is 6dp with 3dp on each side, which is 12dp of width per
            // page.
            rb.setButtonDrawable(R.color.transparent);
            rb.setBackgroundResource(R.drawable.indicator_black);
            rg.addView(rb, layoutParams);
        }
    }

    @Override
    public int getCount() {
        // Counts the video page when one exists. For example, 2 pictures and a video give 3 pages
        // and therefore 3 dots.
        int c = (pics == null) ? 0 : pics.size();
        return StringUtils.isEmpty(videoId) ? c : (c + 1);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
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

        // Page 0 is the player only when there is a video, and the picture pages are then offset
        // by one.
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
                // The cover is loaded into the player's thumbnail view.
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
