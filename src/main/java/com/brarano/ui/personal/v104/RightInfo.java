/*
 * The member rights of the signed-in user: level, its name and expiry, the rights it brings, the
 * points it gives and the gift it offers, each with a flag ("1") telling whether it has been
 * received already.
 */
package com.brarano.ui.personal.v104;

public class RightInfo {

    private String vip_level;
    private String vip_name;
    private String expire_time;
    private String description;
    private String credit_num;
    private String is_receive_credit;
    private String gift_id;
    private String gift_name;
    private String gift_image;
    private String is_receive_gift;

    public String getVip_level() {
        return vip_level;
    }

    public String getVip_name() {
        return vip_name;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getDescription() {
        return description;
    }

    public String getCredit_num() {
        return credit_num;
    }

    public String getIs_receive_credit() {
        return is_receive_credit;
    }

    public String getGift_id() {
        return gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_image() {
        return gift_image;
    }

    public String getIs_receive_gift() {
        return is_receive_gift;
    }
}
