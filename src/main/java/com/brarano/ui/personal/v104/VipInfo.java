/*
 * Holds the membership page data that VipActivity reads: the main offer, a privilege tier with its
 * own level and price, and the per-level detail rows. It has only getters, so its fields are
 * filled from outside the shown methods.
 */
package com.brarano.ui.personal.v104;

import java.util.ArrayList;

public class VipInfo {

    private String summary;
    /**
     * VipActivity pays for this level from the privilege price button and for the level below it
     * from the next button.
     */
    private int privilegeLevel;
    private String price;
    private String name;
    private String description;
    private String expire_time;
    private String origin_price;
    private String privilegeDetail;
    private String privilegeTitle;
    /**
     * May carry the "元" mark, which VipActivity strips before sending it as the fee.
     */
    private String privilegePrice;

    /**
     * Rows for the three membership levels; setUi can show no more than three.
     */
    private ArrayList<VipItem> details;

    public String getSummary() {
        return summary;
    }

    public int getPrivilegeLevel() {
        return privilegeLevel;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getDescription() {
        return description;
    }

    public String getPrivilegeDetail() {
        return privilegeDetail;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public String getPrivilegePrice() {
        return privilegePrice;
    }

    public String getPrivilegeTitle() {
        return privilegeTitle;
    }

    public ArrayList<VipItem> getDetails() {
        return details;
    }
}
