/*
 * One fan of the signed-in user: who follows them (id, nickname, avatar) and whether they follow
 * back, is_double "1" for a mutual follow and "0" otherwise.
 */
package com.brarano.ui.personal;

public class FanDto {

    private String id;
    private String nickname;
    private String avatar;
    private String is_double;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIs_double() {
        return is_double;
    }

    public void setIs_double(String is_double) {
        this.is_double = is_double;
    }
}
