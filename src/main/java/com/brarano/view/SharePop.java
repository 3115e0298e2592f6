/*
 * Builds a full-screen, focusable share popup from the pop_share layout and sends each tap on a
 * share target to an OnShareItemClickListener. The constructor wires every button once; callers
 * then set the listener and call showPop, as often as they like on the same instance. Every item
 * handler dismisses the popup before it notifies anyone. The listener is read at tap time, so it
 * may be set or replaced after construction. The download entry is in the layout either way; the
 * constructor flag only decides whether it is made visible.
 */
package com.brarano.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brarano.R;
import com.brarano.util.BaseUtil;

public class SharePop {
    private PopupWindow popup;
    private View root;
    private OnShareItemClickListener onShareItemClickListener;

    public SharePop(Context context, boolean includeDownload) {
        popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background together with setFocusable lets the popup receive key events, so
        // the back key can close it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        BaseUtil.fitPopupWindowOverStatusBar(popup, true);
        root = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        root.findViewById(R.id.v_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the popup closes even when no listener is set; with a
                // null listener the tap is just a plain close.
                popup.dismiss();
                if (onShareItemClickListener != null)
                    onShareItemClickListener.onQQ();
            }
        });
        root.findViewById(R.id.v_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (onShareItemClickListener != null)
                    onShareItemClickListener.onZone();
            }
        });
        root.findViewById(R.id.v_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (onShareItemClickListener != null)
                    onShareItemClickListener.onWX();
            }
        });
        root.findViewById(R.id.v_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (onShareItemClickListener != null)
                    onShareItemClickListener.onCircle();
            }
        });
        // Cancel only closes the popup and never reaches the listener.
        root.findViewById(R.id.v_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        View vDownload = root.findViewById(R.id.v_download);
        vDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (onShareItemClickListener != null)
                    onShareItemClickListener.onDownload();
            }
        });
        // When the flag is false the view keeps the visibility declared in pop_share, so the click
        // handler above stays wired whether or not the entry can be seen.
        if (includeDownload) {
            vDownload.setVisibility(View.VISIBLE);
        }
        popup.setContentView(root);
    }

    public void showPop() {
        // Shows the popup at offset 0,0 with no gravity; with MATCH_PARENT on both axes it covers
        // the whole window.
        popup.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
    }

    public void setOnShareItemClickListener(OnShareItemClickListener onShareItemClickListener) {
        this.onShareItemClickListener = onShareItemClickListener;
    }

    public interface OnShareItemClickListener {

        void onQQ();

        void onZone();

        void onWX();

        void onCircle();

        void onDownload();
    }
}
