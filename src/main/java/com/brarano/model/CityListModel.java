/*
 * Combines hot city names with CityIndexModel groups; both getters return the stored lists, so
 * callers' edits change this model.
 */
package com.brarano.model;

import java.util.ArrayList;

public class CityListModel {
    private ArrayList<String> hotCitys;
    private ArrayList<CityIndexModel> listItems;

    public ArrayList<String> getHotCitys() {
        return hotCitys;
    }

    public ArrayList<CityIndexModel> getListItems() {
        return listItems;
    }
}
