/*
 * A place from the place search or the nearby list: its name and the province, city and district
 * it lies in. The pick screen posts the chosen one with LOCATION_SELECTED.
 */
package com.brarano.model;

public class LocDto {
    private String name;
    private String province;
    private String city;
    private String district;

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
