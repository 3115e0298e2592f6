/*
 * Shows a bottom-anchored popup with a fee label and a password entry view, and passes the entered
 * password to an outer listener once the entry view reports it complete. Every exit path (close,
 * forgot password and completion) clears the entry's focus, hides the keyboard and dismisses the
 * popup. The forgot path then opens PayPwdCodeActivity. showPop sets the fee text and resets the
 * entry each time, so no digits carry over from an earlier showing.
 */
package com.brarano.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.ui.personal.v104.PayPwdCodeActivity;
import com.brarano.util.BaseUtil;
import com.brarano.widget.PasswordView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 输入密码
 */
public class PasswordPop {
    private PopupWindow popup;
    private View root;
    private TextView tvFee;
    private PasswordView vPassword;
    /**
     * Set by the caller through setOuterPwdCompleteListener. It is only called from the entry
     * view's completion callback.
     */
    private PasswordView.OnAutoCompleteListener outerPwdCompleteListener;

    public PasswordPop(Context ctx) {
        popup = new PopupWindow(ctx);
        popup.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        popup.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popup.setBackgroundDrawable(dw);
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        // INPUT_METHOD_NEEDED lets the soft keyboard appear for the password entry while the
        // focusable popup is up.
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        BaseUtil.fitPopupWindowOverStatusBar(popup, true);

        root = LayoutInflater.from(ctx).inflate(R.layout.pop_password, null);
        // These listeners use vPassword, which is assigned further down. They only run on a click
        // after construction, by which time it is set.
        root.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearEditFocus();
                KeyboardUtils.hideSoftInput(vPassword);
                dismiss();
            }
        });
        root.findViewById(R.id.v_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearEditFocus();
                KeyboardUtils.hideSoftInput(vPassword);
                dismiss();
                // The activity is started only after the popup is dismissed.
                ActivityUtils.startActivity(PayPwdCodeActivity.class);
            }
        });
        vPassword = root.findViewById(R.id.v_password);
        vPassword.setOnAutoCompleteListener(new PasswordView.OnAutoCompleteListener() {
            @Override
            public void onComplete(String pwd) {
                clearEditFocus();
                KeyboardUtils.hideSoftInput(vPassword);
                dismiss();
                // By the time the outer listener gets the password, the popup is dismissed and the
                // keyboard hidden. With no listener set, the password is dropped.
                if (outerPwdCompleteListener != null)
                    outerPwdCompleteListener.onComplete(pwd);
            }
        });

        tvFee = root.findViewById(R.id.tv_fee);

        popup.setContentView(root);
    }

    private void clearEditFocus() {
        vPassword.clearFocus();
    }

    private void dismiss() {
        popup.dismiss();
    }

    public void showPop(String fee) {
        tvFee.setText(fee);
        // The entry is reset on every showing, even when the fee is unchanged.
        vPassword.reset();
        // The popup fills the screen, so BOTTOM gravity only matters for how the layout's content
        // is placed.
        popup.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    public void setOuterPwdCompleteListener(PasswordView.OnAutoCompleteListener l) {
        this.outerPwdCompleteListener = l;
    }
}
