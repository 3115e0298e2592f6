/*
 * Stand-in for the Aliyun short-video SDK's display mode (a renderer's setting).
 */
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    FILL
}
