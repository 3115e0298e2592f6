/*
 * Collects app-wide settings in one object: Android update fields, share text and link, a page
 * size, a countdown, two description lists and finish-play values. Only sys_pagesize and
 * is_finish_play have setters, so they are the values code can override after the object is
 * filled.
 */
package com.brarano.model;

import java.util.ArrayList;

public class SysInfo {
    private String android_check_version;
    private String android_update_state;
    private String android_update_title;
    private String android_update_desc;
    private String android_update_url;

    private String share_title;
    private String share_content;
    private String share_image_url;
    private String share_link;

    /**
     * An int, so it is 0 until set; a caller using it as a page size or divisor must handle that
     * zero.
     */
    private int sys_pagesize;
    private String countdown;
    /**
     * The two description getters return the stored lists themselves, and either is null when
     * never filled.
     */
    private ArrayList<String> project_desc;
    private ArrayList<String> product_desc;

    /**
     * is_finish_play is a String flag with a setter, while finish_play_time is read-only text that
     * is never parsed here.
     */
    private String is_finish_play;
    private String finish_play_time;

    public int getSys_pagesize() {
        return sys_pagesize;
    }

    public void setSys_pagesize(int sys_pagesize) {
        this.sys_pagesize = sys_pagesize;
    }

    public String getCountdown() {
        return countdown;
    }

    public String getAndroid_check_version() {
        return android_check_version;
    }

    public String getAndroid_update_state() {
        return android_update_state;
    }

    public String getAndroid_update_title() {
        return android_update_title;
    }

    public String getAndroid_update_desc() {
        return android_update_desc;
    }

    public String getAndroid_update_url() {
        return android_update_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_image_url() {
        return share_image_url;
    }

    public String getShare_link() {
        return share_link;
    }

    public ArrayList<String> getProduct_desc() {
        return product_desc;
    }

    public ArrayList<String> getProject_desc() {
        return project_desc;
    }

    public String getIs_finish_play() {
        return is_finish_play;
    }

    public void setIs_finish_play(String is_finish_play) {
        this.is_finish_play = is_finish_play;
    }

    public String getFinish_play_time() {
        return finish_play_time;
    }
}
