/*
 * Shows a small drop-down menu of shortcuts under an anchor view and gates every entry on whether
 * a user is logged in. Each handler dismisses the popup first, then checks noLogin. Without a
 * login, the tap always opens LoginOrRegisterActivity instead of its own action. With a login,
 * scan is forwarded to the OnShortcutScanListener, while vip and sign open their activities
 * directly through ActivityUtils.
 */
package com.brarano.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.ui.personal.v104.SignActivity;
import com.brarano.ui.personal.v104.VipActivity;
import com.blankj.utilcode.util.ActivityUtils;

public class ShortcutPop {
    private PopupWindow popup;
    private OnShortcutScanListener onShortcutScanListener;

    public ShortcutPop(Context context) {
        popup = new PopupWindow(context);
        // WRAP_CONTENT on both axes sizes the popup to the pop_shortcut layout, unlike the
        // full-screen popups in this package.
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(true);
        // Outside-touchable plus the non-null background makes a tap outside the menu dismiss it.
        popup.setOutsideTouchable(true);
        View root = LayoutInflater.from(context).inflate(R.layout.pop_shortcut, null);
        root.findViewById(R.id.v_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                //判断登录
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    // A logged-in scan with no listener set does nothing beyond closing the menu.
                    if (onShortcutScanListener != null) {
                        onShortcutScanListener.onScan();
                    }
                }
            }
        });
        root.findViewById(R.id.v_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                //判断登录
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                }
            }
        });
        root.findViewById(R.id.v_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                //判断登录
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    ActivityUtils.startActivity(VipActivity.class);
                }
            }
        });
        root.findViewById(R.id.v_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                //判断登录
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    ActivityUtils.startActivity(SignActivity.class);
                }
            }
        });
        popup.setContentView(root);
    }

    public void showPop(View anchor) {
        // Shows the menu below the anchor, using PopupWindow's default drop-down placement.
        popup.showAsDropDown(anchor);
    }

    private boolean noLogin() {
        // Login state is read at tap time, so a login that happens while this popup object lives
        // is seen on the next tap. Null login info counts as logged out.
        return YjhApplication.getInstance().getLoginInfo() == null;
    }

    public void setOnShortcutScanListener(OnShortcutScanListener onShortcutScanListener) {
        this.onShortcutScanListener = onShortcutScanListener;
    }

    public interface OnShortcutScanListener {
        void onScan();
    }
}
