/*
 * A ScrollView that reports its vertical scroll position, in pixels from the top, to the listener
 * set through setOnScrollPushYListener every time it scrolls.
 */
package com.brarano.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PushYScrollView extends ScrollView {
    private OnScrollPushYListener onScrollPushYListener;

    public PushYScrollView(Context context) {
        super(context);
    }

    public PushYScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollPushYListener != null) {
            onScrollPushYListener.onScroll(t);
        }
    }

    public void setOnScrollPushYListener(OnScrollPushYListener onScrollPushYListener) {
        this.onScrollPushYListener = onScrollPushYListener;
    }

    public interface OnScrollPushYListener {
        void onScroll(int y);
    }
}
