/*
 * One refund of a goods or service order, as the refund lists and details return it: numbers,
 * state ("1" pending review, "2" in progress, "3" refunded, anything else cancelled) with the
 * server's wording, amount, reason, pictures, the buyer's phone and the refunded items.
 */
package com.brarano.ui.order;

import java.util.ArrayList;

public class RefundInfo {
    private String id;
    private String number;
    private String order_number;
    private String state;
    private String state_desc;
    private String type_desc;
    private String reason;
    private String refund_num;
    private String refund_price;
    private String create_time;
    private String address_phone;
    private ArrayList<String> images;
    private ArrayList<RefundItem> skus;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getState() {
        return state;
    }

    public String getState_desc() {
        return state_desc;
    }

    public String getType_desc() {
        return type_desc;
    }

    public String getReason() {
        return reason;
    }

    public String getRefund_num() {
        return refund_num;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAddress_phone() {
        return address_phone;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public ArrayList<RefundItem> getSkus() {
        return skus;
    }
}
