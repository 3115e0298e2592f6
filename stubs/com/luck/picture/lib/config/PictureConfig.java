/*
 * Replacement for PictureSelector's com.luck.picture.lib.config.PictureConfig: the request code
 * the callers pick with and the selection modes.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** The request code forResult is given, also written as 188 by the callers. */
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
