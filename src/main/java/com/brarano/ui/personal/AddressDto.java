/*
 * One delivery address of the signed-in user. It is Serializable because the address list hands
 * a picked address back to the order screens as the "address" extra. is_default is "1" for the
 * default address.
 */
package com.brarano.ui.personal;

import java.io.Serializable;

public class AddressDto implements Serializable {

    private String id;
    private String linkman;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;
    private String is_default;

    public String getId() {
        return id;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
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

    public String getAddress() {
        return address;
    }

    public String getIs_default() {
        return is_default;
    }
}
