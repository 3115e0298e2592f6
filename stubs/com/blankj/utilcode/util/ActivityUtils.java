/*
 * Replacement for AndroidUtilCode's com.blankj.utilcode.util.ActivityUtils: starts activities from
 * the top activity that Utils tracks (from the application with FLAG_ACTIVITY_NEW_TASK when there
 * is none) and finishes tracked activities by class.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> clz) {
        Context context = Utils.getTopActivity();
        if (context == null) context = Utils.getApp();
        Intent intent = new Intent(context, clz);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> clz, int requestCode) {
        activity.startActivityForResult(new Intent(activity, clz), requestCode);
    }

    /** Finishes every live activity of class clz. */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : Utils.getActivityList()) {
            if (activity.getClass().equals(clz)) activity.finish();
        }
    }

    public static void finishAllActivities() {
        for (Activity activity : Utils.getActivityList()) {
            activity.finish();
        }
    }

    /**
     * Finishes the activities above the topmost one of class clz, and that one too when
     * isIncludeSelf; does nothing and answers false when no activity of clz is live.
     */
    public static boolean finishToActivity(Class<? extends Activity> clz, boolean isIncludeSelf) {
        List<Activity> list = Utils.getActivityList();
        int target = -1;
        for (int i = list.size() - 1; i >= 0 && target < 0; i--) {
            if (list.get(i).getClass().equals(clz)) target = i;
        }
        if (target < 0) return false;
        for (int i = list.size() - 1; i > target; i--) {
            list.get(i).finish();
        }
        if (isIncludeSelf) list.get(target).finish();
        return true;
    }
}
