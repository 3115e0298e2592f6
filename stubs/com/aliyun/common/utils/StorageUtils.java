/*
 * Stand-in for the Aliyun short-video SDK's storage helper: the app's cache directory, on
 * external storage when it is there, else the internal one.
 */
package com.aliyun.common.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
