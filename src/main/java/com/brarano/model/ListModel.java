/*
 * One page of items of type T: totalCount is text, and getListItems returns the stored ArrayList
 * itself rather than a copy.
 */
package com.brarano.model;

import java.util.ArrayList;

public class ListModel<T> {
    private String totalCount;
    private ArrayList<T> listItems;

    public String getTotalCount() {
        return totalCount;
    }

    public ArrayList<T> getListItems() {
        return listItems;
    }
}
