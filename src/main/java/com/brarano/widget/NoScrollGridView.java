/*
 * GridView that measures tall enough to hold every row, so it never scrolls itself. It can also
 * report a finger lifted over empty space, away from any item, to an optional listener.
 */
package com.brarano.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置不滚动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 (536870911) is
        // the largest size that fits. With AT_MOST the grid takes the full height of its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no listener set, touches behave exactly as in a plain GridView.
        if (onTouchInvalidPositionListener == null) {
            return super.onTouchEvent(ev);
        }
        if (!isEnabled()) {
            // A disabled view that is clickable still consumes the touch
            // events, it just doesn't respond to them.
            return isClickable() || isLongClickable();
        }
        // pointToPosition returns INVALID_POSITION (-1) when the point hits no item, for example
        // the empty cells after the last item in the final row.
        final int motionPosition = pointToPosition((int) ev.getX(),
                (int) ev.getY());
        if (ev.getAction() == MotionEvent.ACTION_UP && motionPosition == INVALID_POSITION) {
            // super runs first so the grid still finishes the gesture, then the listener's return
            // value decides whether the event is consumed.
            super.onTouchEvent(ev);
            return onTouchInvalidPositionListener.onTouchInvalidPosition(this, motionPosition);
        }
        return super.onTouchEvent(ev);
    }


    public void setOnTouchInvalidPositionListener(
            OnTouchInvalidPositionListener onTouchInvalidPositionListener) {
        this.onTouchInvalidPositionListener = onTouchInvalidPositionListener;
    }

    private OnTouchInvalidPositionListener onTouchInvalidPositionListener;

    public interface OnTouchInvalidPositionListener {
        boolean onTouchInvalidPosition(GridView gridView, int position);
    }
}
