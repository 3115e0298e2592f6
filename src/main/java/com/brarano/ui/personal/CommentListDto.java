/*
 * Carries one row of the comment list as strings: the ordered item's id, title, image and spec
 * text, the order and comment ids, and the quantity and price. There are only getters, so the
 * values are filled by outside code, such as the typed list response in CommentListFragment.
 */
package com.brarano.ui.personal;

public class CommentListDto {

    private String sku_id;
    private String sku_title;
    private String sku_image_url;
    private String order_id;
    private String comment_id;
    private String spu_content;
    private String buy_num;
    private String buy_price;

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_title() {
        return sku_title;
    }

    public String getSku_image_url() {
        return sku_image_url;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public String getSpu_content() {
        return spu_content;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getOrder_id() {
        return order_id;
    }
}
