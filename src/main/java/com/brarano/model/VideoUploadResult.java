/*
 * Pairs a cover with an id; both are set by the constructor without null checks and never change
 * afterwards.
 */
package com.brarano.model;

public class VideoUploadResult {
    private String cover;
    private String id;

    public VideoUploadResult(String cover, String id) {
        this.cover = cover;
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }
}
