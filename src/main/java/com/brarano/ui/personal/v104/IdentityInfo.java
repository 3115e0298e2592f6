/*
 * Holds the verification record returned by identityInfoGet. It exposes each string field through
 * a getter and has no setters.
 */
package com.brarano.ui.personal.v104;

public class IdentityInfo {

    private String realname;
    private String id_number;
    private String front_id_card;
    private String back_id_card;
    private String is_realname;
    /**
     * IdentityActivity compares this against "0", "1", "2" and "3". Any other value, including
     * null, gets the input layout and cannot submit.
     */
    private String realname_check_state;
    private String realname_check_reason;

    public String getRealname() {
        return realname;
    }

    public String getId_number() {
        return id_number;
    }

    public String getFront_id_card() {
        return front_id_card;
    }

    public String getBack_id_card() {
        return back_id_card;
    }

    public String getIs_realname() {
        return is_realname;
    }

    public String getRealname_check_state() {
        return realname_check_state;
    }

    public String getRealname_check_reason() {
        return realname_check_reason;
    }
}
