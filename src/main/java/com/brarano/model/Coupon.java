/*
 * Read-only Serializable record of a coupon: type, name, shop and service ids, time, fee amounts,
 * validity window and is_expire flag, all as Strings. No setters exist, so an instance never
 * changes after its fields are filled; fee, full_fee, begin_at and end_at are not parsed or
 * compared here, so any such checks are left to callers.
 */
package com.brarano.model;

import java.io.Serializable;

public class Coupon implements Serializable {
    private String id;
    private String type;
    private String name;
    private String shop_id;
    private String service_id;
    private String time;
    private String fee;
    private String full_fee;
    private String begin_at;
    private String end_at;
    private String is_expire;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getService_id() {
        return service_id;
    }

    public String getTime() {
        return time;
    }

    public String getFee() {
        return fee;
    }

    public String getFull_fee() {
        return full_fee;
    }

    public String getBegin_at() {
        return begin_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public String getIs_expire() {
        return is_expire;
    }
}
