/*
 * Coupon rows for the user's coupon pages and the merchant's coupon list: amount, threshold,
 * name, validity dates and, for an expired coupon, an 已过期 mark. With showDelete the row has a
 * delete button; tapping it stores the row's coupon in mCoupon and then tells the listener, which
 * reads mCoupon.
 */
package com.brarano.ui.costco;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.Coupon;

import java.util.ArrayList;

public class CouponLvAdapter extends BaseAdapter {
    private Context context;
    private boolean showDelete;
    private ArrayList<Coupon> coupons;
    /**
     * The coupon whose delete button was tapped last.
     */
    public Coupon mCoupon;
    private OnDeleteListener onDeleteListener;

    public CouponLvAdapter(Context context, boolean showDelete, ArrayList<Coupon> coupons) {
        this.context = context;
        this.showDelete = showDelete;
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_coupon, parent, false);
        }
        Coupon coupon = coupons.get(position);
        ((TextView) convertView.findViewById(R.id.money)).setText(coupon.getFee());
        ((TextView) convertView.findViewById(R.id.condition)).setText("满" + coupon.getFull_fee() + "可用");
        ((TextView) convertView.findViewById(R.id.name)).setText(coupon.getName());
        ((TextView) convertView.findViewById(R.id.date)).setText(coupon.getBegin_at() + "至" + coupon.getEnd_at());
        convertView.findViewById(R.id.expire).setVisibility("1".equals(coupon.getIs_expire()) ? View.VISIBLE : View.GONE);
        View delete = convertView.findViewById(R.id.delete);
        delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        delete.setTag(coupon);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCoupon = (Coupon) v.getTag();
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete();
                }
            }
        });
        return convertView;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
