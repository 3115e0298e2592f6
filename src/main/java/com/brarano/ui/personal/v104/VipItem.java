/*
 * One membership level row as shown by VipActivity: its name, entry condition and rights text.
 */
package com.brarano.ui.personal.v104;

public class VipItem {

    private String name;
    private String vip_condition;
    private String detail;

    public String getName() {
        return name;
    }

    public String getVip_condition() {
        return vip_condition;
    }

    public String getDetail() {
        return detail;
    }
}
