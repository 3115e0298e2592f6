/*
 * A serializable record for one line item of a service order, holding text fields that are only
 * read through getters. No constructor or setter assigns them, so values stay null until a
 * reflection-based parser or deserialization fills them, as happens when the comment screen loads
 * its item list from the network.
 */
package com.brarano.ui.order.service;

import java.io.Serializable;

public class OrderProject implements Serializable
{
    //商品id
    private String sku_id;
    //商品名称
    private String sku_title;
    //SKU货号
    private String sku_number;

    /**
     * Shown as the spec line under the item name in the comment list.
     */
    private String spu_content;

    /**
     * Loaded into the item thumbnail, with a default image as the fallback.
     */
    private String sku_image_url;
    //购买数量
    private String buy_num;
    //单价
    private String buy_price;
    //总价
    private String all_money;
    private String order_id;
    //该商品的优惠总额
    private String coupon_price;


    /**
     * Prices and fees here are kept as text and never parsed, so their format is whatever the
     * server sent.
     */
    private String project_id;
    private String service_type;
    private String service_fee;
    private String state;
    private String service_time_desc;

    /**
     * is_comment is compared against the literal "1" to choose between viewing and writing a
     * review, and comment_id is then passed as the id of the review to open.
     */
    private String is_refund;
    private String is_comment;
    private String comment_id;

    public String getSku_id()
    {
        return sku_id;
    }

    public String getSku_title()
    {
        return sku_title;
    }

    public String getSku_number()
    {
        return sku_number;
    }

    public String getSpu_content()
    {
        return spu_content;
    }

    public String getSku_image_url()
    {
        return sku_image_url;
    }

    public String getBuy_num()
    {
        return buy_num;
    }

    public String getBuy_price()
    {
        return buy_price;
    }

    public String getAll_money()
    {
        return all_money;
    }

    public String getOrder_id()
    {
        return order_id;
    }

    public String getCoupon_price()
    {
        return coupon_price;
    }

    public String getProject_id()
    {
        return project_id;
    }

    public String getService_type()
    {
        return service_type;
    }

    public String getService_fee()
    {
        return service_fee;
    }

    public String getState()
    {
        return state;
    }

    public String getService_time_desc()
    {
        return service_time_desc;
    }

    public String getIs_refund()
    {
        return is_refund;
    }

    public String getIs_comment()
    {
        return is_comment;
    }

    public String getComment_id()
    {
        return comment_id;
    }
}
