/*
 * Stand-in for the short-video editor's settings (a renderer): the media to edit and the output
 * settings the screens pass along; its defaults are the ones the edit screen falls back on.
 */
package com.yhfor.svideo.editor.bean;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.yhfor.ali.svideo.media.MediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds editor settings with defaults that stay in place unless the nested Builder overrides them,
 * and build returns the same instance the Builder fills. generateVideoParam packs frame rate, gop,
 * crf, scale rate, quality, codec and scale mode into one AliyunVideoParam. addMediaInfos appends
 * to the kept list and skips null, so repeated calls accumulate, and getMediaInfos returns that
 * list itself.
 */
public class AlivcEditInputParam {
    private int frameRate = 30;
    private int gop = 250;
    private int ratio = 3;
    private VideoQuality videoQuality = VideoQuality.SSD;
    private int resolutionMode = 3;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;
    private int crf = 23;
    private float scaleRate = 1f;
    private VideoDisplayMode scaleMode = VideoDisplayMode.FILL;
    private boolean hasTailAnimation;
    private boolean canReplaceMusic = true;
    private final ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
    private boolean hasWaterMark;
    private boolean mixRecorder;

    public AliyunVideoParam generateVideoParam() {
        return new AliyunVideoParam(frameRate, gop, crf, scaleRate, videoQuality, videoCodec, scaleMode);
    }

    /** A mix recording is output with the same settings here; nothing is rendered side by side. */
    public AliyunVideoParam generateMixVideoParam() {
        return generateVideoParam();
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getGop() {
        return gop;
    }

    public int getRatio() {
        return ratio;
    }

    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public int getResolutionMode() {
        return resolutionMode;
    }

    public VideoCodecs getVideoCodec() {
        return videoCodec;
    }

    public int getCrf() {
        return crf;
    }

    public float getScaleRate() {
        return scaleRate;
    }

    public VideoDisplayMode getScaleMode() {
        return scaleMode;
    }

    public boolean isHasTailAnimation() {
        return hasTailAnimation;
    }

    public boolean isCanReplaceMusic() {
        return canReplaceMusic;
    }

    public ArrayList<MediaInfo> getMediaInfos() {
        return mediaInfos;
    }

    public boolean isHasWaterMark() {
        return hasWaterMark;
    }

    public boolean isMixRecorder() {
        return mixRecorder;
    }

    public static class Builder {
        private final AlivcEditInputParam param = new AlivcEditInputParam();

        public Builder setFrameRate(int frameRate) {
            param.frameRate = frameRate;
            return this;
        }

        public Builder setGop(int gop) {
            param.gop = gop;
            return this;
        }

        public Builder setRatio(int ratio) {
            param.ratio = ratio;
            return this;
        }

        public Builder setVideoQuality(VideoQuality videoQuality) {
            param.videoQuality = videoQuality;
            return this;
        }

        public Builder setResolutionMode(int resolutionMode) {
            param.resolutionMode = resolutionMode;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs videoCodec) {
            param.videoCodec = videoCodec;
            return this;
        }

        public Builder setCrf(int crf) {
            param.crf = crf;
            return this;
        }

        public Builder setScaleRate(float scaleRate) {
            param.scaleRate = scaleRate;
            return this;
        }

        public Builder setScaleMode(VideoDisplayMode scaleMode) {
            param.scaleMode = scaleMode;
            return this;
        }

        public Builder setHasTailAnimation(boolean hasTailAnimation) {
            param.hasTailAnimation = hasTailAnimation;
            return this;
        }

        public Builder setCanReplaceMusic(boolean canReplaceMusic) {
            param.canReplaceMusic = canReplaceMusic;
            return this;
        }

        public Builder addMediaInfos(List<MediaInfo> mediaInfos) {
            if (mediaInfos != null) param.mediaInfos.addAll(mediaInfos);
            return this;
        }

        public Builder setHasWaterMark(boolean hasWaterMark) {
            param.hasWaterMark = hasWaterMark;
            return this;
        }

        public Builder setIsMixRecorder(boolean mixRecorder) {
            param.mixRecorder = mixRecorder;
            return this;
        }

        public AlivcEditInputParam build() {
            return param;
        }
    }
}
