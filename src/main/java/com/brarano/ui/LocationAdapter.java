/*
 * Rows of LocationPickActivity's place list: the place name over its province, city and district.
 * The activity keeps the list and handles the row taps.
 */
package com.brarano.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.LocDto;

import java.util.ArrayList;

/**
 * Adapter for the place list; it never copies or filters, so row i is always element i of the list
 * it was given.
 */
public class LocationAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is held by reference rather than copied, so edits the activity makes to it show up
     * on the next redraw.
     */
    private ArrayList<LocDto> locations;

    public LocationAdapter(Context context, ArrayList<LocDto> locations) {
        this.context = context;
        this.locations = locations;
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public Object getItem(int i) {
        return locations.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // A recycled row is reused as it is, and only its two texts are overwritten below, so
        // every shown value must be set on each call.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.lvitem_location, parent, false);
        }
        // The second line joins province, city and district with no separator, and a missing part
        // counts as empty: "P", null and "D" show as "PD".
        LocDto loc = locations.get(position);
        ((TextView) v.findViewById(R.id.tv_name)).setText(loc.getName());
        ((TextView) v.findViewById(R.id.tv_address)).setText(
                (loc.getProvince() == null ? "" : loc.getProvince())
                        + (loc.getCity() == null ? "" : loc.getCity())
                        + (loc.getDistrict() == null ? "" : loc.getDistrict()));
        return v;
    }
}
