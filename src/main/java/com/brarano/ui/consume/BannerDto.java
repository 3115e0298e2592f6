/*
 * Holds one banner entry with getters only, no setters or constructor; BannerAdapter reads just
 * the image URL.
 */
package com.brarano.ui.consume;

public class BannerDto {

    private String id;
    private String title;
    private String image_url;
    private String type;

    public String getType() {
        return type;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
