/*
 * Holds one message record with string fields and a nested TopExt, exposing each only through a
 * getter; the class has no setters, so its own methods never change a value.
 */
package com.brarano.ui.personal;

/**
 * 消息
 */

public class MsgDto {

    private String id;
    private String create_at;
    private String title;
    private String content;
    private String from_content;
    private String key_type;
    private TopExt ext_data;
    private String key_id;

    public String getId() {
        return id;
    }

    /**
     * The creation time stays a raw string; nothing here parses it.
     */
    public String getCreate_at() {
        return create_at;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFrom_content() {
        return from_content;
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
