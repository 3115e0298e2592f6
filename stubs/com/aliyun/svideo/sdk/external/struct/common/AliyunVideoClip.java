/*
 * Stand-in for the Aliyun short-video SDK's video clip (a renderer's input): a source file from
 * a start to an end time, in milliseconds.
 */
package com.aliyun.svideo.sdk.external.struct.common;

public class AliyunVideoClip extends AliyunClip {
    private final long startTime;
    private final long endTime;

    private AliyunVideoClip(String source, long startTime, long endTime) {
        super(source);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public String toProjectLine() {
        return "video\t" + source + "\t" + startTime + "\t" + endTime;
    }

    public static class Builder {
        private String source;
        private long startTime;
        private long endTime;

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder startTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder endTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public AliyunVideoClip build() {
            return new AliyunVideoClip(source, startTime, endTime);
        }
    }
}
