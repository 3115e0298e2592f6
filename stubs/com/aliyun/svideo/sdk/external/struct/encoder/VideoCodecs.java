/*
 * Stand-in for the Aliyun short-video SDK's encoder choice (a renderer's setting).
 */
package com.aliyun.svideo.sdk.external.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE
}
