/*
 * Stand-in for the short-video recorder and editor module's constants (built on the Aliyun SDK, a
 * renderer): the folder where recordings, composed videos and their thumbnails are written, under
 * the temporary directory, which Android points at the app's cache.
 */
package com.yhfor.ali.svideo.base;

import java.io.File;

public class Constants {
    public static class SDCardConstants {
        public static String OUTPUT_PATH_DIR =
                new File(System.getProperty("java.io.tmpdir"), "svideo_output").getAbsolutePath() + File.separator;
    }
}
