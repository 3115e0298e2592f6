/*
 * Groups a list of city names under one charindex value; getNames returns the stored list itself,
 * not a copy.
 */
package com.brarano.model;

import java.util.ArrayList;

public class CityIndexModel {
    private String charindex;
    private ArrayList<String> names;

    public String getCharindex() {
        return charindex;
    }

    public ArrayList<String> getNames() {
        return names;
    }
}
