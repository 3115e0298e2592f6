/*
 * Holds one SKU's data, almost entirely as strings. It is Serializable, so the whole object can be
 * put into Intent extras or bundles. Most fields only have getters; is_select, buy_num and checked
 * are the only ones that can be changed after creation.
 */
package com.brarano.ui.consume;

import java.io.Serializable;

public class SkuDto implements Serializable {

    private String id;
    /**
     * A String changed through setIs_select, kept separate from the boolean checked.
     */
    private String is_select;
    private String number;
    private String title;
    private String price;
    private String cost_price;
    private String plus_price;
    private String stock_num;
    private String image_url;
    private String sell_num;
    private String cost_price_desc;
    private String price_desc;
    private String plus_price_desc;
    private String spu_content;
    private String buy_num;
    /**
     * The only non-String field; being a primitive, it starts as false.
     */
    private boolean checked;
    /**
     * Has a getter but no setter, like most fields here.
     */
    private String buy_price;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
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

    public String getStock_num() {
        return stock_num;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getSpu_content() {
        return spu_content;
    }

    public String getIs_select() {
        return is_select;
    }

    public void setIs_select(String is_select) {
        this.is_select = is_select;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getCost_price_desc() {
        return cost_price_desc;
    }

    public String getPrice_desc() {
        return price_desc;
    }

    public String getPlus_price_desc() {
        return plus_price_desc;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
