/*
 * Swipe-to-refresh container that takes over a gesture only when it begins as a downward vertical
 * pull and nothing inside can scroll up. A gesture that turns horizontal first is left to the
 * children for the rest of that touch. When the finger is lifted, the optional PagerLayoutManager
 * gets scrolling re-enabled and the optional listener is notified.
 */
package com.brarano.ui.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义的Swiperefreshlayout
 */
public class VideoSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startY, startX;

    //记录viewPager是否拖拽的标记
    private boolean isDrag;

    /**
     * Set once a gesture is judged horizontal, which stops this layout from claiming it until the
     * next ACTION_DOWN.
     */
    private boolean isScroll;

    private PagerLayoutManager manager;


    public VideoSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public VideoSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The parent still sees every event so its own gesture tracking stays current, but its
        // return value is dropped in favour of isDrag.
        super.onInterceptTouchEvent(ev);
        // When a child can still scroll up, the gesture always goes to the child.
        if (canChildScrollUp() && ev.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                isDrag = false;
                isScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive distanceY means the finger has moved down since ACTION_DOWN.
                float endY = ev.getY();
                float distanceY = endY - startY;
                if (isDrag) {
                    isScroll = false;
                    return isDrag;
                }
                // Direction is decided once. For example, dx=30 and dy=10 marks the gesture
                // horizontal; dx=5 and dy=20 marks a pull-down; dx=5 and dy=-20 marks neither, and
                // the next move checks again.
                if (!isScroll) {
                    float endX = ev.getX();
                    float distanceX = Math.abs(endX - startX);
                    if (distanceX > Math.abs(distanceY)) {
                        isScroll = true;
                    } else if (distanceY > 0) {
                        //只处理下来的情况
                        isDrag = true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Flags reset at every gesture end, so a cancelled touch leaves no stale state.
                isDrag = false;
                isScroll = false;
                if (manager != null) {
                    //恢复viewPager的滚动属性
                    manager.setScrollEnabled(true);
                }
                if (onFingerUpListener != null) {
                    onFingerUpListener.fingerUp();
                }
                break;
        }
        // true only after a downward pull has been detected, which is when the layout takes over
        // the gesture.
        return isDrag;
    }


    public interface OnFingerUpListener {
        void fingerUp();
    }

    private OnFingerUpListener onFingerUpListener;


    public void setManager(PagerLayoutManager manager) {
        this.manager = manager;
    }

    public void setOnFingerUpListener(OnFingerUpListener onFingerUpListener) {
        this.onFingerUpListener = onFingerUpListener;
    }
}
