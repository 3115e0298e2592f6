/*
 * Shows a full-screen popup for choosing a refund reason from a fixed list with an optional note,
 * then passes the combined text to a listener. Radio buttons are built from reasons with each
 * array index as the button id, so the checked id indexes straight back into the array. order_id
 * is kept only so showPop can decide whether to clear the old choice; it is never passed to the
 * listener. The close button dismisses without hiding the keyboard, while Next hides it first.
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

public class OrderRefundPop {
    private PopupWindow popup;
    private View root;
    /**
     * Five entries give button ids 0 to 4. Changing their order changes which text a checked id
     * yields.
     */
    private String[] reasons = new String[]{"不想要了", "快递/物流一直未送到", "快递/物流太慢了", "货物破损", "其他"};
    private RadioGroup rg;
    private EditText et;
    private View ivClose, vNext;
    private String order_id;
    private OnNextListener onNextListener;

    public OrderRefundPop(Context ctx) {
        popup = new PopupWindow(ctx);
        popup.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        popup.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popup.setBackgroundDrawable(dw);
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        BaseUtil.fitPopupWindowOverStatusBar(popup, true);

        root = LayoutInflater.from(ctx).inflate(R.layout.pop_order_refund, null);
        ivClose = root.findViewById(R.id.cancel);
        rg = root.findViewById(R.id.rg);
        et = root.findViewById(R.id.et);
        vNext = root.findViewById(R.id.next);

        popup.setContentView(root);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = rg.getCheckedRadioButtonId();
                // With no button checked, the id is -1 and Next is ignored. Id 0 is valid, which
                // is why the test is below zero.
                if (id < 0) return;
                String reason = reasons[id];
                String desc = et.getText().toString().trim();
                // A non-blank trimmed note is appended after a comma. For example, index 3 with
                // note "x" gives "货物破损,x"; with an empty note the reason is just "货物破损".
                if (!StringUtils.isEmpty(desc))
                    reason += "," + desc;
                KeyboardUtils.hideSoftInput(v);
                // The popup is already closed when the listener receives the reason, and with no
                // listener set the reason is dropped.
                popup.dismiss();
                if (onNextListener != null)
                    onNextListener.onNext(reason);
            }
        });

        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This single LayoutParams object is reused for all buttons, giving each a 10dp bottom
        // margin.
        lp.bottomMargin = SizeUtils.dp2px(10);
        for (int i = 0, len = reasons.length; i < len; i++) {
            RadioButton rb = new RadioButton(ctx);
            rb.setId(i);
            // The stock radio indicator is made transparent, and the left compound drawable below
            // acts as the marker.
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
        // The choice and note survive reopening for the same order id and are cleared for a
        // different id, or when none is stored yet.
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
