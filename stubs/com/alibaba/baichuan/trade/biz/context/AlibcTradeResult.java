/*
 * Stand-in for the Alibaba Baichuan trade result (Taobao trade service); the stand-in trade never
 * succeeds, so none is made.
 */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
