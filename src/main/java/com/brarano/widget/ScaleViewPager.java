/*
 * A ViewPager for banners and cards whose side pages show beside the current one at a smaller
 * size. setCoverWidth sets the gap between pages in pixels (a negative width lets neighbours slide
 * under the current page) and setMinScale the size a page shrinks to once it is one page away. The
 * pager does not clip to its padding, so horizontal padding in the layout is where the side pages
 * show.
 */
package com.brarano.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ScaleViewPager extends ViewPager {
    private float minScale = 1f;

    public ScaleViewPager(Context context) {
        this(context, null);
    }

    public ScaleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // ViewPager counts position from the left padding edge, so the padding is taken
                // off to make 0 the centred page.
                int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                if (clientWidth > 0) {
                    position -= (float) getPaddingLeft() / clientWidth;
                }
                float distance = Math.min(1f, Math.abs(position));
                float scale = 1f - (1f - minScale) * distance;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }

    public void setCoverWidth(int px) {
        setPageMargin(px);
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
