/*
 * Adapts the shared list of Currency packages to grid cells. Each cell shows the coin amount and
 * price, and the package whose checked flag is set is highlighted. Recycled cells keep their
 * ViewHolder in a view tag, so only new cells are inflated and bound.
 */
package com.brarano.ui.personal;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.model.Currency;
import com.brarano.util.BaseUtil;

import java.util.ArrayList;

public class RechargeCoinAdapter extends BaseAdapter {

    /**
     * Same list instance as RechargeActivity's currencies, so changes made there show after
     * notifyDataSetChanged.
     */
    private ArrayList<Currency> currencies;
    private Context context;

    public RechargeCoinAdapter(Context context, ArrayList<Currency> currencies) {
        this.context = context;
        this.currencies = currencies;
    }

    @Override
    public int getCount() {
        return currencies.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means there is no recycled cell; the ViewHolder constructor binds the new
        // view and tags it itself.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.gvitem_recharge_coin, parent, false);
            holder = new ViewHolder(view);
        } else {
            // Every cell was created in the branch above, so its tag is always a ViewHolder.
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }
        setUI(holder, position);
        return view;
    }

    private void setUI(ViewHolder holder, int position) {
        Currency currency = currencies.get(position);
        holder.coin.setText(currency.getMi_currency());
        // The price is passed to BaseUtil.round with 2 and shown after a yuan sign.
        holder.money.setText("￥" + BaseUtil.round(currency.getPrice(), 2));
        // Both branches set the background, text colours and icon, so a recycled cell never keeps
        // the previous item's highlight.
        if (currency.isChecked()) {
            holder.father.setBackgroundResource(R.drawable.stroke_red_10);
            holder.coin.setTextColor(ContextCompat.getColor(context, R.color.txt_red));
            holder.coin.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.coin_y, 0, 0, 0);
            holder.money.setTextColor(ContextCompat.getColor(context, R.color.txt_red));
        } else {
            holder.father.setBackgroundResource(R.drawable.bg_gray_10);
            holder.coin.setTextColor(ContextCompat.getColor(context, R.color.txt_hint));
            holder.coin.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.coin_n, 0, 0, 0);
            holder.money.setTextColor(ContextCompat.getColor(context, R.color.txt_hint));
        }
    }

    static class ViewHolder {
        @BindView(R.id.coin)
        TextView coin;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.father)
        LinearLayout father;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // getView reads this tag back when the cell is reused.
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }
}
