package com.brarano.ui.login;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarano.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;

/**
 * Supplies one full-screen image page per drawable id to the intro ViewPager. Each page keeps its
 * position in a view tag. Tapping the last page stores a shared-preferences flag, starts
 * MainActivity and finishes the host activity.
 */
public class IntroductionAdapter extends PagerAdapter {
    private int[] pics;
    private Activity context;

    public IntroductionAdapter(Activity context, int[] pics) {
        this.context = context;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        return pics.length;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object created for a page is the ImageView itself, so it can be removed directly.
        // isViewFromObject matches pages by identity for the same reason.
        container.removeView((View) object);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView v = new ImageView(context);
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        // FIT_XY together with MATCH_PARENT stretches each image to fill the whole page, whatever
        // its aspect ratio.
        container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Glide.with(context).load(pics[position]).into(v);

        // The position is stored on the view so the shared click listener can tell which page was
        // tapped. Taps on any page except the last do nothing.
        v.setTag(R.id.TAG_VIEW, position);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((int) view.getTag(R.id.TAG_VIEW) == pics.length - 1) {
                    // The flag is written before MainActivity starts and the host finishes, so it
                    // is saved even though the screen closes.
                    SPUtils.getInstance().put("introductionShowed", true);
                    ActivityUtils.startActivity(MainActivity.class);
                    context.finish();
                }
            }
        });
        return v;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
