/*
 * Pages through an optional video followed by pictures, each shown in a rounded card, and keeps a
 * RadioGroup of dots as the page indicator. setData stores the video id, the cover and the
 * pictures, then rebuilds the dots from getCount. When videoId is non-empty, page 0 holds a
 * DetailPlayer and every picture index is shifted by one.
 */
package com.brarano.ui.client;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class ShopServicePicVpAdapter extends PagerAdapter {

    private ArrayList<String> pics;
    private RadioGroup rg;
    private Context context;
    private String videoId;
    private String videoCover;

    public ShopServicePicVpAdapter(Context context, RadioGroup rg) {
        this.context = context;
        this.rg = rg;
    }

    public void setData(String videoId, String videoCover, ArrayList<String> pics) {
        this.videoId = videoId;
        this.videoCover = videoCover;
        this.pics = pics;
        // The dots are built from getCount, so all three fields must be set before this call.
        initRg();
    }

    private void initRg() {
        rg.removeAllViews();
        // Old dots and the old checked state are dropped before the new set is built.
        rg.clearCheck();
        for (int i = 0; i < getCount(); i++) {
            RadioButton radioButton = new RadioButton(context);
            // The dot for page i has id i, so a caller can check the dot that matches a page
            // position.
            radioButton.setId(i);
            // The dots only show the current position and cannot be used to change pages.
            radioButton.setClickable(false);

            RadioGroup.LayoutParams lp =
                    new RadioGroup.LayoutParams(SizeUtils.dp2px(6), SizeUtils.dp2px(6));
            lp.leftMargin = SizeUtils.dp2px(3);
            lp.rightMargin = SizeUtils.dp2px(3);

            if (i == 0) {
                radioButton.setChecked(true);
            }

            // A transparent button drawable hides the default radio circle so that only the
            // indicator background shows.
            radioButton.setButtonDrawable(R.color.transparent);

            radioButton.setBackgroundResource(R.drawable.indicator_black);
            rg.addView(radioButton,lp);
        }
    }

    @Override
    public int getCount() {
        // With a video and 3 pictures this returns 4, and with no video it returns 3.
        int realCount = pics == null ? 0 : pics.size();
        // the video, if any, takes an extra first page
        return StringUtils.isEmpty(videoId) ? realCount : ++realCount;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);



        CardView cardView = new CardView(context);
        cardView.setRadius(SizeUtils.dp2px(10));
        cardView.setCardElevation(0);
        cardView.setLayoutParams(lp);

        // The card is added to the container and also returned, so isViewFromObject can match it
        // by identity.
        container.addView(cardView);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (StringUtils.isEmpty(videoId)){
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(layoutParams);

            cardView.addView(image);

            // Without a video, the page position indexes the pictures directly.
            ImageWorker.loadPic(context, pics.get(position), image);
        }else {
            if (position==0){
                DetailPlayer videoplayer = new DetailPlayer(context);
                videoplayer.setLayoutParams(layoutParams);

                cardView.addView(videoplayer);

                videoplayer.setUp(videoId, "", 0);
                // The cover is loaded into the player's thumbImageView.
                ImageWorker.loadPic(context, videoCover, videoplayer.thumbImageView);

            }else {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(layoutParams);

                cardView.addView(image);
                // The video takes page 0, so page 1 shows pics[0].
                ImageWorker.loadPic(context, pics.get(position-1), image);
            }
        }
        return cardView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page key is the card view itself, so the check is a plain identity comparison.
        return view == object;
    }
}
