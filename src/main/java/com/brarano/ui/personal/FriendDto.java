/*
 * One friend of the signed-in user (a mutual follow): id, nickname and avatar.
 */
package com.brarano.ui.personal;

public class FriendDto {

    private String id;
    private String nickname;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
