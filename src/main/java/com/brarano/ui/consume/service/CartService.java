/*
 * Holds one service group in the cart: its id, display name and list of SKU entries, plus a
 * selection flag that the adapter and fragment keep in step with those entries.
 */
package com.brarano.ui.consume.service;

import com.brarano.ui.consume.SkuDto;

import java.util.ArrayList;

public class CartService {
    private String service_id;
    private String service_name;
    private ArrayList<SkuDto> projects;

    //是否被选择
    private boolean checked;

    public String getService_id() {
        return service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public ArrayList<SkuDto> getProjects() {
        return projects;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
