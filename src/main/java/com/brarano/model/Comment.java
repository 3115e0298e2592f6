/*
 * Holds one comment with its author, text, time, counters and flags as Strings, and is
 * Serializable so it can be written to an object stream. Only top_count and is_top have setters,
 * so those are the two fields a caller can update in place on an existing instance.
 */
package com.brarano.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the fields, and any field change
 * alters it.
 */
public class Comment implements Serializable {
    private String id;
    private String client_id;
    private String nickname;
    private String avatar;
    private String content;
    private String create_at;
    private String top_count;
    private String reply_count;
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

    public String getReply_count() {
        return reply_count;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getIs_owner() {
        return is_owner;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setTop_count(String top_count) {
        this.top_count = top_count;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }
}
