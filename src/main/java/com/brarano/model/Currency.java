/*
 * One recharge package of the wallet: the coins (mi_currency) it gives and the price paid, both
 * as text. checked is the screen's own selection mark and is not sent by the server.
 */
package com.brarano.model;

public class Currency {
    private String mi_currency;
    private String price;
    private boolean checked;

    public String getMi_currency() {
        return mi_currency;
    }

    public String getPrice() {
        return price;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
