/*
 * Serializable payload for the confirmation screen: an optional default address and the list of
 * shops with their products and coupons.
 */
package com.brarano.ui.consume.shop;

import com.brarano.ui.personal.AddressDto;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopOrderConfirmDto implements Serializable {

    private AddressDto address;
    private ArrayList<ShopOrderInfo> results;

    public AddressDto getAddress() {
        return address;
    }

    public ArrayList<ShopOrderInfo> getResults() {
        return results;
    }
}
