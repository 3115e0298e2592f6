/*
 * Replacement for SmoothRefreshLayout (me.dkzwm.widget.srl.SmoothRefreshLayout): a ViewGroup with
 * one content child and an optional header and footer IRefreshView. Pulling the content down
 * past ratioToRefresh times the header's height, when the content is at its top, starts a refresh
 * (OnRefreshListener.onRefreshing); pulling it up past the same ratio of the footer's height, when
 * it is at its bottom, starts a load-more (onLoadingMore). The view then rests at its own height
 * until refreshComplete() slides it away. Refresh and load-more start disabled and are turned on
 * with setDisableRefresh(false) and setDisableLoadMore(false).
 */
package me.dkzwm.widget.srl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

/**
 * Pulls are read only from the touch events this layout sees itself, in onInterceptTouchEvent and
 * onTouchEvent. The library also takes part in nested scrolling, so there a scroll that a nested
 * child passes up can move the header or footer; in this stub it cannot.
 */
@SuppressWarnings("unchecked")
public class SmoothRefreshLayout extends ViewGroup {
    public static final byte SR_STATUS_INIT = 1;
    public static final byte SR_STATUS_PREPARE = 2;
    public static final byte SR_STATUS_REFRESHING = 3;
    public static final byte SR_STATUS_LOADING_MORE = 4;
    public static final byte SR_STATUS_COMPLETE = 5;

    /** A finger moving 2 px moves the content 1 px. */
    private static final float RESISTANCE = 0.5f;

    /**
     * This indicator carries no values. The library's indicator reports the current offset and the
     * distances at which a refresh or load-more starts, but the header and footer here get nothing
     * to read from it.
     */
    private final IIndicator indicator = new IIndicator() {
    };
    private final int touchSlop;

    private View content;
    private IRefreshView<IIndicator> header;
    private IRefreshView<IIndicator> footer;
    /** The refresh view being pulled or resting, or null at rest. */
    private IRefreshView<IIndicator> active;
    private OnRefreshListener listener;

    private boolean disableRefresh = true;
    private boolean disableLoadMore = true;
    private float ratioToRefresh = 1.5f;
    private int durationOfBackToKeep = 300;

    private byte status = SR_STATUS_INIT;
    /** How far the content is moved down (header showing) or, negative, up (footer showing). */
    private int offset;
    private float downY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnRefreshListener {
        void onRefreshing();

        void onLoadingMore();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setHeaderView(IRefreshView header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        addRefreshView(header);
    }

    public void setFooterView(IRefreshView footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        addRefreshView(footer);
    }

    private void addRefreshView(IRefreshView view) {
        int height = view.getCustomHeight() > 0 ? view.getCustomHeight() : LayoutParams.WRAP_CONTENT;
        addView(view.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public void setDisableRefresh(boolean disable) {
        disableRefresh = disable;
    }

    public void setDisableLoadMore(boolean disable) {
        disableLoadMore = disable;
    }

    /** How many times its own height the header or footer must be pulled out to start. */
    public void setRatioToRefresh(float ratio) {
        ratioToRefresh = ratio;
    }

    /** Milliseconds each slide to the resting place or back to 0 takes; 0 jumps. */
    public void setDurationOfBackToKeep(int duration) {
        durationOfBackToKeep = duration;
    }

    /** Ends the running refresh or load-more and slides the content back. */
    public void refreshComplete() {
        if (status != SR_STATUS_REFRESHING && status != SR_STATUS_LOADING_MORE) return;
        status = SR_STATUS_COMPLETE;
        active.onRefreshComplete(this, true);
        slideTo(0, new Runnable() {
            @Override
            public void run() {
                reset();
            }
        });
    }

    private void reset() {
        status = SR_STATUS_INIT;
        IRefreshView<IIndicator> view = active;
        active = null;
        if (view != null) view.onReset(this);
    }

    private View content() {
        if (content == null || content.getParent() != this) {
            content = null;
            for (int i = 0; i < getChildCount() && content == null; i++) {
                View child = getChildAt(i);
                if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                    content = child;
                }
            }
        }
        return content;
    }

    private int heightOf(IRefreshView<IIndicator> view) {
        return view.getView().getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (child == content()) {
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        View content = content();
        int contentHeight = 0;
        if (content != null) {
            contentHeight = content.getMeasuredHeight();
            content.layout(left, top, left + content.getMeasuredWidth(), top + contentHeight);
        }
        if (header != null) {
            View view = header.getView();
            view.layout(left, top - view.getMeasuredHeight(), left + view.getMeasuredWidth(), top);
        }
        if (footer != null) {
            View view = footer.getView();
            int footerTop = top + contentHeight;
            view.layout(left, footerTop, left + view.getMeasuredWidth(), footerTop + view.getMeasuredHeight());
        }
    }

    /** Whether a pull in the direction of dy (down when positive) can start now. */
    private boolean canPull(float dy) {
        View content = content();
        if (status != SR_STATUS_INIT || offset != 0 || content == null) return false;
        if (dy > 0) return header != null && !disableRefresh && !content.canScrollVertically(-1);
        return footer != null && !disableLoadMore && !content.canScrollVertically(1);
    }

    private boolean startDragIfPulled(float y) {
        float dy = y - downY;
        if (Math.abs(dy) > touchSlop && canPull(dy)) {
            dragging = true;
            lastY = y;
            active = dy > 0 ? header : footer;
            status = SR_STATUS_PREPARE;
            active.onRefreshPrepare(this);
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) startDragIfPulled(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDragIfPulled(ev.getY())) return true;
                int moved = offset + Math.round((ev.getY() - lastY) * RESISTANCE);
                lastY = ev.getY();
                moveTo(active == header ? Math.max(0, moved) : Math.min(0, moved));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** The finger let go: start when pulled far enough, else slide back. */
    private void release() {
        active.onFingerUp(this, indicator);
        int keep = heightOf(active);
        if (Math.abs(offset) >= keep * ratioToRefresh) {
            final boolean refresh = active == header;
            slideTo(refresh ? keep : -keep, new Runnable() {
                @Override
                public void run() {
                    status = refresh ? SR_STATUS_REFRESHING : SR_STATUS_LOADING_MORE;
                    active.onRefreshBegin(SmoothRefreshLayout.this, indicator);
                    if (listener == null) return;
                    if (refresh) {
                        listener.onRefreshing();
                    } else {
                        listener.onLoadingMore();
                    }
                }
            });
        } else {
            slideTo(0, new Runnable() {
                @Override
                public void run() {
                    reset();
                }
            });
        }
    }

    private void moveTo(int newOffset) {
        int change = newOffset - offset;
        if (change == 0) return;
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(change);
        }
        invalidate();
        if (active != null) active.onRefreshPositionChanged(this, status, indicator);
    }

    private void slideTo(int target, final Runnable then) {
        if (animator != null) animator.cancel();
        if (durationOfBackToKeep <= 0 || offset == target) {
            moveTo(target);
            then.run();
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(durationOfBackToKeep);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) then.run();
            }
        });
        animator.start();
    }
}
