/*
 * Stand-in for the Aliyun short-video SDK's image clip (a renderer's input): a picture shown for a
 * duration, in milliseconds.
 */
package com.aliyun.svideo.sdk.external.struct.common;

public class AliyunImageClip extends AliyunClip {
    private final long duration;

    private AliyunImageClip(String source, long duration) {
        super(source);
        this.duration = duration;
    }

    @Override
    public String toProjectLine() {
        return "image\t" + source + "\t0\t" + duration;
    }

    public static class Builder {
        private String source;
        private long duration;

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public AliyunImageClip build() {
            return new AliyunImageClip(source, duration);
        }
    }
}
