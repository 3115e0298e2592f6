/*
 * Rows of CityActivity's city list: each city under its index letter, the letter shown only on the
 * first row of its group. getAlphaIndexer maps each letter to the position of that first row, for
 * the side letter bar. A tap on a row hands the city name to CityActivity.clickItem.
 */
package com.brarano.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.CityDto;

import java.util.ArrayList;
import java.util.HashMap;

public class CityAdapter extends BaseAdapter {
    private CityActivity activity;
    private ArrayList<CityDto> cities = new ArrayList<>();

    public CityAdapter(CityActivity activity) {
        this.activity = activity;
    }

    public void setCities(ArrayList<CityDto> cities) {
        this.cities = cities;
    }

    public HashMap<String, Integer> getAlphaIndexer() {
        HashMap<String, Integer> alphaIndexer = new HashMap<>();
        for (int i = 0; i < cities.size(); i++) {
            String indexer = cities.get(i).getIndexer();
            if (indexer != null && !alphaIndexer.containsKey(indexer)) {
                alphaIndexer.put(indexer, i);
            }
        }
        return alphaIndexer;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int i) {
        return cities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        if (v == null) {
            v = LayoutInflater.from(activity).inflate(R.layout.lvitem_city, parent, false);
        }
        final CityDto city = cities.get(position);
        TextView tvLetter = v.findViewById(R.id.tv_letter);
        TextView tvName = v.findViewById(R.id.tv_name);
        String indexer = city.getIndexer();
        boolean first = position == 0 || indexer == null || !indexer.equals(cities.get(position - 1).getIndexer());
        tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        tvLetter.setText(indexer);
        tvName.setText(city.getName());
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.clickItem(city.getName());
            }
        });
        return v;
    }
}
