/*
 * Shows a full-screen popup that collects two trimmed text values, a firm and a number, and hands
 * them to an OnNextListener. showPop clears both fields before each display, so one instance can
 * be reused without old input showing. The next button only closes the popup and reports once both
 * values are non-empty. Otherwise it does nothing and the popup stays open.
 */
package com.brarano.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.brarano.R;
import com.brarano.util.BaseUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;

public class ShipPop {
    private PopupWindow popup;
    private View root;
    private View vClose;
    private OnNextListener onNextListener;
    private EditText etFirm;
    private EditText etNumber;
    private View vNext;

    public ShipPop(Context context) {
        popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        BaseUtil.fitPopupWindowOverStatusBar(popup, true);
        root = LayoutInflater.from(context).inflate(R.layout.pop_ship, null);
        vClose = root.findViewById(R.id.cancel);
        etFirm = (EditText) root.findViewById(R.id.et_firm);
        etNumber = (EditText) root.findViewById(R.id.et_number);
        vNext = root.findViewById(R.id.next);
        popup.setContentView(root);
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is hidden through the tapped view before dismissing, so it
                // does not stay up after the popup is gone.
                KeyboardUtils.hideSoftInput(v);
                popup.dismiss();
            }
        });
        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String firm = etFirm.getText().toString().trim();
                String number = etNumber.getText().toString().trim();
                // Input is checked after trimming: a firm of three spaces becomes an empty string,
                // so the tap returns silently without closing or notifying.
                if (StringUtils.isEmpty(firm) || StringUtils.isEmpty(number)) {
                    return;
                }
                KeyboardUtils.hideSoftInput(view);
                popup.dismiss();
                if (onNextListener != null) {
                    // The listener receives the trimmed strings, not the raw field text.
                    onNextListener.onNext(firm, number);
                }
            }
        });
    }

    public void showPop() {
        // Clearing here rather than in the handlers also drops text left behind when the popup was
        // closed with cancel.
        etFirm.setText("");
        etNumber.setText("");
        popup.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
    }

    public void setOnNextListener(OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    public interface OnNextListener {
        void onNext(String firm, String numberNo);
    }
}
