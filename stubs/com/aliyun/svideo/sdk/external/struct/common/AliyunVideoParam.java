/*
 * Stand-in for the Aliyun short-video SDK's output settings (a renderer's settings): frame rate,
 * GOP, quality, codec, CRF and scaling that the editor and importer are given; nothing is encoded.
 */
package com.aliyun.svideo.sdk.external.struct.common;

import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

public class AliyunVideoParam {
    private final int frameRate;
    private final int gop;
    private final int crf;
    private final float scaleRate;
    private final VideoQuality videoQuality;
    private final VideoCodecs videoCodec;
    private final VideoDisplayMode scaleMode;

    public AliyunVideoParam(int frameRate, int gop, int crf, float scaleRate, VideoQuality videoQuality,
                            VideoCodecs videoCodec, VideoDisplayMode scaleMode) {
        this.frameRate = frameRate;
        this.gop = gop;
        this.crf = crf;
        this.scaleRate = scaleRate;
        this.videoQuality = videoQuality;
        this.videoCodec = videoCodec;
        this.scaleMode = scaleMode;
    }
}
