/*
 * Holds one bean history row: the mi_currency amount, creation time and description as strings,
 * filled from the list response and read only through getters.
 */
package com.brarano.ui.personal.v104;

public class BeanRecord {
    private String mi_currency;
    private String create_time;
    private String content;

    public String getMi_currency() {
        return mi_currency;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }
}
