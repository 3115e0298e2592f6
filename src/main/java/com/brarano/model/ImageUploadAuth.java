/*
 * Holds the image_url, upload_address and upload_auth Strings for one image upload; only getters
 * exist, so values are fixed once filled.
 */
package com.brarano.model;

public class ImageUploadAuth {
    private String image_url;
    private String upload_address;
    private String upload_auth;

    public String getImage_url() {
        return image_url;
    }

    public String getUpload_address() {
        return upload_address;
    }

    public String getUpload_auth() {
        return upload_auth;
    }
}
