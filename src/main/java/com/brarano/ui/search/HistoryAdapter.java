/*
 * Cells of the search history grid on SearchActivity, newest keyword first. Tapping a cell
 * searches that keyword again through the activity's clickItem, which also moves it to the front.
 */
package com.brarano.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarano.R;

import java.util.List;

/**
 * Reads histories directly, so the activity has to call notifyDataSetChanged after changing that
 * list.
 */
public class HistoryAdapter extends BaseAdapter {

    private SearchActivity activity;
    private List<String> histories;

    public HistoryAdapter(SearchActivity activity, List<String> histories) {
        this.activity = activity;
        this.histories = histories;
    }

    @Override
    public int getCount() {
        return histories.size();
    }

    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.gvitem_search_history, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.tv_history);
        tv.setText(histories.get(position));
        // The keyword travels in the view's tag, so the click handler reads the text of the row
        // the view now shows, even after the view has been recycled for another position.
        tv.setTag(histories.get(position));
        // The listener is set again on every bind, because a recycled view would otherwise keep a
        // click target from its previous row.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.clickItem((String) v.getTag());
            }
        });
        return convertView;
    }
}
