/*
 * Holds one feed item's data as read-only values. Every field is a String except the image list,
 * and there is no constructor or setter. The fields therefore stay null unless something fills
 * them by reflection, such as a JSON mapper matching the snake_case names, and callers read them
 * only through the getters below.
 */
package com.brarano.ui.personal;

import com.brarano.model.ImageDto;

import java.util.ArrayList;

public class TopExt {
    /**
     * Counts are kept as text rather than numbers, so any arithmetic or comparison means parsing
     * them first and handling null or non-numeric text.
     */
    private String id, introduction, love_count, reply_count, share_count, cover;
    private String music_id, music_use_count, music_name, music_url, music_cover;
    private String at_client_id, at_client_nickname, client_id, avatar, nickname, play_url;
    /**
     * Flags with an is_ prefix are strings as well; nothing here fixes their encoding, so each
     * caller decides which value means true.
     */
    private String is_live, is_shop, is_service, is_love, is_focus, share_url;
    /**
     * These three ali_ values have no checks between them, so a missing one simply reads as null
     * from its getter.
     */
    private String ali_video_id, ali_play_auth, ali_region;
    private String shop_id, service_id;
    private String title, top_count, is_top, play_count, fans_count, video_count;
    private String duration, check_state, summary, content, create_at;
    private String type_name, video_cover, province, city, click_count;
    private String gift_count;
    /**
     * This is the only non-String field. Its getter hands out this same list object, so a caller's
     * changes are seen by every other holder of this TopExt.
     */
    private ArrayList<ImageDto> imageItems;

    /**
     * Every getter returns the stored field as it is, with no default, so null reaches the caller
     * whenever the source left a value out.
     */
    public String getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getCover() {
        return cover;
    }

    public String getLove_count() {
        return love_count;
    }

    public String getReply_count() {
        return reply_count;
    }

    public String getGift_count() {
        return gift_count;
    }

    public String getShare_count() {
        return share_count;
    }

    public String getMusic_id() {
        return music_id;
    }

    public String getMusic_name() {
        return music_name;
    }

    public String getMusic_url() {
        return music_url;
    }

    public String getMusic_cover() {
        return music_cover;
    }

    public String getMusic_use_count() {
        return music_use_count;
    }

    public String getAt_client_id() {
        return at_client_id;
    }

    public String getAt_client_nickname() {
        return at_client_nickname;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getIs_live() {
        return is_live;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getIs_service() {
        return is_service;
    }

    public String getIs_love() {
        return is_love;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getAli_video_id() {
        return ali_video_id;
    }

    public String getAli_play_auth() {
        return ali_play_auth;
    }

    public String getAli_region() {
        return ali_region;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getService_id() {
        return service_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTop_count() {
        return top_count;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getPlay_count() {
        return play_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getVideo_count() {
        return video_count;
    }

    public String getDuration() {
        return duration;
    }

    public String getCheck_state() {
        return check_state;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getType_name() {
        return type_name;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getClick_count() {
        return click_count;
    }

    /**
     * This may return null when no image list was supplied, so check it before iterating.
     */
    public ArrayList<ImageDto> getImageItems() {
        return imageItems;
    }
}
