/*
 * Replacement for PictureSelector's com.luck.picture.lib.tools.PictureFileUtils: the cache folder
 * that picked pictures are compressed into, and its deletion.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** The folder under the app's cache that compressed pictures are written to; made if missing. */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }

    /** Deletes the compressed pictures. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), "picture_selector").listFiles();
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }
}
