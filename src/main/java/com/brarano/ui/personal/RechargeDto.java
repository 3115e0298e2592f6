/*
 * Holds one recharge record as read-only strings (id, pay type, creation time and paid price) for
 * the record list.
 */
package com.brarano.ui.personal;

public class RechargeDto {

    private String id;
    private String pay_type;
    private String create_time;
    private String pay_price;

    public String getId() {
        return id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPay_price() {
        return pay_price;
    }
}
