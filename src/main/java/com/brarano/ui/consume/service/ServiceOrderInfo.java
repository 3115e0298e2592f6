/*
 * Serializable, read-only record of one service's part of an order: its sku lines, its applicable
 * coupons, and identity, type, fee, description and price values. Every amount is held as a
 * String, so callers must parse it before doing arithmetic.
 */
package com.brarano.ui.consume.service;

import com.brarano.model.Coupon;
import com.brarano.ui.consume.OrderSku;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceOrderInfo implements Serializable {

    private ArrayList<OrderSku> projects;
    private ArrayList<Coupon> coupons;
    private String service_id;
    private String service_name;
    private String service_type;
    private String service_fee;
    private String service_desc;
    private String total_price;
    /**
     * Kept separate from total_price; nothing here derives one from the other.
     */
    private String pay_price;

    public ArrayList<OrderSku> getProjects() {
        return projects;
    }

    public ArrayList<Coupon> getCoupons() {
        return coupons;
    }

    public String getService_id() {
        return service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public String getService_type() {
        return service_type;
    }

    public String getService_fee() {
        return service_fee;
    }

    public String getService_desc() {
        return service_desc;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getPay_price() {
        return pay_price;
    }
}
