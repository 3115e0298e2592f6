/*
 * Stand-in for the Alibaba Baichuan item detail page (Taobao trade service), by item id.
 */
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage extends AlibcBasePage {
    public AlibcDetailPage(String itemId) {
        super(itemId);
    }
}
