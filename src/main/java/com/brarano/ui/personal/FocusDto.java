/*
 * Holds one followed client as delivered by the list request, with string fields read through
 * getters. Alongside these fields it carries checked, which the adapter and fragment use as the
 * row's selection state for bulk unfollow.
 */
package com.brarano.ui.personal;

public class FocusDto {
    //id	主键
    //name	名称
    //logo	商家logo
    //nickname	客户昵称
    //avatar	客户头像
    //lat	店铺纬度
    //lng	店铺经度
    //address	详细地址
    //focus_time	客户关注时间
    //distance	距离当前位置的距离
    //focus_num	客户确定关注次数
    private String id;
    private String name;
    private String logo;
    private String nickname;
    private String avatar;
    private String is_focus;
    private String focus_time;
    /**
     * Not among the fields listed above; the adapter flips it on taps and clears it when edit mode
     * is hidden, and the fragment joins checked ids for removal.
     */
    private boolean checked;
    private String lng;
    private String lat;
    private String address;
    private String distance;
    private String focus_num;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public String getFocus_time() {
        return focus_time;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getFocus_num() {
        return focus_num;
    }
}
