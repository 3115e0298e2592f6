/*
 * Stand-in for the JzVd video player view (a renderer): plays nothing. It keeps the address it is
 * set up with and its screen (0 normal, 1 fullscreen). startFullscreen lays a new player over the
 * activity's content; backPress and releaseAllVideos take it off again.
 */
package com.inspur.fkh.video.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class JzVd extends FrameLayout {
    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;

    private static JzVd fullscreenPlayer;

    public int currentScreen = SCREEN_NORMAL;
    private String url;
    public ViewGroup topContainer;

    public JzVd(Context context) {
        this(context, null);
    }

    public JzVd(Context context, AttributeSet attrs) {
        super(context, attrs);
        topContainer = new LinearLayout(context);
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setUp(String url, String title, int screen) {
        this.url = url;
        this.currentScreen = screen;
        changeUiToNormal();
    }

    public abstract void changeUiToNormal();

    public static void startFullscreen(Context context, Class<? extends JzVd> playerClass, String url, String title) {
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        JzVd player;
        try {
            player = playerClass.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        quitFullscreen();
        player.setUp(url, title, SCREEN_FULLSCREEN);
        content.addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullscreenPlayer = player;
    }

    private static boolean quitFullscreen() {
        if (fullscreenPlayer == null) return false;
        ViewGroup parent = (ViewGroup) fullscreenPlayer.getParent();
        if (parent != null) parent.removeView(fullscreenPlayer);
        fullscreenPlayer = null;
        return true;
    }

    /** True when a fullscreen player was closed, so the press is used up. */
    public static boolean backPress() {
        return quitFullscreen();
    }

    public static void releaseAllVideos() {
        quitFullscreen();
    }
}
