/*
 * One image of a blog or a detail page: its URL and pixel size as the server sends them
 * (img_url, img_width, img_height; the sizes are text and may be blank). The screens also read
 * them as getUrl, getWidth and getHeight. An ImageDto made by the app for a video blog stands for
 * the video: it shows the blog's cover (or, without one, the video's cover) and isVideo is true.
 */
package com.brarano.model;

import java.io.Serializable;

public class ImageDto implements Serializable {
    private String img_url;
    private String img_width;
    private String img_height;
    private boolean video;

    public ImageDto(String cover, String videoCover, boolean video) {
        this.img_url = cover == null || cover.isEmpty() ? videoCover : cover;
        this.video = video;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getUrl() {
        return img_url;
    }

    public String getImg_width() {
        return img_width;
    }

    public String getWidth() {
        return img_width;
    }

    public String getImg_height() {
        return img_height;
    }

    public String getHeight() {
        return img_height;
    }

    public boolean isVideo() {
        return video;
    }
}
