/*
 * Stand-in for the Aliyun player's info codes (a renderer).
 */
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
