/*
 * A vertical wheel picker of string items. Five rows show at once; the middle row, between two
 * lines, is the current item. Dragging or flinging turns the wheel, which then settles on the
 * nearest item, and tapping a row above or below turns it there. When the wheel settles on a new
 * item the OnItemSelectedListener hears its index. setAdapter shows the adapter's items from the
 * first one; setCurrentItem moves the wheel without calling the listener. A cyclic wheel runs on
 * from the last item to the first; otherwise it stops at both ends.
 */
package com.brarano.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int itemHeight;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private DataWheelAdapter adapter;
    private boolean cyclic = true;
    private OnItemSelectedListener onItemSelectedListener;

    /** How far the wheel has turned, in pixels; item i is centred at i * itemHeight. */
    private int offsetY;
    private int currentItem;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean dragged;
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ConvertUtils.sp2px(17));
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(SizeUtils.dp2px(1));
        itemHeight = (int) (textPaint.getFontSpacing() * 2.2f);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(DataWheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        scrolling = false;
        offsetY = 0;
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setCurrentItem(int index) {
        int count = getCount();
        if (count == 0) return;
        scroller.forceFinished(true);
        scrolling = false;
        currentItem = cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
        offsetY = currentItem * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The item index at a turn, wrapped round for a cyclic wheel, or -1 past either end. */
    private int indexAt(int item) {
        int count = getCount();
        if (count == 0) return -1;
        if (cyclic) return Math.floorMod(item, count);
        return item >= 0 && item < count ? item : -1;
    }

    private int clampOffset(int offset) {
        if (cyclic) return offset;
        return Math.max(0, Math.min((getCount() - 1) * itemHeight, offset));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = 0;
        for (int i = 0; i < getCount(); i++) {
            textWidth = Math.max(textWidth, (int) textPaint.measureText(adapter.getItem(i)));
        }
        int width = textWidth + SizeUtils.dp2px(16) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (getCount() == 0) return;
        int base = Math.floorDiv(offsetY, itemHeight);
        int reach = VISIBLE_ITEMS / 2 + 1;
        float textCenter = (textPaint.descent() + textPaint.ascent()) / 2;
        for (int item = base - reach; item <= base + reach + 1; item++) {
            int index = indexAt(item);
            if (index < 0) continue;
            float y = centerY + item * itemHeight - offsetY;
            // Rows fade with their distance from the middle row.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2f)));
            boolean middle = Math.abs(y - centerY) < itemHeight / 2f;
            textPaint.setColor(middle ? Color.rgb(0x33, 0x33, 0x33) : Color.GRAY);
            textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(adapter.getItem(index), centerX, y - textCenter, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) return super.onTouchEvent(event);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                scrolling = false;
                lastY = downY = event.getY();
                dragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragged && Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    offsetY = clampOffset(offsetY - (int) (event.getY() - lastY));
                    lastY += (int) (event.getY() - lastY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                        int max = cyclic ? Integer.MAX_VALUE / 2 : (getCount() - 1) * itemHeight;
                        scroller.fling(0, offsetY, 0, -velocity, 0, 0, min, max);
                        scrolling = true;
                        postInvalidateOnAnimation();
                    } else {
                        snapTo(offsetY);
                    }
                } else {
                    // A tap turns the wheel by the number of rows between the tap and the middle.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    snapTo(offsetY + rows * itemHeight);
                    performClick();
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                snapTo(offsetY);
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Turns the wheel so that the item nearest to the given turn sits in the middle. */
    private void snapTo(int offset) {
        int target = clampOffset(Math.round((float) offset / itemHeight) * itemHeight);
        if (target == offsetY) {
            settle();
            return;
        }
        scroller.startScroll(0, offsetY, 0, target - offsetY, 250);
        scrolling = true;
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!scrolling) return;
        if (scroller.computeScrollOffset()) {
            offsetY = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else {
            scrolling = false;
            snapTo(offsetY);
        }
    }

    /** Records the item in the middle and tells the listener when it has changed. */
    private void settle() {
        int index = indexAt(Math.round((float) offsetY / itemHeight));
        if (index < 0) return;
        // A cyclic wheel is brought back to its first turn so the offset stays small.
        offsetY = index * itemHeight;
        invalidate();
        if (index != currentItem) {
            currentItem = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
