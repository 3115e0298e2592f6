/*
 * One comment or like that another user left on the signed-in user's works (the comment tab of
 * the circle, and the likes screen): who left it (nickname, avatar), the text, when, key_type
 * telling what it is about (the same codes as MsgDto: 1/4/7 video, 3/6/9 blog) and ext_data, the
 * work itself.
 */
package com.brarano.ui.personal;

public class TopDto {

    private String id;
    private String create_at;
    private String content;
    private String nickname;
    private String avatar;
    private String key_type;
    private String key_id;
    private TopExt ext_data;

    public String getId() {
        return id;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getKey_type() {
        return key_type;
    }

    public String getKey_id() {
        return key_id;
    }

    public TopExt getExt_data() {
        return ext_data;
    }
}
