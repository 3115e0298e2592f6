/*
 * Stand-in for the Alibaba Baichuan shop page (Taobao trade service), by seller id.
 */
package com.alibaba.baichuan.android.trade.page;

public class AlibcShopPage extends AlibcBasePage {
    public AlibcShopPage(String shopId) {
        super(shopId);
    }
}
