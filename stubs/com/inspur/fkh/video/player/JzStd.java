/*
 * Stand-in for the JzStd standard player view (a renderer): plays nothing and shows only its
 * cover picture and an empty top bar; each UI state shows or hides the cover.
 */
package com.inspur.fkh.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class JzStd extends JzVd {
    public ImageView thumbImageView;

    public JzStd(Context context) {
        this(context, null);
    }

    public JzStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void changeUiToNormal() {
        thumbImageView.setVisibility(VISIBLE);
        topContainer.setVisibility(VISIBLE);
    }

    public void changeUiToPlayingShow() {
        thumbImageView.setVisibility(GONE);
        topContainer.setVisibility(VISIBLE);
    }

    public void changeUiToPauseShow() {
        thumbImageView.setVisibility(GONE);
        topContainer.setVisibility(VISIBLE);
    }

    public void changeUiToComplete() {
        thumbImageView.setVisibility(VISIBLE);
        topContainer.setVisibility(VISIBLE);
    }

    public void changeUiToError() {
        thumbImageView.setVisibility(VISIBLE);
        topContainer.setVisibility(VISIBLE);
    }
}
