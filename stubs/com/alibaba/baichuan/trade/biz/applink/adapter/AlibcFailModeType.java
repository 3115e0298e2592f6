/*
 * Stand-in for the Alibaba Baichuan fallbacks when the Taobao app cannot be opened (Taobao trade
 * service).
 */
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeJumpDOWNLOAD
}
