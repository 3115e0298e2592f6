/*
 * Stand-in for the Aliyun player's track description (a renderer): index and video size.
 */
package com.aliyun.player.nativeclass;

public class TrackInfo {
    private final int index;
    private final int videoWidth;
    private final int videoHeight;

    public TrackInfo(int index, int videoWidth, int videoHeight) {
        this.index = index;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public int getIndex() {
        return index;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}
