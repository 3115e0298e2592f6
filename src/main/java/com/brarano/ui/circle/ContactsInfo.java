/*
 * Holds one contact's phone, nickname, state, id, avatar and alpha as strings. Only state and
 * alpha have setters; the other fields can only be read.
 */
package com.brarano.ui.circle;

public class ContactsInfo {

    private String phone;
    private String nickname;
    private String state;
    private String id;
    private String avatar;
    private String alpha;

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getState() {
        return state;
    }

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAlpha() {
        return alpha;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }
}
