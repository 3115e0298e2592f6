/*
 * Feeds a list of recharge records to a list view, one row per RechargeDto. Each row is inflated
 * from lvitem_wallet_record once and then reused: the ViewHolder binds its three text views and
 * stores itself as a tag under R.id.TAG_HOLDER, and getView reads it back on recycled rows.
 * getView fills the row with a payment-type label, the creation time and the paid price.
 */
package com.brarano.ui.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;

import java.util.ArrayList;

public class RechargeRecordAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list itself is kept, so getCount and getView always reflect its current
     * contents; after changing it, call notifyDataSetChanged so the view refreshes.
     */
    private ArrayList<RechargeDto> rechargeList;

    public RechargeRecordAdapter(Context context, ArrayList<RechargeDto> rechargeList) {
        this.context = context;
        this.rechargeList = rechargeList;
    }

    @Override
    public int getCount() {
        // rechargeList must not be null, or the count call throws.
        return rechargeList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        final ViewHolder holder;
        // A null convertView means there is no recycled row, so one is inflated with attachToRoot
        // false, because the list view attaches it itself. The ViewHolder constructor tags the
        // row, which is what lets the else branch find the holder later.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_wallet_record,parent,false);
            holder = new ViewHolder(convertView);
        }else{
            holder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }
        RechargeDto rech = rechargeList.get(position);
        String pay_type = rech.getPay_type();
        // Only pay_type "2" gets the first label; any other value, including null, gets the
        // second. Putting the constant first keeps a null pay_type from throwing.
        if ("2".equals(pay_type)){
            holder.name.setText("微信充值");
        }else{
            holder.name.setText("支付宝充值");
        }
        holder.time.setText(rech.getCreate_time());
        holder.amount.setText(rech.getPay_price());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.time)
        TextView time;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }
}
