/*
 * Holds the ali_video_id, upload_address and upload_auth Strings for one video upload; only
 * getters exist, so values never change here.
 */
package com.brarano.model;

public class VideoUploadAuth {
    private String ali_video_id;
    private String upload_address;
    private String upload_auth;

    public String getAli_video_id() {
        return ali_video_id;
    }

    public String getUpload_address() {
        return upload_address;
    }

    public String getUpload_auth() {
        return upload_auth;
    }
}
