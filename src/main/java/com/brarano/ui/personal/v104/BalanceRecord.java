/*
 * Holds one balance history row: description, amount and creation time as strings, set from the
 * list response and read through getters only.
 */
package com.brarano.ui.personal.v104;

public class BalanceRecord {
    private String content;
    private String amount;
    private String create_time;

    public String getContent() {
        return content;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }
}
