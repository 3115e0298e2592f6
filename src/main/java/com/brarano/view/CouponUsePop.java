/*
 * A reusable full-screen popup for picking one coupon to apply. The constructor builds the shell
 * once; each showPop rebuilds the rows from a new list and then shows the popup. Every row is
 * labelled with the single name passed in, not the coupon's own name. Tapping a row closes the
 * popup before handing that Coupon to the listener, so one pick per opening is reported.
 */
package com.brarano.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.model.Coupon;
import com.brarano.util.BaseUtil;

import java.util.ArrayList;

/**
 * Describe: 使用优惠券
 */
public class CouponUsePop {

    private Context context;
    private PopupWindow popup;
    private View root;
    /**
     * Kept as a field so each showPop can rebuild the rows.
     */
    private LinearLayout ll;
    private int[] colors = {0xFFF19F77, 0xFF96C9F5, 0xFFFFD658, 0xFFA9D7AE, 0xFFF99EA0};
    private OnCouponClickListener onCouponClickListener;

    public CouponUsePop(Context context) {
        this.context = context;
        // 创建PopupWindow对象
        popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        BaseUtil.fitPopupWindowOverStatusBar(popup, true);

        root = LayoutInflater.from(context).inflate(R.layout.pop_coupon, null);
        ll = root.findViewById(R.id.ll);
        // PopupWindow中root作为子View，又交给了popup管理
        popup.setContentView(root);

        View vClose = root.findViewById(R.id.close);
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    public void showPop(String name, ArrayList<Coupon> coupons) {
        // Clearing stops rows from an earlier opening from piling up.
        ll.removeAllViews();
        for (int i = 0; i < coupons.size(); i++) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.svitem_coupon, null);
            ViewHolder holder = new ViewHolder(inflate);
            Coupon temp = coupons.get(i);
            // All rows share the name argument.
            holder.name.setText(name);
            holder.money.setText(temp.getFee());
            holder.condition.setText("满" + temp.getFull_fee() + "可用");
            holder.date.setText(temp.getBegin_at() + "至" + temp.getEnd_at());
            // Labelled use-now, where CouponGetPop labels its rows claim-now.
            holder.option.setText("立即使用");
            // Same five-colour cycle; for example, i = 7 takes colours[2].
            holder.left.setBackgroundColor(colors[i % 5]);
            // The Coupon rides on the row's tag, so the click handler reads it back from the view.
            inflate.setTag(temp);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Coupon temp = (Coupon) v.getTag();
                    // Dismissed before the callback, so the listener runs with the popup already
                    // closed.
                    popup.dismiss();
                    if (onCouponClickListener != null)
                        onCouponClickListener.click(temp);
                }
            });
            ll.addView(inflate);
        }

        // An empty list still shows the popup, with no rows.
        popup.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
    }

    public void setOnCouponClickListener(OnCouponClickListener onCouponClickListener) {
        this.onCouponClickListener = onCouponClickListener;
    }

    public interface OnCouponClickListener {
        void click(Coupon coupon);
    }

    /**
     * Holds one row's views, filled through CouponUsePop$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.option)
        TextView option;
        @BindView(R.id.condition)
        TextView condition;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.left)
        View left;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
