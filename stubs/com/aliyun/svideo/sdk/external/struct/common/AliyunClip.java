/*
 * Stand-in for the Aliyun short-video SDK's media clip (a renderer's input): a source file and the
 * span it covers, in milliseconds.
 */
package com.aliyun.svideo.sdk.external.struct.common;

public abstract class AliyunClip {
    final String source;

    AliyunClip(String source) {
        this.source = source;
    }

    /** One line of a project configuration: kind, source, start and end in milliseconds. */
    public abstract String toProjectLine();
}
