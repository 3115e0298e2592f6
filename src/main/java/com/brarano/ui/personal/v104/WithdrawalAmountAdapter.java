/*
 * Grid cells of the fixed withdrawal amounts on the balance screen; the checked amount is drawn
 * in red on a red outline, the others in grey.
 */
package com.brarano.ui.personal.v104;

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
 * Turns each amount into one grid cell, showing the amount with the yuan sign added, so "100"
 * becomes "100元". The cell's look follows the amount's checked flag. The adapter keeps the
 * caller's list, so the caller changes the flags and calls notifyDataSetChanged to redraw the
 * cells.
 */
public class WithdrawalAmountAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<WithdrawalAmount> amounts;

    public WithdrawalAmountAdapter(Context context, ArrayList<WithdrawalAmount> amounts) {
        this.context = context;
        this.amounts = amounts;
    }

    @Override
    public int getCount() {
        return amounts.size();
    }

    @Override
    public Object getItem(int position) {
        return amounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gvitem_withdrawal_amount, parent, false);
        }
        WithdrawalAmount amount = amounts.get(position);
        TextView tv = convertView.findViewById(R.id.amount);
        tv.setText(amount.getAmount() + "元");
        // Both branches set the background and the text colour because cells are recycled; a cell
        // that was checked before would otherwise stay red after it is unchecked.
        if (amount.isChecked()) {
            tv.setBackgroundResource(R.drawable.stroke_red_10);
            tv.setTextColor(ContextCompat.getColor(context, R.color.txt_red));
        } else {
            tv.setBackgroundResource(R.drawable.bg_gray_10);
            tv.setTextColor(ContextCompat.getColor(context, R.color.txt_hint));
        }
        return convertView;
    }
}
