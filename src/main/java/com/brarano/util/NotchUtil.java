/*
 * Works out once whether the screen has a notch and which of three short-video layout types fits
 * it best, then serves both results from static fields. init must run before isNotch or
 * getShortVideoLayoutType is called, or they return false and 0 (TYPE_NORMAL). Each candidate
 * usable height is divided by the screen width, and the candidate whose ratio is closest to 16:9
 * sets the layout type.
 */
package com.brarano.util;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.yhfor.ali.svideo.common.utils.ScreenUtils;

/**
 * 异形屏工具类
 */
public class NotchUtil {

    // 全屏
    public static final int TYPE_NORMAL = 0;
    // 只有头部
    public static final int TYPE_ONLY_TOP = 1;
    // 头部和底部
    public static final int TYPE_TOP_BOTTOM = 2;

    /**
     * Set only by init; both fields keep their defaults until then.
     */
    private static boolean isNotch;
    private static int shortVideoLayoutType;

    public static void init(Context context) {
        int screenWidth = ScreenUtils.getWidth(context);
        int screenHeightWithAll = ScreenUtils.getRealHeight(context);
        int screenHeightWithoutStatusBar = ScreenUtils.getHeight(context);
        // A notch is assumed when the gap between the real height and the usable height is
        // anything other than the navigation bar height. For example, real 2340, usable 2210 and
        // nav bar 130 give a gap equal to the bar, so there is no notch; a gap of 210 with the
        // same bar counts as one.
        isNotch = (screenHeightWithAll - screenHeightWithoutStatusBar != BarUtils.getNavBarHeight());
        int mStatusBarHeight = BarUtils.getStatusBarHeight();
        if (isNotch) {
            // 比较整屏高度与去掉底部50dp后的高度哪个更接近16:9
            float w1 = screenHeightWithoutStatusBar / (float) screenWidth;
            // Example: width 1080, usable 2200, 50dp = 150px: w1 = 2.037 (0.259 off 16:9), w2 =
            // 1.898 (0.120 off), so TYPE_TOP_BOTTOM is chosen.
            float w2 = (screenHeightWithoutStatusBar - SizeUtils.dp2px(50)) / (float) screenWidth;
            // The comparison is strict, so a tie keeps TYPE_ONLY_TOP.
            if (Math.abs(w1 - 16.0f / 9) > Math.abs(w2 - 16.0f / 9)) {
                shortVideoLayoutType = TYPE_TOP_BOTTOM;
            } else {
                shortVideoLayoutType = TYPE_ONLY_TOP;
            }
        } else {
            // 比较整屏高度、去掉状态栏、再去掉底部50dp三种高度哪个最接近16:9
            float w1 = screenHeightWithoutStatusBar / (float) screenWidth;
            // The candidates are: the usable height, the usable height minus the status bar, and
            // that minus a further 50dp.
            float w2 = (screenHeightWithoutStatusBar - mStatusBarHeight) / (float) screenWidth;
            float w3 = (screenHeightWithoutStatusBar - mStatusBarHeight - SizeUtils.dp2px(50)) / (float) screenWidth;
            float lastW = Math.abs(w1 - 16.0f / 9);
            // tag is an index into arr. Starting lastW at arr[0] and using strict less-than means
            // a tie goes to the earlier candidate.
            int tag = 0;
            float[] arr = new float[]{lastW, Math.abs(w2 - 16.0f / 9), Math.abs(w3 - 16.0f / 9)};
            for (int i = 0; i < 3; i++) {
                if (arr[i] < lastW) {
                    lastW = arr[i];
                    tag = i;
                }
            }
            // Index 1 maps to TYPE_ONLY_TOP, 2 to TYPE_TOP_BOTTOM, and 0 to TYPE_NORMAL.
            if (tag == 1) {
                shortVideoLayoutType = TYPE_ONLY_TOP;
            } else if (tag == 2) {
                shortVideoLayoutType = TYPE_TOP_BOTTOM;
            } else {
                shortVideoLayoutType = TYPE_NORMAL;
            }
        }
    }

    public static boolean isNotch() {
        return isNotch;
    }

    public static int getShortVideoLayoutType() {
        return shortVideoLayoutType;
    }
}
