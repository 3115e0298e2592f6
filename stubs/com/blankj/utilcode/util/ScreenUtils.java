/*
 * Replacement for AndroidUtilCode's com.blankj.utilcode.util.ScreenUtils: the screen width in
 * pixels.
 */
package com.blankj.utilcode.util;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
