/*
 * One refunded item of a refund: the SKU's title, picture, spec text, unit price and count.
 */
package com.brarano.ui.order;

public class RefundItem {
    private String sku_title;
    private String sku_image_url;
    private String spu_content;
    private String buy_price;
    private String buy_num;

    public String getSku_title() {
        return sku_title;
    }

    public String getSku_image_url() {
        return sku_image_url;
    }

    public String getSpu_content() {
        return spu_content;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public String getBuy_num() {
        return buy_num;
    }
}
