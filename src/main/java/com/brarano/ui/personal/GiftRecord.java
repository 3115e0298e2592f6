/*
 * Read-only holder for one received gift. The JSON layer fills it, GiftRecordAdapter displays it
 * and GiftActivity reads it. Every value, including send_count and create_at, is a string that is
 * shown exactly as received. GiftActivity compares from_client_id with the current user's id to
 * decide whether a tap opens a profile.
 */
package com.brarano.ui.personal;

public class GiftRecord {
    private String id;
    private String from_client_id;
    private String from_client_avatar;
    private String create_at;
    private String from_client_nickname;
    private String gift_icon;
    private String gift_name;
    private String send_count;

    public String getId() {
        return id;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getSend_count() {
        return send_count;
    }

    public String getFrom_client_id() {
        return from_client_id;
    }

    public String getFrom_client_avatar() {
        return from_client_avatar;
    }

    public String getFrom_client_nickname() {
        return from_client_nickname;
    }
}
