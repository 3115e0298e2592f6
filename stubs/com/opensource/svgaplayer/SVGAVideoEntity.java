/*
 * Stand-in for a decoded SVGA animation (a renderer): carries no frames.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
