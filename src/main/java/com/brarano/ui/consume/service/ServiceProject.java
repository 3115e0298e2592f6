/*
 * Read-only record of one service project in a list, holding its identity, title, image, sold
 * count and several price strings.
 */
package com.brarano.ui.consume.service;

public class ServiceProject {
    private String id;
    private String title;
    private String price;
    private String cost_price;
    /**
     * ServiceProjectRvAdapter treats this as unset when it is empty or exactly "0", "0.0" or
     * "0.00".
     */
    private String plus_price;
    private String sell_num;
    private String image_url;
    private String price_desc;
    private String plus_price_desc;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCost_price() {
        return cost_price;
    }

    public String getPlus_price() {
        return plus_price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getPrice_desc() {
        return price_desc;
    }

    public String getPlus_price_desc() {
        return plus_price_desc;
    }

}
