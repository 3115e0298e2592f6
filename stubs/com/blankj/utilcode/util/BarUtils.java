/*
 * Replacement for AndroidUtilCode's com.blankj.utilcode.util.BarUtils: the system bar heights from
 * the framework's dimensions, and dark status bar icons on a light bar.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

public final class BarUtils {
    private BarUtils() {
    }

    public static int getStatusBarHeight() {
        return frameworkDimension("status_bar_height");
    }

    public static int getNavBarHeight() {
        return frameworkDimension("navigation_bar_height");
    }

    /** isLightMode true gives dark icons for a light status bar, false the default light icons. */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isLightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static int frameworkDimension(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
