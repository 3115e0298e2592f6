/*
 * Holds one user's profile as it arrives in the clientGet response, with every value a String,
 * counts and flags included. ClientCenterActivity reads it through the getters. Only is_focus,
 * focus_count and fans_count have setters, and the follow handlers use them to update the page
 * after a follow or unfollow succeeds.
 */
package com.brarano.ui.client;

public class ClientDto {
    private String id;
    private String nickname;
    /**
     * setData treats "1" as already followed, and onViewClicked sends a follow request only for
     * "0".
     */
    private String is_focus;
    private String avatar;
    private String sex;
    private String province;
    private String city;
    private String district;
    private String constellation;
    private String self_sign;
    private String focus_count;
    /**
     * The follow handlers read it with Integer.parseInt, add or subtract one and store the result
     * back as a string, so it has to hold a plain integer.
     */
    private String fans_count;
    private String top_count;
    private String gift_count;
    private String age;
    private String mm_no;
    private String shop_id;
    private String service_id;
    /**
     * Compared against "1" to show or hide the shop entry; any other value, null included, hides
     * it.
     */
    private String is_open_shop;
    /**
     * Compared against "1" in the same way, for the service entry.
     */
    private String is_open_service;
    private String is_blank;
    /**
     * Put into the video tab title as it is; topic_count goes into the blog tab title the same
     * way.
     */
    private String short_video_count;
    private String topic_count;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getIs_open_shop() {
        return is_open_shop;
    }

    public String getIs_open_service() {
        return is_open_service;
    }

    public String getSelf_sign() {
        return self_sign;
    }

    public String getTop_count() {
        return top_count;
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

    public String getAge() {
        return age;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getService_id() {
        return service_id;
    }

    public String getMm_no() {
        return mm_no;
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public void setFocus_count(String focus_count) {
        this.focus_count = focus_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getIs_blank() {
        return is_blank;
    }

    public String getShort_video_count() {
        return short_video_count;
    }

    public String getTopic_count() {
        return topic_count;
    }
}
