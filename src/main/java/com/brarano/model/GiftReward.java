/*
 * Carries four Strings, is_award, multiple, mi_currency and receive_mi_currency, with getters
 * only; nothing here parses or combines them.
 */
package com.brarano.model;

public class GiftReward {
    private String is_award;
    private String multiple;
    private String mi_currency;
    private String receive_mi_currency;

    public String getIs_award() {
        return is_award;
    }

    public String getMultiple() {
        return multiple;
    }

    public String getMi_currency() {
        return mi_currency;
    }

    public String getReceive_mi_currency() {
        return receive_mi_currency;
    }
}
