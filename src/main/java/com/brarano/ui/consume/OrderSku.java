/*
 * One SKU line of an order. Every value, including quantities and money, is kept as a String. It
 * implements Serializable, so it can be put into an Intent.
 */
package com.brarano.ui.consume;

import java.io.Serializable;

public class OrderSku implements Serializable {
    /**
     * Only service_date and service_time have setters, so these two are the only values the client
     * can change after loading. All the others stay as received.
     */
    private String buy_num, buy_price, sku_id, sku_image_url, sku_title, sku_number, all_money,service_date,service_date_desc,service_time,service_type,service_fee;

    public String getBuy_num() {
        return buy_num;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_image_url() {
        return sku_image_url;
    }

    public String getSku_title() {
        return sku_title;
    }

    public String getSku_number() {
        return sku_number;
    }

    public String getAll_money() {
        return all_money;
    }

    public String getService_date() {
        return service_date;
    }

    public void setService_date(String service_date) {
        this.service_date = service_date;
    }

    public String getService_date_desc() {
        return service_date_desc;
    }

    public String getService_time() {
        return service_time;
    }


    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getService_type() {
        return service_type;
    }

    public String getService_fee() {
        return service_fee;
    }
}
