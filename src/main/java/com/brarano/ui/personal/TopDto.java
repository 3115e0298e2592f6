/*
 * One record of the signed-in user's activity on a blog or video: a comment they wrote (my
 * comments) or a like (my likes). content is the text, key_type tells what the target is (the
 * same codes as MsgDto: 1/4/7 video, 3/6/9 blog) and ext_data carries the target itself.
 */
package com.brarano.ui.personal;

public class TopDto {

    private String id;
    private String create_at;
    private String content;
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
