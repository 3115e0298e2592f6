/*
 * A service merchant as the server sends it: identity, owner, address and coordinates, contact
 * phone, logo, video and pictures, project count and whether the current user follows it.
 * Serializable, because screens hand it on as an intent extra ("service"). Only is_focus
 * changes after loading.
 */
package com.brarano.ui.consume.service;

import java.io.Serializable;
import java.util.ArrayList;

public class Service implements Serializable {
    private String id;
    private String name;
    private String logo;
    private String province;
    private String city;
    private String district;
    private String address;
    private String lng;
    private String lat;
    private String phone;
    private String ali_video_id;
    private String video_cover;
    private ArrayList<String> images;
    private String project_count;
    /**
     * "1" when the current user follows the service.
     */
    private String is_focus;
    private String client_id;
    private String client_nickname;
    private String client_avatar;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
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

    public String getAddress() {
        return address;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getPhone() {
        return phone;
    }

    public String getAli_video_id() {
        return ali_video_id;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getProject_count() {
        return project_count;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getClient_nickname() {
        return client_nickname;
    }

    public String getClient_avatar() {
        return client_avatar;
    }
}
