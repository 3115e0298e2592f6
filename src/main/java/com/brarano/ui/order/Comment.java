/*
 * Serializable model for one product review tied to an order, holding the reviewer fields (avatar,
 * id, nickname, star level, images, time) and the SKU and order fields used when writing a review.
 * Only the constructor assigns values, and it sets just the SKU and order fields, so the other
 * getters return null unless the object was filled some other way, such as by deserialization.
 */
package com.brarano.ui.order;

import java.io.Serializable;
import java.util.ArrayList;

public class Comment implements Serializable {

    private String client_avatar;
    private String client_id;
    private String content;
    private String create_time;
    private String id;
    private ArrayList<String> images;
    private String nickname;

    private String star_level;
    private String type;

    private String sku_id;
    private String sku_title;
    private String sku_image_url;
    private String spu_content;


    /**
     * Passed in by the caller and returned unchanged; nothing here reads or interprets the value.
     */
    private int from;
    private String order_id;


    /**
     * Leaves every reviewer field null, and from keeps whatever int the caller passes.
     */
    public Comment( String sku_id, String sku_title, String sku_image_url, String spu_content, int from, String order_id) {
        this.sku_id = sku_id;
        this.sku_title = sku_title;
        this.sku_image_url = sku_image_url;
        this.spu_content = spu_content;
        this.from = from;
        this.order_id = order_id;
    }

    public String getId() {
        return id;
    }

    public String getSkuId() {
        return sku_id;
    }

    public String getSkuTitle() {
        return sku_title;
    }

    public String getSkuImageUrl() {
        return sku_image_url;
    }

    public String getContent() {
        return content;
    }

    public String getSpuContent() {
        return spu_content;
    }

    public String getType() {
        return type;
    }

    public String getStar_level() {
        return star_level;
    }

    /**
     * Returns the list itself rather than a copy, so a caller that edits it also changes this
     * object.
     */
    public ArrayList<String> getImageUrls() {
        return images;
    }

    public int getFrom() {
        return from;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getClient_avatar() {
        return client_avatar;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNickname() {
        return nickname;
    }
}
