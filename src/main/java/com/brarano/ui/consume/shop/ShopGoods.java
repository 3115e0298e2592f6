/*
 * One goods entry in a list (shop home, categories, a shop's own goods, off-shelf goods): id,
 * title, cover picture, prices and sold count, as the server sends them. Prices and counts are
 * strings, read only through getters.
 */
package com.brarano.ui.consume.shop;

public class ShopGoods {
    private String id;
    private String title;
    private String image_url;
    private String price;
    private String cost_price;
    /**
     * Member price; the adapters treat empty, "0", "0.0" and "0.00" as none.
     */
    private String plus_price;
    private String sell_num;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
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
}
