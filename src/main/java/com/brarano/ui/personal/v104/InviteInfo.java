/*
 * Holds the invite data parsed from the server: the invite code, description, the QR text used in
 * the copied link, the QR image link, and the poster image URLs. It has getters only. The image
 * list may be null, and setUi checks for that.
 */
package com.brarano.ui.personal.v104;

import java.util.ArrayList;

public class InviteInfo {

    private String mm_no;
    private String description;
    private String qrcode;
    private String qrcode_link;
    private ArrayList<String> images;

    public String getMm_no() {
        return mm_no;
    }

    public String getDescription() {
        return description;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getQrcode_link() {
        return qrcode_link;
    }

    public ArrayList<String> getImages() {
        return images;
    }
}
