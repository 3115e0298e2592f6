/*
 * Stand-in for the Aliyun short-video SDK's video quality (a renderer's setting).
 */
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality {
    SSD
}
