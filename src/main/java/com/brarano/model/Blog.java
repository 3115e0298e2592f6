/*
 * Holds one blog post's text, author, location, video and image fields, plus counters and flags
 * that callers change through the few setters. Every value except checked is a String, so numeric
 * counts and yes/no flags are read and changed as text. The class is Serializable, so a whole Blog
 * with its image list can be written to an object stream.
 */
package com.brarano.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing fields changes it.
 */
public class Blog implements Serializable {
    private String id;
    private String summary;
    private String client_id;
    private String nickname;
    private String avatar;
    private String create_at;
    private String content;
    private String ali_video_id;
    private String video_cover;
    private String cover;
    private String province;
    private String city;
    /**
     * Serializing a Blog succeeds only if each ImageDto in this list is serializable;
     * getImageItems returns this same list, not a copy.
     */
    private ArrayList<ImageDto> imageItems;

    private String love_count;
    private String is_love;
    private String reply_count;
    private String share_count;
    private String is_focus;
    private String type_name;
    /**
     * Primitive and not transient, so it starts false and is written along with the other fields
     * when serialized.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getType_name() {
        return type_name;
    }

    public String getAli_video_id() {
        return ali_video_id;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public String getCover() {
        return cover;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getLove_count() {
        return love_count;
    }

    public String getIs_love() {
        return is_love;
    }

    public String getReply_count() {
        return reply_count;
    }

    public String getShare_count() {
        return share_count;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public ArrayList<ImageDto> getImageItems() {
        return imageItems;
    }

    /**
     * The count is text, so a caller parses, adjusts and passes a new String here; this class does
     * no arithmetic.
     */
    public void setLove_count(String love_count) {
        this.love_count = love_count;
    }

    public void setIs_love(String is_love) {
        this.is_love = is_love;
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
