/*
 * Bundles a mi_currency balance string with three gift lists, hots, richs and nobles; each getter
 * returns the stored list itself, which is null if never filled.
 */
package com.brarano.model;

import java.util.ArrayList;

public class GiftBean {
    private String mi_currency;
    private ArrayList<Gift> hots;
    private ArrayList<Gift> richs;
    private ArrayList<Gift> nobles;

    public String getMi_currency() {
        return mi_currency;
    }

    public ArrayList<Gift> getHots() {
        return hots;
    }

    public ArrayList<Gift> getRichs() {
        return richs;
    }

    public ArrayList<Gift> getNobles() {
        return nobles;
    }
}
