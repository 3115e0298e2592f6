/*
 * Serializable, read-only holder for an order-confirmation payload: one address plus a list of
 * per-service order entries.
 */
package com.brarano.ui.consume.service;

import com.brarano.ui.personal.AddressDto;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceOrderConfirmDto implements Serializable {

    private AddressDto address;
    private ArrayList<ServiceOrderInfo> results;

    public AddressDto getAddress() {
        return address;
    }

    public ArrayList<ServiceOrderInfo> getResults() {
        return results;
    }

}
