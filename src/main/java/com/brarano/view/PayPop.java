/*
 * Shows a full-screen popup for choosing between two payment methods, and reports the chosen code
 * to a listener on Next. Tapping either option redraws the check drawables on both rows and sets
 * type to "1" or "2". Next dismisses the popup and passes that value on. showPop never resets
 * type, so a later showing starts from the last choice made, or from "1" if none was made.
 */
package com.brarano.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.util.BaseUtil;

/**
 * 选择支付方式
 */
public class PayPop {
    private PopupWindow popup;
    private View root;
    private TextView tvAli, tvWx;
    private TextView tvMoney;
    private OnNextListener onNextListener;
    private String type = "1";// 支付方式:1=支付宝，2=微信

    public PayPop(Context context) {
        popup = new PopupWindow(context);
        popup.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        popup.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popup.setBackgroundDrawable(dw);
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        BaseUtil.fitPopupWindowOverStatusBar(popup, true);

        root = LayoutInflater.from(context).inflate(R.layout.pop_pay, null);
        popup.setContentView(root);

        View ivClose = root.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        View vNext = root.findViewById(R.id.v_next);
        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first. The listener always receives a type, since type starts at
                // "1" and only the two option taps change it.
                popup.dismiss();
                if (onNextListener != null)
                    onNextListener.onNext(type);
            }
        });

        tvMoney = root.findViewById(R.id.tv_money);
        tvAli = root.findViewById(R.id.tv_ali);
        tvWx = root.findViewById(R.id.tv_wx);
        tvAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both rows are redrawn on each tap so that exactly one shows pay_box_y and the
                // other pay_box_n.
                tvAli.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.pay_ali, 0, R.mipmap.pay_box_y, 0);
                tvWx.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.pay_wx, 0, R.mipmap.pay_box_n, 0);
                type = "1";
            }
        });
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAli.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.pay_ali, 0, R.mipmap.pay_box_n, 0);
                tvWx.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.pay_wx, 0, R.mipmap.pay_box_y, 0);
                type = "2";
            }
        });
    }

    public void showPop(String money) {
        // The amount is passed through BaseUtil.round with 2 before display. Only the label
        // changes here; the selected type is kept.
        tvMoney.setText(BaseUtil.round(money, 2));
        popup.showAtLocation(root, 0, 0, 0);
    }

    public void setOnNextListener(OnNextListener l) {
        this.onNextListener = l;
    }

    public interface OnNextListener {
        void onNext(String type);
    }
}
