/*
 * The app's storage folders on external storage: where shared pictures and videos are downloaded
 * and where music for recording is kept. Each ends with a separator, so a file name can be
 * appended.
 */
package com.brarano;

import android.os.Environment;

public class YjhConfig {

    private static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/YueJiangHu/";

    public static final String DOWNLOAD_STORAGE_DIR = ROOT_DIR + "Download/";

    public static final String MUSIC_STORAGE_DIR = ROOT_DIR + "Music/";
}
