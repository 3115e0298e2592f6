/*
 * One picture in an edit screen's picture list: a local path while it is only picked, and the
 * URL it has once uploaded (or came with from the server). Screens show the path when there is
 * one, else the URL.
 */
package com.brarano.model;

public class PicDto {
    private String path;
    private String url;

    public PicDto(String path, String url) {
        this.path = path;
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
