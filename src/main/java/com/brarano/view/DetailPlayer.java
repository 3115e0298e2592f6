/*
 * A video player view on top of JzStd that keeps the top container hidden whenever currentScreen
 * is 0, whatever UI state the base class switches to. Each override lets the base class set up the
 * state first and then hides topContainer, so the hide is the last word. Other screen values keep
 * the base behaviour.
 */
package com.brarano.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.inspur.fkh.video.player.JzStd;

public class DetailPlayer extends JzStd {

    public DetailPlayer(@NonNull Context context) {
        // Delegates with null attrs for instances created in code.
        this(context, null);
    }

    public DetailPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // INVISIBLE keeps the space the container occupies, unlike GONE.
        if (currentScreen == 0)
            topContainer.setVisibility(INVISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (currentScreen == 0)
            topContainer.setVisibility(INVISIBLE);
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (currentScreen == 0)
            topContainer.setVisibility(INVISIBLE);
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        if (currentScreen == 0)
            topContainer.setVisibility(INVISIBLE);
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        if (currentScreen == 0)
            topContainer.setVisibility(INVISIBLE);
    }
}
