/*
 * A scrolling strip of text tabs bound to a ViewPager. setViewPager builds one tab per page from
 * the adapter's getPageTitle, a tab tap moves the pager, and the pager's scrolling moves the
 * indicator line drawn under the selected tab and keeps that tab in view. The selected tab uses its
 * own text size and colour; the indicator takes the selected colour. A listener given through
 * setOnPageChangeListener hears the pager's events through the strip. Sizes are in pixels.
 */
package com.brarano.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;

public class PagerTabLayout extends HorizontalScrollView {
    private final LinearLayout container;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegateListener;

    private int textSize = ConvertUtils.sp2px(14);
    private int selectedTextSize = ConvertUtils.sp2px(14);
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private int tabPaddingLeftRight = SizeUtils.dp2px(12);
    private int indicatorHeight = SizeUtils.dp2px(2);

    private int selectedPosition;
    /** The page being scrolled from and how far (0 to 1) toward the next one. */
    private int scrollPosition;
    private float scrollOffset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            scrollPosition = position;
            scrollOffset = positionOffset;
            scrollToTab(position, positionOffset);
            invalidate();
            if (delegateListener != null) {
                delegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            updateTabStyles();
            if (delegateListener != null) {
                delegateListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegateListener != null) {
                delegateListener.onPageScrollStateChanged(state);
            }
        }
    };

    public PagerTabLayout(Context context) {
        this(context, null);
    }

    public PagerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Few tabs share out the full width; too many to fit scroll instead.
        setFillViewport(true);
        setWillNotDraw(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Rebuilds the tabs from the pager's adapter, which must be set first, and selects the
     * pager's current page.
     */
    public void setViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        pager.addOnPageChangeListener(pageListener);
        container.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        selectedPosition = pager.getCurrentItem();
        scrollPosition = selectedPosition;
        scrollOffset = 0;
        updateTabStyles();
        // The tabs have no size until the next layout, so the scroll to a later page waits.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToTab(selectedPosition, 0);
            }
        });
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegateListener = listener;
    }

    public void setTextSize(int px) {
        this.textSize = px;
        updateTabStyles();
    }

    public void setSelectedTextSize(int px) {
        this.selectedTextSize = px;
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        this.textColor = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
    }

    public void setSelectedTextColorResource(int resId) {
        this.selectedTextColor = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
    }

    public void setTabPaddingLeftRight(int px) {
        this.tabPaddingLeftRight = px;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tab = (TextView) container.getChildAt(i);
            boolean selected = i == selectedPosition;
            tab.setPadding(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectedTextSize : textSize);
            tab.setTextColor(selected ? selectedTextColor : textColor);
            tab.setSelected(selected);
        }
        invalidate();
    }

    /** Scrolls so that the tab being moved to sits in the middle of the strip where possible. */
    private void scrollToTab(int position, float offset) {
        if (position < 0 || position >= container.getChildCount()) return;
        View tab = container.getChildAt(position);
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = container.getChildAt(position + 1);
        if (next != null) {
            center += (next.getLeft() + next.getWidth() / 2f - center) * offset;
        }
        scrollTo((int) (center - getWidth() / 2f), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (container.getChildCount() == 0 || scrollPosition >= container.getChildCount()) return;
        // The line spans the selected tab's text area, sliding toward the next tab while the
        // pager scrolls.
        View tab = container.getChildAt(scrollPosition);
        float left = tab.getLeft() + tabPaddingLeftRight;
        float right = tab.getRight() - tabPaddingLeftRight;
        View next = container.getChildAt(scrollPosition + 1);
        if (next != null && scrollOffset > 0) {
            left += (next.getLeft() + tabPaddingLeftRight - left) * scrollOffset;
            right += (next.getRight() - tabPaddingLeftRight - right) * scrollOffset;
        }
        left += container.getLeft();
        right += container.getLeft();
        indicatorPaint.setColor(selectedTextColor);
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }
}
