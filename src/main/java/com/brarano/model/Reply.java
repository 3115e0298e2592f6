/*
 * Holds one reply with author, text, time, top count, is_top and is_owner flags, plus at_content
 * and at_nickname. Unlike Comment it is not Serializable and has no reply_count. Only top_count
 * and is_top can be changed after the fields are filled, both as Strings.
 */
package com.brarano.model;

public class Reply {
    private String id;
    private String client_id;
    private String nickname;
    private String avatar;
    private String content;
    private String create_at;
    /**
     * A String, so changing it means parsing, adjusting and passing a new value to setTop_count.
     */
    private String top_count;
    private String at_content;
    private String at_nickname;
    private String is_top;
    private String is_owner;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getTop_count() {
        return top_count;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getIs_owner() {
        return is_owner;
    }

    public String getAt_nickname() {
        return at_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAt_content() {
        return at_content;
    }

    public void setTop_count(String top_count) {
        this.top_count = top_count;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }
}
