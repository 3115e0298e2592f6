/*
 * One member of the signed-in user's team (a friend or a fan they invited): id, phone number
 * (username), nickname, avatar, member level and when they joined.
 */
package com.brarano.ui.personal.v104;

public class TeamInfo {

    private String id;
    private String username;
    private String nickname;
    private String avatar;
    private String vip_level;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVip_level() {
        return vip_level;
    }

    public String getCreate_time() {
        return create_time;
    }
}
