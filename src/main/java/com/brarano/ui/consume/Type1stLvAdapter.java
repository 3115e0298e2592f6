/*
 * The left column of the category screen: one row per first-level category, the checked one
 * drawn in red on white with a red mark, the others gray. The screen changes the checked flags
 * and calls notifyDataSetChanged.
 */
package com.brarano.ui.consume;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarano.R;

import java.util.ArrayList;

/**
 * Rows are built from the list reference the constructor stores, so flag changes the screen makes
 * to those FirstSort objects show up on the next notifyDataSetChanged. getItem hands back the
 * FirstSort itself, and getItemId is simply the position.
 */
public class Type1stLvAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<FirstSort> sorts;

    public Type1stLvAdapter(Context context, ArrayList<FirstSort> sorts) {
        this.context = context;
        this.sorts = sorts;
    }

    @Override
    public int getCount() {
        return sorts.size();
    }

    @Override
    public Object getItem(int position) {
        return sorts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps whatever colors, mark and background it last had, so both branches
        // below set all three again; otherwise a row that was once checked could stay red.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_type_1st, parent, false);
        }
        TextView name = convertView.findViewById(R.id.name);
        View mark = convertView.findViewById(R.id.mark);
        FirstSort sort = sorts.get(position);
        name.setText(sort.getName());
        if (sort.isChecked()) {
            name.setTextColor(ContextCompat.getColor(context, R.color.txt_red));
            mark.setVisibility(View.VISIBLE);
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            name.setTextColor(ContextCompat.getColor(context, R.color.txt_black));
            // INVISIBLE rather than GONE keeps the mark's space, so a row's text does not shift
            // sideways when it becomes checked or unchecked.
            mark.setVisibility(View.INVISIBLE);
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.ui_shop_bg_gray));
        }
        return convertView;
    }
}
