/*
 * Describes one short video with its author, counters, attached music, an optional at-mentioned
 * user, status flags and the ali_video_id, ali_play_auth and ali_region values. It is
 * Serializable, so a whole instance can be written to an object stream. Counters and flags are
 * Strings; setters let callers update love_count, gift_count, is_love and is_focus in place and
 * replace the three ali_ values, while everything else is read-only once filled.
 */
package com.brarano.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the fields, and any field change
 * alters it.
 */
public class ShortVideo implements Serializable {
    private String id;
    private String introduction;
    private String cover;
    private String client_id;
    private String nickname;
    private String avatar;
    private String love_count;
    private String reply_count;
    private String gift_count;
    private String share_count;

    private String music_id;
    private String music_name;
    private String music_url;
    private String music_cover;
    private String music_use_count;

    /**
     * at_client_id and at_client_nickname are independent Strings; nothing keeps them consistent,
     * so one may be null while the other is set.
     */
    private String at_client_id;
    private String at_client_nickname;
    private String is_live;
    private String is_shop;
    private String is_service;
    private String is_focus;
    private String is_love;
    private String shop_id;
    private String service_id;

    /**
     * These three have separate setters and no method updates them together, so replacing one
     * leaves the other two as they were.
     */
    private String ali_video_id;
    private String ali_play_auth;
    private String ali_region;
    /**
     * Primitive and not transient, so it starts false and is serialized along with the video.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getCover() {
        return cover;
    }

    public String getLove_count() {
        return love_count;
    }

    /**
     * Takes the new count as text; the caller parses and formats it, since this class does no
     * arithmetic.
     */
    public void setLove_count(String love_count) {
        this.love_count = love_count;
    }

    public String getReply_count() {
        return reply_count;
    }

    public String getGift_count() {
        return gift_count;
    }

    public void setGift_count(String gift_count) {
        this.gift_count = gift_count;
    }

    public String getShare_count() {
        return share_count;
    }

    public String getMusic_id() {
        return music_id;
    }

    public String getMusic_name() {
        return music_name;
    }

    public String getMusic_url() {
        return music_url;
    }

    public String getMusic_cover() {
        return music_cover;
    }

    public String getMusic_use_count() {
        return music_use_count;
    }

    public String getAt_client_id() {
        return at_client_id;
    }

    public String getAt_client_nickname() {
        return at_client_nickname;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIs_live() {
        return is_live;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getIs_service() {
        return is_service;
    }

    public String getIs_love() {
        return is_love;
    }

    public void setIs_love(String is_love) {
        this.is_love = is_love;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getService_id() {
        return service_id;
    }

    public String getAli_video_id() {
        return ali_video_id;
    }

    public String getAli_play_auth() {
        return ali_play_auth;
    }

    public String getAli_region() {
        return ali_region;
    }

    public void setAli_video_id(String ali_video_id) {
        this.ali_video_id = ali_video_id;
    }

    public void setAli_play_auth(String ali_play_auth) {
        this.ali_play_auth = ali_play_auth;
    }

    public void setAli_region(String ali_region) {
        this.ali_region = ali_region;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
