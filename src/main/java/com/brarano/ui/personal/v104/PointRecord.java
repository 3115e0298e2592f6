/*
 * One change to the signed-in user's points: what it was for, the points gained or spent and
 * when.
 */
package com.brarano.ui.personal.v104;

public class PointRecord {

    private String content;
    private String credit_num;
    private String create_time;

    public String getContent() {
        return content;
    }

    public String getCredit_num() {
        return credit_num;
    }

    public String getCreate_time() {
        return create_time;
    }
}
