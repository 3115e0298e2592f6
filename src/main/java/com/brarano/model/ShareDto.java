/*
 * Carries title, content, image URL, link and file_url for sharing as read-only Strings; nothing
 * here checks that the URLs are well formed.
 */
package com.brarano.model;

public class ShareDto {
    private String share_title;
    private String share_content;
    private String share_image_url;
    private String share_link;
    private String file_url;

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_image_url() {
        return share_image_url;
    }

    public String getShare_link() {
        return share_link;
    }

    public String getFile_url() {
        return file_url;
    }
}
