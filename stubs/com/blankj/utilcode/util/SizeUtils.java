/*
 * Replacement for AndroidUtilCode's com.blankj.utilcode.util.SizeUtils: dp to pixels with the
 * display's density.
 */
package com.blankj.utilcode.util;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        return ConvertUtils.dp2px(dpValue);
    }
}
