/*
 * Serializable data for one shop during order confirmation: its products, available coupons, id
 * and name, and money amounts kept as strings.
 */
package com.brarano.ui.consume.shop;

import com.brarano.model.Coupon;
import com.brarano.ui.consume.OrderSku;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopOrderInfo implements Serializable {

    private ArrayList<OrderSku> products;
    private ArrayList<Coupon> coupons;
    private String shop_id;
    private String shop_name;
    /**
     * Read as a flag; the confirmation screen shows the pickup option only for "1".
     */
    private String is_support_self_pick;
    /**
     * Shown on the card and used as the shipping fee in subtotals when delivery is chosen.
     */
    private String freight_price;
    private String freight_desc;
    /**
     * Used by the screen as the starting goods fee in each shop's subtotal.
     */
    private String total_price;
    private String pay_price;

    public ArrayList<OrderSku> getProducts() {
        return products;
    }

    public ArrayList<Coupon> getCoupons() {
        return coupons;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getIs_support_self_pick() {
        return is_support_self_pick;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public String getFreight_desc() {
        return freight_desc;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getPay_price() {
        return pay_price;
    }
}
