/*
 * Shows a full-screen popup where the user picks a reason for refusing a refund and may add a
 * note, then passes the combined text to a listener. The constructor builds the window and adds
 * one radio button per entry of reasons, using the array index as the button id. order_id is
 * stored only so showPop can tell whether to clear the earlier choice; it is not handed to the
 * listener. Close dismisses without touching the keyboard, while Next hides it, dismisses, then
 * calls the listener.
 */
package com.brarano.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brarano.R;
import com.brarano.util.BaseUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

public class RefundRefusePop {
    private PopupWindow popup;
    private View root;
    /**
     * Each entry's position is its button id, 0 to 4, so reordering changes which text a checked
     * id returns.
     */
    private String[] reasons = new String[]{"已经影响到产品完好", "运费未协调一致", "退款原因未协调一致", "已过退款日期", "其他"};
    private RadioGroup rg;
    private EditText et;
    private View vClose, vNext;
    private String order_id;
    private OnNextListener onNextListener;

    public RefundRefusePop(Context ctx) {
        popup = new PopupWindow(ctx);
        popup.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        popup.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popup.setBackgroundDrawable(dw);
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        BaseUtil.fitPopupWindowOverStatusBar(popup, true);

        root = LayoutInflater.from(ctx).inflate(R.layout.pop_refund_refuse, null);
        vClose = root.findViewById(R.id.cancel);
        rg = root.findViewById(R.id.rg);
        et = root.findViewById(R.id.et);
        vNext = root.findViewById(R.id.next);

        popup.setContentView(root);

        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = rg.getCheckedRadioButtonId();
                // No selection gives -1 and leaves the popup open. Id 0 is a real choice, hence
                // the test for below zero.
                if (id < 0) return;
                String reason = reasons[id];
                String desc = et.getText().toString().trim();
                if (!StringUtils.isEmpty(desc))
                    reason += "," + desc;
                KeyboardUtils.hideSoftInput(v);
                // The popup closes before the listener runs, and with no listener the reason is
                // discarded.
                popup.dismiss();
                if (onNextListener != null)
                    onNextListener.onNext(reason);
            }
        });

        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A single LayoutParams instance is shared by every button for a uniform 10dp bottom
        // margin.
        lp.bottomMargin = SizeUtils.dp2px(10);
        for (int i = 0, len = reasons.length; i < len; i++) {
            RadioButton rb = new RadioButton(ctx);
            rb.setId(i);
            // The default radio circle is replaced by a transparent one, with the left compound
            // drawable serving as the marker.
            rb.setButtonDrawable(R.color.transparent);
            rb.setBackground(null);
            rb.setGravity(Gravity.CENTER_VERTICAL);
            rb.setText(reasons[i]);
            rb.setTextColor(ContextCompat.getColor(ctx, R.color.txt_black));
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            rb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.register_box, 0, 0, 0);
            rb.setCompoundDrawablePadding(SizeUtils.dp2px(10));
            rg.addView(rb, lp);
        }
    }

    public void showPop(String order_id) {
        // The same order id keeps the choice and note between showings. A different id, or none
        // stored yet, clears both before showing.
        if (StringUtils.isEmpty(this.order_id) || !this.order_id.equals(order_id)) {
            this.order_id = order_id;
            et.setText(null);
            rg.clearCheck();
        }
        popup.showAtLocation(root, 0, 0, 0);
    }

    public void setOnNextListener(OnNextListener l) {
        this.onNextListener = l;
    }

    public interface OnNextListener {
        void onNext(String reason);
    }
}
