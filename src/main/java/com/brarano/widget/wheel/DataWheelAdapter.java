/*
 * Holds the list of strings a WheelView shows. setData keeps the caller's list itself, so a list
 * refilled in place shows its new items once it is set on the wheel again.
 */
package com.brarano.widget.wheel;

import java.util.ArrayList;
import java.util.List;

public class DataWheelAdapter {
    private List<String> data = new ArrayList<>();

    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
    }

    public int getItemsCount() {
        return data.size();
    }

    public String getItem(int index) {
        return index >= 0 && index < data.size() ? data.get(index) : "";
    }
}
