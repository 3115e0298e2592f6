/*
 * Stand-in for the short-video recorder's rendering mode (a renderer's setting).
 */
package com.yhfor.ali.svideo.recorder.bean;

public enum RenderingMode {
    Race
}
