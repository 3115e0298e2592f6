/*
 * Stand-in for the Alibaba Baichuan trade SDK (Taobao trade service): nothing to tear down.
 */
package com.alibaba.baichuan.android.trade;

public class AlibcTradeSDK {
    public static void destory() {
    }
}
