/*
 * Holds one user's profile: identity, personal details, social counters, shop and service ids, VIP
 * and verification flags, balances and the is_agree_sign value, all as Strings. Getters expose
 * every field, and setIs_pay_password is the only setter, so that flag is the one value a caller
 * can change on an existing User; all others keep whatever they were filled with.
 */
package com.brarano.model;

/**
 * {
 * "id": "",
 * "age": "",
 * "avatar": "",
 * "birthday": "",
 * "city": "",
 * "constellation": "",
 * "fans_count": "",
 * "focus_count": "",
 * "gift_count": "",
 * "is_open_service": "",
 * "is_open_shop": "",
 * "mm_no": "",
 * "nickname": "",
 * "province": "",
 * "self_sign": "",
 * "sex": "",
 * "top_count": "",
 * "is_realname": "",
 * "is_pay_password": "",
 * "is_vip": "",
 * "vip_level": "",
 * "vip_count": "",
 * "team_count": "",
 * "credit_num": ""
 */
public class User {
    private String id;
    private String age;
    private String avatar;
    private String birthday;
    private String city;
    private String constellation;
    /**
     * Counts such as fans_count, focus_count and gift_count are Strings, so numeric use means
     * parsing them and handling null or non-numeric text.
     */
    private String fans_count;
    private String focus_count;
    private String gift_count;
    private String is_open_service;
    private String is_open_shop;
    private String mm_no;
    private String nickname;
    private String province;
    private String self_sign;
    private String sex;
    private String top_count;
    /**
     * is_realname, is_vip and the other is_ fields are Strings rather than booleans, so they are
     * compared as text with equals.
     */
    private String is_realname;
    private String is_pay_password;
    private String is_vip;
    private String vip_level;
    private String vip_count;
    private String team_count;
    private String credit_num;
    /**
     * Fields from here down are not named in the class Javadoc but are read the same way through
     * their getters.
     */
    private String shop_id;
    private String service_id;
    private String friend_count;
    private String coupon_count;
    private String love_count;
    /**
     * mi_currency is kept as text, so any balance comparison goes through parsing; this class does
     * no arithmetic on it.
     */
    private String mi_currency;
    private String is_agree_sign;

    public String getId() {
        return id;
    }

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getFocus_count() {
        return focus_count;
    }

    public String getGift_count() {
        return gift_count;
    }

    public String getIs_open_service() {
        return is_open_service;
    }

    public String getIs_open_shop() {
        return is_open_shop;
    }

    public String getMm_no() {
        return mm_no;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProvince() {
        return province;
    }

    public String getSelf_sign() {
        return self_sign;
    }

    public String getSex() {
        return sex;
    }

    public String getTop_count() {
        return top_count;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getService_id() {
        return service_id;
    }

    public String getIs_realname() {
        return is_realname;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getVip_level() {
        return vip_level;
    }

    public String getVip_count() {
        return vip_count;
    }

    public String getTeam_count() {
        return team_count;
    }

    public String getCredit_num() {
        return credit_num;
    }

    public String getIs_pay_password() {
        return is_pay_password;
    }

    public String getFriend_count() {
        return friend_count;
    }

    public String getCoupon_count() {
        return coupon_count;
    }

    public String getLove_count() {
        return love_count;
    }

    public String getMi_currency() {
        return mi_currency;
    }

    /**
     * Replaces the pay-password flag on this instance; later getIs_pay_password calls return the
     * new value, and no check is made on it.
     */
    public void setIs_pay_password(String is_pay_password) {
        this.is_pay_password = is_pay_password;
    }

    public String getIs_agree_sign() {
        return is_agree_sign;
    }
}
