/*
 * Rows of the signed-in user's balance changes: what each was for, when, and the amount on the right.
 * The list is the caller's own, so changes show after notifyDataSetChanged.
 */
package com.brarano.ui.personal.v104;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarano.R;

import java.util.ArrayList;

/**
 * Serves the caller's BalanceRecord list to a ListView, using the same row layout as the
 * withdrawal records.
 */
public class BalanceRecordAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<BalanceRecord> records;

    public BalanceRecordAdapter(Context context, ArrayList<BalanceRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when rows are inserted above.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the ListView offers no recycled row. All three texts are set on every
        // call, so a reused row keeps nothing from its former record.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_record, parent, false);
        }
        BalanceRecord record = records.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(record.getContent());
        ((TextView) convertView.findViewById(R.id.time)).setText(record.getCreate_time());
        ((TextView) convertView.findViewById(R.id.amount)).setText(record.getAmount());
        return convertView;
    }
}
