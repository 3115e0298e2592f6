/*
 * Pages a list of banner images in a ViewPager and keeps a row of indicator dots in a RadioGroup
 * sized to the same list. The constructor builds the dots once from the list it is given, so a
 * later change to that list's size does not change the dots. Each page is a rounded image view
 * created on demand and added to the pager's container. That view is also used as the page key, so
 * isViewFromObject compares by identity and destroyItem can cast the key back to a View.
 */
package com.brarano.ui.consume;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brarano.R;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

public class BannerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<BannerDto> bds;
    private RadioGroup rg;
    private int bgRes;

    public BannerAdapter(Context context, RadioGroup rg, int bgRes, ArrayList<BannerDto> bds) {
        this.context = context;
        this.rg = rg;
        this.bgRes = bgRes;
        this.bds = bds;
        initRg();
    }

    /**
     * Clears earlier dots, then adds one dot per banner with its position as its id. A 6dp square
     * with 3dp side margins takes 12dp, so three banners make a 36dp row.
     */
    private void initRg() {
        rg.removeAllViews();
        rg.clearCheck();
        for (int i = 0; i < getCount(); i++) {
            RadioButton rb = new RadioButton(context);
            rb.setId(i);
            rb.setClickable(false);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(SizeUtils.dp2px(6), SizeUtils.dp2px(6));
            lp.leftMargin = SizeUtils.dp2px(3);
            lp.rightMargin = SizeUtils.dp2px(3);
            // Checking the first dot before addView makes it the group's checked button, so the
            // indicator starts on page 0.
            if (i == 0) rb.setChecked(true);
            // Hides the radio circle, so the dot's look comes only from bgRes.
            rb.setButtonDrawable(R.color.transparent);
            rb.setBackgroundResource(bgRes);
            rg.addView(rb, lp);
        }
    }

    @Override
    public int getCount() {
        return bds.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CornerImageView civ = new CornerImageView(context);
        civ.setRadius(10);
        civ.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(civ, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageWorker.loadPic(context, bds.get(position).getImage_url(), civ);
        return civ;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
