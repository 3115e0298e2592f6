/*
 * Shows a full-screen popup where the user picks one cancellation reason from a fixed list and may
 * add a note, then hands the order id and the combined reason to a listener. The constructor
 * builds the window, inflates the layout and adds one radio button per entry of reasons. Each
 * button's id is its array index, so a checked id maps straight back to its text. showPop
 * remembers the order id and clears the previous choice only when a different order is shown. The
 * Next handler reads the group and the text field, dismisses the popup, then calls the listener.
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

public class OrderCancelPop {
    private PopupWindow popup;
    private View root;
    /**
     * Order matters here: each entry's index becomes its radio button's id, so reordering or
     * inserting entries changes which reason a checked id stands for.
     */
    private String[] reasons = new String[]{"商品无货", "不想要了", "商品信息填写错误", "收货地址填写错误", "商品降价", "其他"};
    private RadioGroup rg;
    private EditText et;
    private View ivClose, vNext;
    private String order_id;
    private OnNextListener onNextListener;

    public OrderCancelPop(Context ctx) {
        popup = new PopupWindow(ctx);
        popup.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        popup.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popup.setBackgroundDrawable(dw);
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        BaseUtil.fitPopupWindowOverStatusBar(popup, true);

        root = LayoutInflater.from(ctx).inflate(R.layout.pop_order_cancel, null);
        ivClose = root.findViewById(R.id.cancel);
        rg = root.findViewById(R.id.rg);
        et = root.findViewById(R.id.et);
        vNext = root.findViewById(R.id.next);

        popup.setContentView(root);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(v);
                popup.dismiss();
            }
        });
        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = rg.getCheckedRadioButtonId();
                // With nothing checked, getCheckedRadioButtonId gives -1, so Next does nothing
                // until a reason is picked. Id 0 is a real choice, which is why the test is below
                // zero.
                if (id < 0) return;
                String reason = reasons[id];
                String desc = et.getText().toString().trim();
                if (!StringUtils.isEmpty(desc))
                    reason += "," + desc;
                KeyboardUtils.hideSoftInput(v);
                // The popup is dismissed and the keyboard hidden before the listener runs.
                popup.dismiss();
                if (onNextListener != null)
                    onNextListener.onNext(order_id, reason);
            }
        });

        // One LayoutParams instance is shared by every button, giving each a 10dp bottom margin.
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = SizeUtils.dp2px(10);
        for (int i = 0, len = reasons.length; i < len; i++) {
            RadioButton rb = new RadioButton(ctx);
            rb.setId(i);
            // The standard radio circle is made transparent, and the left compound drawable set
            // below takes its place.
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
        // Reopening for the same order keeps the earlier choice and note, while a new order, or no
        // stored order yet, clears them. For example, showPop("A") twice keeps the state, and a
        // later showPop("B") resets it.
        if (StringUtils.isEmpty(this.order_id) || !this.order_id.equals(order_id)) {
            this.order_id = order_id;
            et.setText(null);
            rg.clearCheck();
        }
        // The window is MATCH_PARENT on both axes, so showing it at 0,0 with gravity 0 covers the
        // whole screen.
        popup.showAtLocation(root, 0, 0, 0);
    }

    public void setOnNextListener(OnNextListener l) {
        this.onNextListener = l;
    }

    public interface OnNextListener {
        void onNext(String order_id, String reason);
    }
}
