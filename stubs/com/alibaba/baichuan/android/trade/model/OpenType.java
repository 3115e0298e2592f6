/*
 * Stand-in for the Alibaba Baichuan page opening modes (Taobao trade service).
 */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
