/*
 * Holds membership card data: description, plus flag, price and expiry date. All values are
 * strings exposed through getters only.
 */
package com.brarano.ui.personal;

public class CardInfo {
    private String content;
    private String is_plus;
    private String price;
    private String expire_date;

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getIs_plus() {
        return is_plus;
    }

    public String getExpire_date() {
        return expire_date;
    }
}
