/*
 * Builds a full-screen popup that shows a VipWarn as a single block of text and closes when its
 * next view is tapped. The constructor does all the setup, so showPop only has to display it.
 */
package com.brarano.ui.personal.v104;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.util.BaseUtil;

public class VipWarnPop {

    private PopupWindow popup;
    private View root;

    public VipWarnPop(Context context, VipWarn info) {
        popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent background together with focusability lets the popup take key input and be
        // closed by outside touches or back.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setFocusable(true);
        BaseUtil.fitPopupWindowOverStatusBar(popup, true);
        root = LayoutInflater.from(context).inflate(R.layout.pop_vip_warn, null);
        root.findViewById(R.id.v_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        TextView tvContent = root.findViewById(R.id.tv_content);
        StringBuilder builder = new StringBuilder();
        // Each detail is followed by a blank line and the explanation goes last; with details "A"
        // and "B" and explanation "C" the text reads "A\n\nB\n\nC". details must not be null.
        for (String detail : info.getDetails())
            builder.append(detail).append("\n\n");
        builder.append(info.getExplain());
        tvContent.setText(builder.toString());
        popup.setContentView(root);
    }

    public void showPop() {
        // The root view is used as the anchor for showAtLocation, and the popup is placed at the
        // window's top-left corner.
        popup.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
    }
}
