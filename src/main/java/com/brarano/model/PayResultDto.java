/*
 * What a pay request answers: the signed WeChat parameters (app_id, partner_id, prepay_id,
 * package_info, nonce_str, timestamp, sign) for a WeChat payment, or the order string in form that
 * the Alipay SDK takes.
 */
package com.brarano.model;

public class PayResultDto {
    private String app_id;
    private String partner_id;
    private String prepay_id;
    private String package_info;
    private String nonce_str;
    private String timestamp;
    private String sign;
    private String form;

    public String getApp_id() {
        return app_id;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getPackage_info() {
        return package_info;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getForm() {
        return form;
    }
}
