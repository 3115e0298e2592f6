/*
 * A service merchant's payment code, as Service/qrcode returns it: the text a buyer's scan sends
 * back as qrcode_content, and the merchant's name shown beside it.
 */
package com.brarano.ui.costco.service;

public class QrInfo {
    private String qrcode_content;
    private String name;

    public String getQrcode_content() {
        return qrcode_content;
    }

    public String getName() {
        return name;
    }
}
