/*
 * Stand-in for the Alibaba Baichuan trade page base (Taobao trade service): the id of what the
 * page shows.
 */
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
    final String id;

    AlibcBasePage(String id) {
        this.id = id;
    }
}
