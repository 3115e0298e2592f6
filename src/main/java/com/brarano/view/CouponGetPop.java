/*
 * A full-screen popup listing coupons to claim, built entirely in the constructor from the given
 * list; showPop only displays it. Each row shows the coupon's own name, fee, minimum spend,
 * validity period, a claim-now label and a left stripe. The stripe colour cycles through five
 * colours. Tapping a row hands its Coupon to the listener without closing the popup, so several
 * coupons can be claimed in one opening.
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
 * Describe: 领取优惠券
 */
public class CouponGetPop {

    private PopupWindow popup;
    private View root;
    /**
     * Row stripe colours, picked by row index modulo 5.
     */
    private int[] colors = {0xFFF19F77, 0xFF96C9F5, 0xFFFFD658, 0xFFA9D7AE, 0xFFF99EA0};
    private OnCouponClickListener onCouponClickListener;

    public CouponGetPop(Context context, ArrayList<Coupon> coupons) {
        // 创建PopupWindow对象
        popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        BaseUtil.fitPopupWindowOverStatusBar(popup, true);

        root = LayoutInflater.from(context).inflate(R.layout.pop_coupon, null);
        // Held only locally, so rows cannot be rebuilt after construction; a new list needs a new
        // popup.
        LinearLayout ll = root.findViewById(R.id.ll);
        // PopupWindow中root作为子View，又交给了popup管理
        popup.setContentView(root);

        View vClose = root.findViewById(R.id.close);
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        // Drops any children the pop_coupon layout declares inside the list before the rows are
        // added.
        ll.removeAllViews();

        for (int i = 0; i < coupons.size(); i++) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.svitem_coupon, null);
            ViewHolder holder = new ViewHolder(inflate);
            Coupon temp = coupons.get(i);
            holder.name.setText(temp.getName());
            holder.money.setText(temp.getFee());
            // For example, a full fee of "100" reads "满100可用".
            holder.condition.setText("满" + temp.getFull_fee() + "可用");
            // The begin and end dates are joined by "至".
            holder.date.setText(temp.getBegin_at() + "至" + temp.getEnd_at());
            holder.option.setText("立即领取");
            // For example, the sixth coupon (i = 5) reuses the first colour.
            holder.left.setBackgroundColor(colors[i % 5]);
            // The Coupon rides on the row's tag, so the click handler reads it back from the view.
            inflate.setTag(temp);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Coupon temp = (Coupon) v.getTag();
                    // The listener is read at click time, so setting it after construction still
                    // takes effect.
                    if (onCouponClickListener != null)
                        onCouponClickListener.click(temp);
                }
            });
            ll.addView(inflate);
        }


    }

    public void showPop() {
        popup.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
    }

    public void setOnCouponClickListener(OnCouponClickListener onCouponClickListener) {
        this.onCouponClickListener = onCouponClickListener;
    }

    public interface OnCouponClickListener {
        void click(Coupon coupon);
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind.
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
