/*
 * Result of adding an order, holding the pay price, the number and the creation time as strings.
 */
package com.brarano.ui.consume;

public class OrderAddDto {

    private String pay_price, number, create_time;

    public String getPay_price() {
        return pay_price;
    }

    public String getNumber() {
        return number;
    }

    public String getCreate_time() {
        return create_time;
    }
}
