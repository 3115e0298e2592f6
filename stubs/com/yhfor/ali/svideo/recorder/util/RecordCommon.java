/*
 * Stand-in for the short-video recorder's resource copier (a camera device and renderer): the
 * face-tracking models and filters it would copy out of the app's assets are not shipped, so there
 * is nothing to copy.
 */
package com.yhfor.ali.svideo.recorder.util;

import android.content.Context;

public class RecordCommon {
    public static void copyRace(Context context) {
    }

    public static void copyAll(Context context) {
    }
}
